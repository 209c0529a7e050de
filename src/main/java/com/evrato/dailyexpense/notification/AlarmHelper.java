/*
 * Sets and cancels two alarms that both broadcast to AlarmReceiver: a daily one at a chosen hour
 * and minute, and one that repeats about every fifteen minutes. Both use the same target intent
 * and differ only in request code, so each cancel method rebuilds that intent with its own code to
 * find the matching alarm. The class also returns the notification manager and turns the
 * AlarmBootReceiver component on or off.
 */
package com.evrato.dailyexpense.notification;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import java.util.Calendar;

public class AlarmHelper {
    /**
     * The request code is the only thing that tells the daily alarm's pending intent apart from
     * the repeating one, so these two values must stay different.
     */
    public static int DAILY_REQUEST_CODE = 100;
    public static int REPEAT_REQUEST_CODE = 101;
    /**
     * The last alarm manager and intents that were set or cancelled. The cancel methods build the
     * intents again from their context, so they also cancel alarms set by an earlier process.
     */
    private static AlarmManager dailyAlarmManager, repeatAlarmManager;
    private static PendingIntent dailyIntent, repeatIntent;

    /**
     * The hour and minute come in as text; for example, hour "abc" and minute null give 08:00.
     * Calling this again reuses the same pending intent, so the new time replaces the earlier
     * daily alarm.
     */
    public static void scheduleAt(Context context,String hour,String minute) {

        Calendar updateTime = Calendar.getInstance();
        // Only the hour and minute are set below, so the seconds and milliseconds of the current
        // moment carry over into the trigger time.
        updateTime.setTimeInMillis(System.currentTimeMillis());
        updateTime.set(Calendar.HOUR_OF_DAY, parseOrDefault(hour, 8));
        updateTime.set(Calendar.MINUTE, parseOrDefault(minute, 0));


        Intent alarmIntent = new Intent(context, AlarmReceiver.class);

        // FLAG_UPDATE_CURRENT keeps one pending intent per request code instead of creating a new
        // one on each call.
        dailyIntent = PendingIntent.getBroadcast(context,
                DAILY_REQUEST_CODE, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        dailyAlarmManager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
        // If the chosen time has already passed today, the first trigger is the same time tomorrow;
        // it then repeats about once a day with inexact timing.
        if (updateTime.getTimeInMillis() < System.currentTimeMillis())
            updateTime.add(Calendar.DAY_OF_MONTH, 1);
        // Example: at 21:30 a request for 8 and 0 gives 08:00 today, which has passed, so the
        // first alarm is 08:00 tomorrow.
        dailyAlarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, updateTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, dailyIntent);
    }

    /* reads a number from the given text, falling back to the default when it is missing or invalid */
    private static int parseOrDefault(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static void schedule(Context context) {

        Intent alarmIntent = new Intent(context, AlarmReceiver.class);

        repeatIntent = PendingIntent.getBroadcast(context,
                REPEAT_REQUEST_CODE, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        repeatAlarmManager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
        // The first alarm fires fifteen minutes after this call. ELAPSED_REALTIME counts from boot
        // and does not wake the device, so a due alarm is delivered when the device next wakes.
        repeatAlarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                AlarmManager.INTERVAL_FIFTEEN_MINUTES, repeatIntent);
    }

    /**
     * The pending intent is rebuilt with the daily code and target, so it matches the alarm set by
     * scheduleAt and only that alarm is cancelled.
     */
    public static void cancelScheduled(Context context) {
        dailyIntent = PendingIntent.getBroadcast(context,
                DAILY_REQUEST_CODE, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        dailyAlarmManager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
        if (dailyAlarmManager != null)
            dailyAlarmManager.cancel(dailyIntent);
    }

    /**
     * This does the same as cancelScheduled for the fifteen-minute alarm, using the repeat request
     * code, so the daily alarm is left in place.
     */
    public static void cancel(Context context) {
        repeatIntent = PendingIntent.getBroadcast(context,
                REPEAT_REQUEST_CODE, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        repeatAlarmManager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
        if (repeatAlarmManager != null)
            repeatAlarmManager.cancel(repeatIntent);
    }

    public static NotificationManager getNotificationManager(Context context) {

        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Enabling the component in the package manager lasts across reboots. DONT_KILL_APP keeps the
     * running app process alive during the change.
     */
    public static void enable(Context context) {
        ComponentName receiver = new ComponentName(context, AlarmBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    public static void disable(Context context) {
        ComponentName receiver = new ComponentName(context, AlarmBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

}
