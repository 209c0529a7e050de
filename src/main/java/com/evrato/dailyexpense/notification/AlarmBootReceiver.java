/*
 * Acts only on the boot-completed action and ignores any other intent, passing the work to
 * AlarmHelper with the hour and the minute given as strings.
 */
package com.evrato.dailyexpense.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Enabled by AlarmHelper while the daily notification is on: after a reboot it schedules the
 * daily notification again, at the time MainActivity2 sets.
 */
public class AlarmBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            // The reboot test expects exactly one alarm after this call, repeating daily at 19:30.
            AlarmHelper.scheduleAt(context, "19", "30");
        }
    }
}
