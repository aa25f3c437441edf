/*
 * Tests the settings screen under Robolectric through its list rows. The cases are choosing a free
 * background, unlocking a locked one by video, receiving an unlock from the daily alarm while the
 * dialog is open, and the More Apps and privacy policy links. Each test starts from a freshly
 * built activity and its shared preferences. openBackgrounds taps row 0 and idles the looper, so
 * the background dialog is showing before its rows are clicked.
 */
package com.weltetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest
{
    WallpaperActivity   activity;
    ListView            list;
    SharedPreferences   prefs;

    @Before
    public void start()
    {
        activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        list = activity.getListView();
        prefs = activity.getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Asks the adapter for the row view at this position, with no view to reuse.
     */
    View row(int position)
    {
        return list.getAdapter().getView(position, null, list);
    }

    PartSelectableList openBackgrounds()
    {
        list.performItemClick(row(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (PartSelectableList)activity.findPreference("optionBackground");
    }

    /**
     * The index is zero-based, so row 5 is bg6.
     */
    LinearLayout backgroundRow(PartSelectableList backgrounds, int index)
    {
        return (LinearLayout)((LinearLayout)backgrounds.getDialog().findViewById(R.id.bgSelectionMain)).getChildAt(index);
    }

    @Test
    public void choosingAnUnlockedBackgroundSavesChecksAndCloses()
    {
        // Stored before the dialog opens, so the dialog checks bg3's radio button.
        prefs.edit().putString("optionBackground", "bg3").commit();
        PartSelectableList backgrounds = openBackgrounds();
        Object[] changed = new Object[1];
        // Records the new value. The listener returns true for any non-null value, which lets the
        // change be saved.
        backgrounds.setOnPreferenceChangeListener((preference, value) -> (changed[0] = value) != null);

        LinearLayout rows = backgrounds.getDialog().findViewById(R.id.bgSelectionMain);
        assertEquals(10, rows.getChildCount());
        assertEquals("Background 10", backgrounds.tvBg[9].getText().toString());
        // On a fresh start bg5 is unlocked and bg6 is locked.
        assertEquals(View.INVISIBLE, backgrounds.lock[4].getVisibility());
        assertEquals(View.VISIBLE, backgrounds.lock[5].getVisibility());
        assertTrue(backgrounds.rbBg[2].isChecked());

        // Clicking a free row saves it, moves the check, closes the dialog and reports the value
        // to the listener.
        backgroundRow(backgrounds, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bg2", prefs.getString("optionBackground", null));
        assertTrue(backgrounds.rbBg[1].isChecked());
        assertFalse(backgrounds.rbBg[2].isChecked());
        assertFalse(backgrounds.getDialog().isShowing());
        assertEquals("bg2", changed[0]);
    }

    @Test
    public void lockedBackgroundUnlocksByVideoOnlineOnly()
    {
        PartSelectableList backgrounds = openBackgrounds();
        // bg6 is locked, so the click asks whether to watch a video.
        backgroundRow(backgrounds, 5).performClick();
        assertEquals(activity.getString(R.string.alert_watch_video_to_unlock_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The positive button shows the reward video. AdHelper.showRewardVideo calls
        // unlockBackgroundOnWatchedVideo directly, so after idling the unlock, the selection and
        // the hidden lock are already in place.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("backgrounds_bg6", true));
        assertEquals("bg6", prefs.getString("optionBackground", null));
        assertTrue(backgrounds.rbBg[5].isChecked());
        assertFalse(backgrounds.rbBg[0].isChecked());
        assertEquals(View.INVISIBLE, backgrounds.lock[5].getVisibility());

        // With no active network, AdHelper.isVideoReady returns false. Clicking bg7 then shows the
        // locked message instead, and bg7 stays locked.
        shadowOf((ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        backgroundRow(backgrounds, 6).performClick();
        assertEquals(activity.getString(R.string.alert_background_locked_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(prefs.getBoolean("backgrounds_bg7", false));
    }

    @Test
    public void notificationUnlockReachesTheOpenDialog()
    {
        PartSelectableList backgrounds = openBackgrounds();
        AlarmManager alarms = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
        // Fires the daily alarm that is already scheduled. NotificationReceiver's broadcast
        // reaches the activity's receiver, which updates the open dialog.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, backgrounds.lock[5].getVisibility());

        // bg6 is now unlocked, so it is chosen directly with no video prompt, and the dialog
        // closes.
        backgroundRow(backgrounds, 5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bg6", prefs.getString("optionBackground", null));
        assertFalse(backgrounds.getDialog().isShowing());
    }

    @Test
    public void moreAppsOpensTheStoreAndFallsBackToTheWeb()
    {
        new FrameLayout(activity).addView(row(1));
        // By default Robolectric doesn't check whether an activity can handle an intent, so the
        // market search intent is recorded as started.
        row(1).findViewById(R.id.txtPreferenceText).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:" + activity.getString(R.string.moreAppsNalog), store.getDataString());

        // From here on, starting an intent that no activity resolves throws. The market intent
        // fails and the preference falls back to the web search, which the fake browser entry
        // below resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + activity.getString(R.string.moreAppsNalog)));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        row(1).findViewById(R.id.txtPreferenceText).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void privacyPolicyOpensItsUrl()
    {
        new FrameLayout(activity).addView(row(2));
        row(2).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The expected URL is the privacyPolicyUrl string resource.
        assertEquals(activity.getString(R.string.privacyPolicyUrl), browser.getDataString());
    }
}
