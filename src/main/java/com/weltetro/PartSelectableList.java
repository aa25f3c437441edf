/*
 * A dialog preference that lists TOTAL_NUM_OF_BGDS backgrounds, each row holding a title, a lock
 * icon and a radio button, and builds the rows every time the dialog view is bound. Two stores are
 * used: the preference's own SharedPreferences holds the chosen value under "optionBackground",
 * and the WallpaperActivity.SHARED_PREFS_NAME file holds a "backgrounds_bgN" flag that is true
 * while background N is locked. Tapping an unlocked row saves "bgN" and closes the dialog. Tapping
 * a locked row offers a reward video when AdHelper reports one ready, or otherwise shows an
 * explanation. Row tags carry zero-based indexes, while stored values are one-based. The unlock
 * methods are called from outside and need the arrays built by onBindDialogView.
 */
package com.weltetro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public class PartSelectableList extends DialogPreference
{
    String              selectedBg;
    /**
     * Parallel arrays indexed by zero-based row position, all sized in onBindDialogView.
     */
    RadioButton[]       rbBg;
    LinearLayout[]      rbBgRow;
    TextView[]          tvBg;
    ImageView[]         lock;
    String[]            bgNames, bgValues;
    LinearLayout        bgSelectionMain;
    boolean             bgDialogIsShowing = false;
    View.OnClickListener bgOnClickListener;
    Context             context;
	/**
	 * Zero-based index of the locked row whose video was offered, read later by
	 * unlockBackgroundOnWatchedVideo.
	 */
	int                 clickedBackgroundID;
    
    SharedPreferences   prefs = getSharedPreferences();
    public PartSelectableList(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }
    
    @SuppressLint("ResourceAsColor") 
    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder)
    {
        super.onPrepareDialogBuilder(builder);
        // Without a positive button, a choice is made only by tapping a row.
        builder.setPositiveButton(null, null); // remove the ok button
    }
    
    @SuppressLint("ResourceAsColor") 
    @Override
    protected void onBindDialogView(View view)
    {   
        // Fetched again on each bind so the listeners below write to the store the preference
        // currently uses.
        prefs = getSharedPreferences();
        
        // names 
        bgNames = new String[UIApplication.TOTAL_NUM_OF_BGDS];
        bgValues = new String[UIApplication.TOTAL_NUM_OF_BGDS];
        
        String tempString = context.getResources().getString(R.string.optionOneTitle);
        // For example, i = 2 gives the title text followed by " 3".
        for(int i = 0; i < bgNames.length; i++)
            bgNames[i] = tempString + " " + (i + 1);
        
        // values 
        for(int i = 0; i < bgNames.length; i++)
            bgValues[i] = "bg" + (i + 1);
        // Defaults to "bg1" when nothing has been stored yet.
        selectedBg = prefs.getString("optionBackground", bgValues[0]);
        
        int numberOfScreens = UIApplication.TOTAL_NUM_OF_BGDS;

        LinearLayout.LayoutParams rbMainParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        
        rbMainParams.setMargins(20,5,20,5);
        rbMainParams.gravity = Gravity.CENTER;
        
        // Width 0 with weight 8 against the lock image's weight 2 gives the text 80% and the lock
        // 20% of the width left after the radio button takes its wrapped size.
        LinearLayout.LayoutParams txParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        txParams.leftMargin = 5;
        txParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        txParams.weight = 8;
        
        LinearLayout.LayoutParams rbParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rbParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        
        LinearLayout.LayoutParams imParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        rbParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        imParams.weight = 2;

        bgSelectionMain = (LinearLayout)view.findViewById(R.id.bgSelectionMain);
        
        rbBgRow = new LinearLayout[numberOfScreens];
        rbBg = new RadioButton[numberOfScreens];
        tvBg = new TextView[numberOfScreens];
        lock = new ImageView[numberOfScreens];
        
        bgOnClickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // A row tagged "2" becomes "bg3". If parsing fails, selectedBg keeps its
                    // previous value, and that value is saved again.
                    selectedBg = "bg" + (Integer.parseInt((String)v.getTag()) + 1);
                }
                catch(Exception e)
                {
                    Log.i("MyWallp", "selectedBg parsing int exception");
                }

                updateCheckedButton();
                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putString("optionBackground", selectedBg);
                // commit writes synchronously before the dialog closes; onDismiss then reports
                // selectedBg to the change listener.
                prefsEditor.commit();
                getDialog().dismiss();
            }
        };
        
        View.OnClickListener rewardVideoListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Requires this preference to have been created with an Activity context, since
                // the context is cast for AdHelper and the alert.
                if(AdHelper.getInstance((Activity) context).isVideoReady(v.getContext()))
                    showWatchVideoAlert((Activity)context, Integer.parseInt((String)v.getTag()));
                else
                    showLockAlert();
            }       
        };
        
        for(int i = 0; i < numberOfScreens; i++)
        {
            rbBgRow[i] = new LinearLayout(context);
            rbBgRow[i].setLayoutParams(rbMainParams);
            rbBgRow[i].setOrientation(LinearLayout.HORIZONTAL);
            // The row takes all taps; its text and radio button are made non-clickable so that
            // touches on them reach the row's listener.
            rbBgRow[i].setClickable(true);
            
            tvBg[i] = new TextView(context);
            tvBg[i].setTextSize(20);
            tvBg[i].setLayoutParams(txParams);
            tvBg[i].setClickable(false);
            tvBg[i].setText(bgNames[i]);
            
            lock[i] = new ImageView(context);
            lock[i].setLayoutParams(imParams);
            lock[i].setImageResource(R.drawable.katanac1);
            lock[i].setAdjustViewBounds(true);
            
            rbBg[i] = new RadioButton(context);
            rbBg[i].setLayoutParams(rbParams);
            rbBg[i].setClickable(false);

            SharedPreferences sharedPref = context.getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
            // A true flag means locked; a missing key counts as unlocked.
            boolean isLockedForName = sharedPref.getBoolean("backgrounds_" + "bg" + (i+1), false);
            
            if(isLockedForName)
            {
                rbBgRow[i].setOnClickListener(rewardVideoListener);
                // Locked rows keep the lock icon visible and a disabled radio button.
                rbBg[i].setEnabled(false);
            }
            else
            {
                rbBgRow[i].setOnClickListener(bgOnClickListener);
                lock[i].setVisibility(View.INVISIBLE);
            }

            // Both listeners read this zero-based index from the tag.
            rbBgRow[i].setTag("" + i);
            rbBgRow[i].addView(tvBg[i]);
            rbBgRow[i].addView(lock[i]);
            rbBgRow[i].addView(rbBg[i]);
            
            bgSelectionMain.addView(rbBgRow[i]);
        }
        
        // Runs after every row exists, so the saved choice shows as checked when the dialog opens.
        updateCheckedButton();
        super.onBindDialogView(view);
    }
    
    /**
     * Clears every radio button, then checks the first row whose value matches selectedBg,
     * ignoring case; if none matches, all stay unchecked.
     */
    void updateCheckedButton()
    {   
        for(int i=0; i < rbBg.length; i++)  // clear the checked items 
            rbBg[i].setChecked(false);
        
        for(int i=0; i < rbBg.length; i++) // checked only the selected one
        {
            if(selectedBg.equalsIgnoreCase(bgValues[i]))
            {
                rbBg[i].setChecked(true);
                break;
            }
        }
    }
    
    /**
     * Only informs the user; because it cannot be cancelled, it closes only through its button,
     * which takes no other action.
     */
    private void showLockAlert()
    {
        new AlertDialog.Builder(context)
        .setTitle(context.getString(R.string.alert_background_locked_title))
        .setMessage(context.getString(R.string.alert_background_locked_message))
        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which) 
            {  
            }
        })
        .setCancelable(false)
        .setIcon(R.drawable.ic_launcher)
        .show();
    }
    
    /**
     * Stores the row index before showing the prompt; accepting only starts the reward video, and
     * the unlock itself is left to unlockBackgroundOnWatchedVideo.
     */
    private void showWatchVideoAlert(Activity activity, int watchedBackgroundID)
    {
    	clickedBackgroundID = watchedBackgroundID;
        new AlertDialog.Builder(context)
        .setTitle(context.getString(R.string.alert_background_locked_title))
        .setMessage(context.getString(R.string.alert_watch_video_to_unlock_message))
        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
            //Start video ad
            AdHelper.getInstance((Activity) context).showRewardVideo(activity);
        })
        .setNegativeButton(android.R.string.no, (dialog, which) -> 
        {  
        })
        .setCancelable(false)
        .setIcon(R.drawable.ic_launcher)
        .show();
    }
    
    /**
     * Lets outside code set the flag that isShowing reports.
     */
    public void setBgDialogIsShowing(boolean showing)
    {
        bgDialogIsShowing = showing;
    }
    
    /**
     * Unlocks and selects the row saved in clickedBackgroundID. For index 3, it sets
     * "backgrounds_bg4" to false, stores "bg4" as the choice, points the row at the normal
     * listener and hides its lock icon.
     */
    public void unlockBackgroundOnWatchedVideo()
    {
    	SharedPreferences sharedPref = context.getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // The lock flag is written asynchronously with apply, while the selection below is
        // committed synchronously.
        sharedPref.edit().putBoolean("backgrounds_" + "bg" + (clickedBackgroundID + 1), false).apply(); //We unlock the material
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("optionBackground", "bg" + (clickedBackgroundID + 1)); //We select the material

        prefsEditor.commit();
        //We enable the UI corresponding to the material or change UI. Now the material is accesible
        rbBgRow[clickedBackgroundID].setTag("" + clickedBackgroundID);
        rbBgRow[clickedBackgroundID].setOnClickListener(bgOnClickListener);
        lock[clickedBackgroundID].setVisibility(View.INVISIBLE);
        rbBg[clickedBackgroundID].setChecked(true);
        
        // Unchecks the previously selected row so that only the unlocked one ends up checked.
        for(int i=0; i < rbBg.length; i++)  // clear the checked items 
            rbBg[i].setChecked(false);
        
        rbBg[clickedBackgroundID].setChecked(true);
    }
    
    /**
     * Unlocks a row by zero-based index without changing the current selection. The index must be
     * within the arrays built by onBindDialogView.
     */
    public void unlockBackgroundOnNotificationReceived(int wallpaperNumber)
    {
        //We enable the UI corresponding to the material or change UI. Now the material is accesible
        rbBgRow[wallpaperNumber].setOnClickListener(bgOnClickListener);
        lock[wallpaperNumber].setVisibility(View.INVISIBLE);

        SharedPreferences sharedPref = context.getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        sharedPref.edit().putBoolean("backgrounds_" + "bg" + (wallpaperNumber+1), false).apply(); //We unlock the material
    }
    
    @Override
    protected void showDialog(Bundle state) 
    {
        super.showDialog(state);
        bgDialogIsShowing = true;
    }
    
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // The value has already been saved by the row listener; this only passes it to any change
        // listener.
        callChangeListener(selectedBg);
        
        bgDialogIsShowing = false;
    }
    
    public boolean isShowing()
    {
        return bgDialogIsShowing;
    }
}
