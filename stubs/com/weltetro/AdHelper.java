// Stand-in for the ad network's rewarded video: no ad SDK is served here and ad services are
// not rebuilt. A video is "ready" while the device has a connected network; showing it plays
// nothing and grants the reward at once to the activity's background list.
package com.weltetro;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceActivity;

public class AdHelper
{
    private static AdHelper instance;

    public static AdHelper getInstance(Activity activity)
    {
        if(instance == null)
            instance = new AdHelper();
        return instance;
    }

    @SuppressWarnings("deprecation")
    public boolean isVideoReady(Context context)
    {
        NetworkInfo network = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    @SuppressWarnings("deprecation")
    public void showRewardVideo(Activity activity)
    {
        ((PartSelectableList)((PreferenceActivity)activity).findPreference("optionBackground")).unlockBackgroundOnWatchedVideo();
    }
}
