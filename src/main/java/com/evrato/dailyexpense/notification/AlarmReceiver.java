/*
 * Turns each broadcast from the alarms that AlarmHelper sets into a notification that opens
 * MainActivity2 when tapped.
 */
package com.evrato.dailyexpense.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.evrato.dailyexpense.activity.MainActivity2;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {


        Intent mainIntent = new Intent(context, MainActivity2.class);
        // If MainActivity2 is already in the task, CLEAR_TOP closes the activities above it
        // instead of stacking a second copy.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        // The same fixed code serves as the pending intent request code and the notification id,
        // so each firing replaces the previous notification rather than adding another.
        PendingIntent pIntent = PendingIntent.getActivity(context, AlarmHelper.DAILY_REQUEST_CODE, mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = buildNotification(context, pIntent);

        Notification notification = builder.build();

        NotificationManager notificationManager = AlarmHelper.getNotificationManager(context);
        notificationManager.notify(AlarmHelper.DAILY_REQUEST_CODE, notification);
    }

    public NotificationCompat.Builder buildNotification(Context context,PendingIntent pIntent){
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);


        builder.setContentIntent(pIntent).setSmallIcon(android.R.drawable.arrow_up_float)
                .setContentTitle("Manage your today's all expense")
                .setAutoCancel(true);
        return builder;
    }
}
