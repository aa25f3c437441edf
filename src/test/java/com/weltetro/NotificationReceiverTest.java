/*
 * Drives the daily unlock end to end. init schedules exactly one alarm, and firing it unlocks bg6,
 * the first locked background on a fresh start; it also posts one notification and broadcasts
 * index 5. Once every background is unlocked, a further firing posts nothing.
 */
package com.weltetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest
{
    @Test
    public void dailyAlarmUnlocksTheNextBackgroundAndNotifies()
    {
        UIApplication app = (UIApplication)RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        ShadowAlarmManager alarms = shadowOf((AlarmManager)app.getSystemService(Context.ALARM_SERVICE));
        NotificationManager notifications = (NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE);
        app.init();
        assertEquals(1, alarms.getScheduledAlarms().size());

        // Firing only queues the broadcast; idling the main looper delivers it to
        // NotificationReceiver.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("backgrounds_bg6", true));
        // Only one background is unlocked per firing, so bg7 stays locked.
        assertTrue(prefs.getBoolean("backgrounds_bg7", false));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(UIApplication.CUSTOM_INTENT_ACTION, sent.getAction());
        // The index is the name's number minus one, so bg6 gives 5.
        assertEquals(5, sent.getIntExtra(UIApplication.BGD_TO_UNLOCK_INDEX, -1));

        for(int i = 7; i <= 10; i++)
            prefs.edit().putBoolean("backgrounds_bg" + i, false).commit();
        // Clearing first means a zero count below can only show that no new notification was
        // posted.
        notifications.cancelAll();
        // The repeating alarm stays scheduled after firing, so it can be fired again.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
