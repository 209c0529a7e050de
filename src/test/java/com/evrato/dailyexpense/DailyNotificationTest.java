/*
 * Checks the home screen's daily-notification switch and the boot receiver through Robolectric's
 * alarm, notification and package shadows. Turning the switch on must store the "notification"
 * preference, enable AlarmBootReceiver and schedule two alarms, one of them RTC_WAKEUP repeating
 * daily at 19:30. Firing that alarm must post notification 100, which opens MainActivity2. Turning
 * the switch off must cancel every alarm and disable the receiver, and a boot broadcast with the
 * switch on must schedule the daily alarm again on its own.
 */
package com.evrato.dailyexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Switch;

import com.evrato.dailyexpense.activity.MainActivity2;
import com.evrato.dailyexpense.notification.AlarmBootReceiver;
import com.evrato.dailyexpense.notification.AlarmHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailyNotificationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ComponentName bootReceiver = new ComponentName(context, AlarmBootReceiver.class);

    @Test
    public void switchSchedulesTheDailyNotificationWhichOpensTheAppAndOffCancelsIt() throws Exception {
        MainActivity2 main = AppStart.main();
        Switch notificationSwitch = main.findViewById(R.id.switchAB);

        notificationSwitch.setChecked(true);

        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("notification", false));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                main.getPackageManager().getComponentEnabledSetting(bootReceiver));
        // Two alarms: the daily one that dailyAlarm finds, and a second one this test does not
        // inspect.
        assertEquals(2, alarms().size());
        ScheduledAlarm daily = dailyAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);

        // Sending the PendingIntent stands for the alarm going off, and idling lets the delivered
        // broadcast post the notification.
        daily.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification posted = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(100);
        assertEquals("Manage your today's all expense", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity2.class.getName(), opens.getComponent().getClassName());

        // These names must match AlarmHelper's static fields exactly, or getDeclaredField throws
        // NoSuchFieldException.
        for (String field : new String[]{"dailyAlarmManager", "repeatAlarmManager", "dailyIntent", "repeatIntent"}) {
            java.lang.reflect.Field kept = AlarmHelper.class.getDeclaredField(field);
            kept.setAccessible(true);
            kept.set(null, null); // as in a new process, where the helper has set nothing yet
        }
        notificationSwitch.setChecked(false);

        // Both alarms must be gone even though the helper's saved references were cleared.
        assertEquals(0, alarms().size());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                main.getPackageManager().getComponentEnabledSetting(bootReceiver));
    }

    @Test
    public void afterARebootWithTheSwitchOnTheDailyNotificationIsScheduledAgain() {
        ((Switch) AppStart.main().findViewById(R.id.switchAB)).setChecked(true);
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        // Once every scheduled alarm is cancelled, the boot broadcast is the only thing that can
        // produce the alarm counted afterwards.
        for (ScheduledAlarm alarm : alarms()) {
            alarmManager.cancel(alarm.operation);
        }

        // The implicit boot broadcast reaches AlarmBootReceiver because switching on enabled it.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        // Only the daily alarm comes back after boot, not the second one.
        assertEquals(1, alarms().size());
        assertEquals(AlarmManager.INTERVAL_DAY, dailyAlarm().interval);
    }

    private ScheduledAlarm dailyAlarm() {
        for (ScheduledAlarm alarm : alarms()) {
            // The first RTC_WAKEUP alarm is taken as the daily one; its trigger time is read in
            // the default time zone and must fall at 19:30.
            if (alarm.type == AlarmManager.RTC_WAKEUP) {
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(alarm.triggerAtTime);
                assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
                assertEquals(30, at.get(Calendar.MINUTE));
                return alarm;
            }
        }
        throw new AssertionError("no daily alarm");
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }
}
