/*
 * Builds a settings row from two inflated layouts stacked in one RelativeLayout, with the second
 * pinned to the top-right corner and labelled "Ad". Tapping the row's text opens a publisher
 * search in a store app through a market: URI. If no app can handle that URI, it tries a web
 * search instead. The container is built once in init and handed back on every onCreateView call.
 */
package com.weltetro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MoreAppsPreference extends Preference implements View.OnClickListener
 {
    View                moreAppsHolder;
    View                mustIncludeView;
    TextView            txtPreferenceText, txtNativeAdText;
    RelativeLayout      rlParent;
    RelativeLayout      rlMustViewHolder;
    LinearLayout        llMustViewAdTextHolder;
    
    public MoreAppsPreference(Context context) 
    {
        super(context);
        init();
    }

    @SuppressLint("InlinedApi") @SuppressWarnings("deprecation") 
    private void init()
    {       
    	LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The null root means the view is inflated without layout params; it only gets them when
        // it is added to rlParent below.
        moreAppsHolder = inflater.inflate(R.layout.more_apps_custom_item, null, false);
        txtPreferenceText = (TextView)moreAppsHolder.findViewById(R.id.txtPreferenceText);
        // Only the text view opens the store; taps elsewhere in the row, including on the ad
        // label, do nothing here.
        txtPreferenceText.setOnClickListener(this);
        mustIncludeView = inflater.inflate(R.layout.must_include_view_layout, null, false);
        llMustViewAdTextHolder = (LinearLayout)mustIncludeView.findViewById(R.id.llMustViewAdTextHolder);
        llMustViewAdTextHolder.setBackground(null);
        
        txtNativeAdText = (TextView)mustIncludeView.findViewById(R.id.txtNativeAdText);
        rlMustViewHolder = (RelativeLayout)mustIncludeView.findViewById(R.id.rlMustViewHolder);
        txtNativeAdText.setText("Ad");
        txtNativeAdText.setTextColor(getContext().getResources().getColor(R.color.more_apps_text_color));
        
        rlParent = new RelativeLayout(getContext());
        rlParent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rlParent.addView(moreAppsHolder);
        // A RelativeLayout gives default RelativeLayout.LayoutParams to children that have none,
        // which is what lets the two casts below add the top-right rules to the ad view.
        rlParent.addView(mustIncludeView);
        
        ((RelativeLayout.LayoutParams)mustIncludeView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    	((RelativeLayout.LayoutParams)mustIncludeView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
        
        rlParent.setBackgroundColor(getContext().getResources().getColor(R.color.more_apps_background_color));
    }
    
    @Override
    protected View onCreateView(ViewGroup parent)
    {
        super.onCreateView(parent);
        
        // The same rlParent is returned on every call, so it may still be attached to a previous
        // parent; adding a view that already has a parent throws, so it is detached first.
        if(rlParent.getParent() != null)
            ((ViewGroup)rlParent.getParent()).removeViewInLayout(rlParent);
        return rlParent;
    }
    
    @Override
    public void onClick(View view)
    { 
    	handleMoreApps(getContext());
    }
    
    public void handleMoreApps(Context context)
    {   
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets startActivity succeed when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        
        String testForHttp = context.getString(R.string.moreAppsNalog);
        // Reduces a URL-valued resource to a bare publisher name: a value ending in
        // developer?id=Name yields Name (text after the first "="), one ending in
        // search?q=pub:Name yields Name (text after the last ":"). Other values, including plain
        // names, pass through unchanged.
        if(testForHttp.startsWith("http"))
        {
            if(testForHttp.contains("developer?id="))
                testForHttp = testForHttp.substring(testForHttp.indexOf("=") + 1);
            else if(testForHttp.contains("search?q=pub:"))
                testForHttp = testForHttp.substring(testForHttp.lastIndexOf(":") + 1);
        }

        intent.setData(Uri.parse("market://search?q=pub:" + testForHttp));
            
        try 
        {
           // Throws when no installed app handles the market: scheme, which moves control to the
           // fallback.
           context.startActivity(intent);
        }
        catch(Exception exception) 
        {
            if(!context.getString(R.string.moreAppsNalog).contains("http")) // web fallback only for a plain publisher name
                intent.setData(Uri.parse("http://play.google.com/store/search?q=pub:" + context.getString(R.string.moreAppsNalog)));
            // A failure on this second attempt is swallowed, so the tap then has no visible
            // effect.
            try
            {
                context.startActivity(intent);
            }
            catch (Exception e) { }
        }
    }
}
