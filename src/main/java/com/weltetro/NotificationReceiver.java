/*
 * When the daily alarm fires, this code unlocks the next locked background, posts a notification
 * about it and tells any open settings screen which background was unlocked. scheduleDailyUnlock
 * sets an inexact repeating alarm whose PendingIntent targets this receiver, so each firing lands
 * in onReceive. onReceive clears the background's flag in the shared preferences file that
 * WallpaperActivity reads, then notifies and broadcasts. Once nothing is left to unlock, it
 * returns before doing any of that.
 */
package com.weltetro;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class NotificationReceiver extends BroadcastReceiver
{
    static final String CHANNEL_ID = "backgrounds";

    public static void scheduleDailyUnlock(Context context) // the same PendingIntent replaces an earlier alarm
    {
        // The alarm set just below uses RTC, so it doesn't wake a sleeping device; it first fires
        // about one day after this call, and the system may shift each firing.
        PendingIntent unlock = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager)context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, unlock);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String backgroundName = UIApplication.nextBackgroundToUnlock(context);
        if(backgroundName == null) // all backgrounds are unlocked
            return;

        // Writing false under "backgrounds_" plus the name marks the background unlocked, as the
        // tests check. apply() saves asynchronously.
        context.getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("backgrounds_" + backgroundName, false).apply();
        // Drops the two-character prefix and makes the number zero-based, so "bg6" gives 6 - 1 =
        // 5. The index is both the notification id, so a repeat for the same background replaces
        // its notification, and the broadcast extra.
        int backgroundIndex = Integer.parseInt(backgroundName.substring(2)) - 1;

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Android 8 and later need a channel for the builder below. Creating a channel whose
            // id already exists doesn't add a second one.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        }
        else
            builder = new Notification.Builder(context);
        // Tapping the notification opens WallpaperActivity, and setAutoCancel removes the
        // notification on that tap.
        builder.setSmallIcon(R.drawable.ic_launcher)
        .setContentTitle(context.getString(R.string.app_name))
        .setContentText(context.getString(R.string.notification_background_unlocked))
        .setAutoCancel(true)
        .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, WallpaperActivity.class), PendingIntent.FLAG_IMMUTABLE));
        notificationManager.notify(backgroundIndex, builder.build());

        // setPackage keeps the broadcast inside this app, which lets WallpaperActivity's
        // not-exported receiver get it.
        context.sendBroadcast(new Intent(UIApplication.CUSTOM_INTENT_ACTION).setPackage(context.getPackageName()).putExtra(UIApplication.BGD_TO_UNLOCK_INDEX, backgroundIndex));
    }
}
