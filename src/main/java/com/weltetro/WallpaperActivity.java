package com.weltetro;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class WallpaperActivity extends PreferenceActivity
{
    public static final String SHARED_PREFS_NAME = "weltetro_settings";

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getPreferenceManager().setSharedPreferencesName(SHARED_PREFS_NAME);
        addPreferencesFromResource(R.xml.settings);
        getPreferenceScreen().addPreference(new MoreAppsPreference(this));
        getPreferenceScreen().addPreference(new PrivacyPolicyPreference(this));
    }
}
