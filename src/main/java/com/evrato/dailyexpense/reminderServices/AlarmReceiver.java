/*
 * Schedules, fires and cancels one-time reminder alarms keyed by a reminder's numeric id.
 * scheduleReminder puts the id in the intent as a string, onReceive reads it back, loads that
 * reminder and posts a notification that opens its detail screen, and cancelReminder removes the
 * alarm with the same id. The id is used as the alarm request code, the notification id and the
 * tap intent's request code, so reminders with different ids keep separate alarms and
 * notifications. Scheduling enables BootReceiver, which sets the stored reminders again after a
 * reboot; cancelling disables it once no other reminder is stored.
 */
package com.evrato.dailyexpense.reminderServices;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.activity.ReminderDetailDisplay;
import com.evrato.dailyexpense.database.ReminderDatabase;
import com.evrato.dailyexpense.model.ReportSummary;

import java.util.Calendar;

public class AlarmReceiver extends WakefulBroadcastReceiver {

    /**
     * These fields hold the manager and pending intent of the most recent schedule or cancel call.
     * Each method assigns them again before using them.
     */
    AlarmManager alarmManager;
    PendingIntent pendingIntent;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The extra is the string that scheduleReminder stored with Integer.toString, so it parses
        // back to the same id.
        int reminderId = Integer.parseInt(intent.getStringExtra("RemID_Alarm"));
        ReminderDatabase reminderDatabase = new ReminderDatabase(context);
        ReportSummary reminder =reminderDatabase.getReminder(reminderId);

        Intent reminder_detail_intent = new Intent(context, ReminderDetailDisplay.class);
        reminder_detail_intent.putExtra("ReminderID", Integer.toString(reminderId));

        //raw resource used as the notification sound
        Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification_sound);

        // Before Android 8, this pattern waits 500 ms and then vibrates for 1000 ms once. On newer
        // versions the channel's own sound and vibration are used instead.
        long[] pattern = {500, 1000};


        NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //if device is using android oreo or higher use notification channel for notifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not change the sound or
            // vibration it was first created with.
            NotificationChannel mChannel =
                    new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setSound(sound, audioAttributes);
            // A vibration pattern alternates delay and vibrate times, starting with a 100 ms
            // delay.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            if (mNotifyManager != null)
                mNotifyManager.createNotificationChannel(mChannel);
        }


        // The channel id here has to match the id used when the channel was created above, or
        // newer Android versions do not show the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel-01")
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.drawable.ic_alarm_on_white_24dp)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setTicker(reminder.getTitle())
                .setContentText(reminder.getTitle())
                .setSound(sound)
                .setVibrate(pattern)
                .setAutoCancel(true)

                .setShowWhen(true);

        //pending intent will define what will occur after clicking on notification
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // This adds the detail screen along with any parent activities declared for it, so
        // pressing back from it moves up through them.
        stackBuilder.addNextIntentWithParentStack(reminder_detail_intent);
        // The reminder id is the request code, so each notification keeps its own reminder's extra.
        PendingIntent pending = stackBuilder.getPendingIntent(reminderId, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(pending);

        // If the same reminder fires again, its notification is replaced because it uses the same
        // id.
        mNotifyManager.notify(reminderId, builder.build());

    }

    //method for scheduling the reminder by setting alarm
    public void scheduleReminder(Context context, Calendar calendar, int reminder_id) {

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("RemID_Alarm", Integer.toString(reminder_id));

        // FLAG_CANCEL_CURRENT drops any earlier pending intent with this id, so the new one
        // carries a fresh extra. Setting the alarm again replaces the earlier alarm for this
        // reminder.
        pendingIntent = PendingIntent.getBroadcast(context, reminder_id, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        // The wall-clock target becomes a delay from now. Example: a reminder ten minutes ahead
        // adds 600000 ms to elapsedRealtime. A time already past gives a trigger in the past, and
        // AlarmManager delivers that at once.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + (calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis()), pendingIntent);

        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // Alarms are cleared when the device reboots, so BootReceiver is enabled here to set the
        // reminders again after a restart.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

    }

    //method for canceling the alarm set for particular reminder
    public void cancelReminder(Context context, int reminder_id) {

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, AlarmReceiver.class);

        // Intent extras are not compared when pending intents are matched, so this intent without
        // the id extra still finds the alarm set with the same request code.
        pendingIntent = PendingIntent.getBroadcast(context, reminder_id, intent, 0);

        alarmManager.cancel(pendingIntent);

        // BootReceiver stays enabled while another reminder is stored, so it is set again after a
        // reboot.
        for (ReportSummary stored : new ReminderDatabase(context).getAllReminders())
            if (Integer.parseInt(stored.getId()) != reminder_id)
                return;
        // This point is reached only when the database is empty or holds just the reminder being
        // cancelled, which may still be stored because the list fragment deletes the row after
        // this call.
        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

    }
}
