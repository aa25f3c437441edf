/*
 * A preference row that shows the privacy policy text underlined inside a RelativeLayout that is
 * built once. Tapping anywhere on that container opens the URL from the privacyPolicyUrl string
 * resource through an ACTION_VIEW intent. An empty URL does nothing, and a failure to start an
 * activity is ignored. onCreateView hands back the same container each time, detaching it from any
 * earlier parent first.
 */
package com.weltetro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PrivacyPolicyPreference extends Preference
{
    View                privacyPolicyHolder;
    TextView            txtPrivacyPolicy;
    RelativeLayout      rlParent;
    
    public PrivacyPolicyPreference(Context context) 
    {
        super(context);
        init();
    }

    @SuppressLint("InlinedApi") 
    @SuppressWarnings("deprecation") 
    private void init()
    {       
    	LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        privacyPolicyHolder = inflater.inflate(R.layout.pravicy_policy_custom_item, null, false);
        txtPrivacyPolicy = (TextView)privacyPolicyHolder.findViewById(R.id.txtPrivacyPolicy);
        txtPrivacyPolicy.setText(getContext().getString(R.string.privacyPolicyText));
        txtPrivacyPolicy.setTextColor(getContext().getResources().getColor(R.color.privacyPolicyTextColorSettings));
        // OR keeps the existing paint flags and adds underlining.
        txtPrivacyPolicy.setPaintFlags(txtPrivacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        
        rlParent = new RelativeLayout(getContext());
        rlParent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rlParent.addView(privacyPolicyHolder);
        
        // The listener sits on the whole container, so a tap anywhere in the row opens the link,
        // not only a tap on the text.
        rlParent.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view) 
			{
				String url = view.getContext().getString(R.string.privacyPolicyUrl);
		        // An empty resource value skips the launch entirely.
		        if(url != null && url.length() > 0)
		        {
			        try
			        {	
			        	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			        	// Any exception from the launch, for example when no app can view the URL,
			        	// is swallowed.
			        	getContext().startActivity(browserIntent);
			        }
			        catch (Exception e) {}
		        }
			}
		});
    }
    
    @Override
    protected View onCreateView(ViewGroup parent)
    {
        super.onCreateView(parent);       
        // Returning a view that still has a parent would fail when it is added again, so it is
        // removed from the old one first.
        if(rlParent.getParent() != null)
            ((ViewGroup)rlParent.getParent()).removeViewInLayout(rlParent);
        return rlParent;
    }
}
