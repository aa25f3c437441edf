/*
 * Shows the app's settings as a preference list and keeps an open background list in step with
 * unlocks made by the daily alarm. onCreate registers unlockReceiver for the app's custom action
 * and onDestroy unregisters it, so the receiver lives only as long as the activity.
 */
package com.weltetro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public class WallpaperActivity extends PreferenceActivity
{
    public static final String SHARED_PREFS_NAME = "weltetro_settings";

    /**
     * Runs for the broadcast NotificationReceiver sends. It passes the unlocked index, or 0 if the
     * extra is missing, to the background list, but only while that list reports it is showing.
     */
    BroadcastReceiver unlockReceiver = new BroadcastReceiver()
    {
        @SuppressWarnings("deprecation")
        @Override
        public void onReceive(Context context, Intent intent)
        {
            PartSelectableList backgrounds = (PartSelectableList)findPreference("optionBackground");
            if(backgrounds.isShowing())
                backgrounds.unlockBackgroundOnNotificationReceived(intent.getIntExtra(UIApplication.BGD_TO_UNLOCK_INDEX, 0));
        }
    };

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This must come before the XML is loaded so the preferences read and write the same file
        // NotificationReceiver edits.
        getPreferenceManager().setSharedPreferencesName(SHARED_PREFS_NAME);
        addPreferencesFromResource(R.xml.settings);
        // These two are added after the XML preferences, so they follow them in the list.
        getPreferenceScreen().addPreference(new MoreAppsPreference(this));
        getPreferenceScreen().addPreference(new PrivacyPolicyPreference(this));

        IntentFilter unlockFilter = new IntentFilter(UIApplication.CUSTOM_INTENT_ACTION);
        // On Android 13 and later a runtime receiver takes an export flag; not exported means only
        // broadcasts from this app arrive.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(unlockReceiver, unlockFilter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(unlockReceiver, unlockFilter);
    }

    @Override
    protected void onDestroy()
    {
        unregisterReceiver(unlockReceiver);
        super.onDestroy();
    }
}
