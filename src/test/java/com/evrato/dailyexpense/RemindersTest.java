/*
 * Exercises the reminders feature: the list reached through the fourth bottom-navigation item, the
 * add and detail screens, and the alarm and boot receivers. store writes reminders straight into
 * ReminderDatabase, skipping the add screen, and returns the new row id. Alarms are read back from
 * the shadow AlarmManager and matched to a reminder by the RemID_Alarm string extra of their
 * pending intent. touchRow holds a synthetic finger on a row for a chosen time on the paused main
 * looper, so the same helper produces either a tap or a long press.
 */
package com.evrato.dailyexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.evrato.dailyexpense.activity.MainActivity2;
import com.evrato.dailyexpense.activity.ReminderAddActivity;
import com.evrato.dailyexpense.activity.ReminderDetailDisplay;
import com.evrato.dailyexpense.database.ReminderDatabase;
import com.evrato.dailyexpense.fragment.ReminderListFragment;
import com.evrato.dailyexpense.model.ReportSummary;
import com.evrato.dailyexpense.reminderServices.AlarmReceiver;
import com.evrato.dailyexpense.reminderServices.BootReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    private static final long HOUR = 3_600_000L;

    @Test
    public void listShowsTheEmptyTextOrTheRemindersNewestFirst() {
        MainActivity2 empty = openReminders();
        // With no stored reminders, the empty-state text is shown.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.notv).getVisibility());

        store("Pay rent", "20-12-2026", 9, 0, "09:00 AM");
        store("Call bank", "21-12-2026", 14, 5, "02:05 PM");
        MainActivity2 main = openReminders();
        assertEquals(View.GONE, main.findViewById(R.id.notv).getVisibility());
        RecyclerView list = main.findViewById(R.id.rem_rv_list);
        assertEquals(2, list.getChildCount());
        // The reminder stored second is expected at row 0, ahead of the one stored first.
        assertEquals("Call bank", rowTitle(list, 0));
        assertEquals("21-12-2026", ((TextView) list.getChildAt(0).findViewById(R.id.reminder_item_date)).getText().toString());
        assertEquals("02:05 PM", ((TextView) list.getChildAt(0).findViewById(R.id.reminder_item_time)).getText().toString());
        assertEquals("Pay rent", rowTitle(list, 1));

        // Swapping in a fresh list fragment checks that the list is rebuilt from the database with
        // both rows.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, AppStart.shown(main, ReminderListFragment.class)).commit();
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rem_rv_list)).getChildCount());
    }

    @Test
    public void addScreenSavesTheReminderAndSchedulesItsAlarmButNotWithoutATitle() {
        MainActivity2 main = openReminders();
        ReminderAddActivity add = AppStart.next(main, ReminderAddActivity.class,
                () -> main.findViewById(R.id.rem_menu_item_add).performClick());
        ((EditText) add.findViewById(R.id.rem_description)).setText("Electricity");
        // Saving with only a description is refused: the title field gets the error and nothing is
        // stored.
        shadowOf(add).clickMenuItem(R.id.rem_save_menu_item);
        assertEquals("Add Title", ((EditText) add.findViewById(R.id.rem_title)).getError().toString());
        assertEquals(0, new ReminderDatabase(add).getAllReminders().size());

        ((EditText) add.findViewById(R.id.rem_title)).setText("Pay bill");
        add.findViewById(R.id.rem_date_linearlayout).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar when = Calendar.getInstance();
        // Two days ahead keeps the chosen date and time in the future whatever the current clock
        // reads. The alarm check at the end reuses this calendar.
        when.add(Calendar.DAY_OF_MONTH, 2);
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        click(date, DialogInterface.BUTTON_POSITIVE);
        add.findViewById(R.id.rem_time_linearlayout).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 14:05 is expected to be shown in 12-hour form as 02:05 PM.
        time.updateTime(14, 5);
        click(time, DialogInterface.BUTTON_POSITIVE);
        assertEquals("02:05 PM", ((TextView) add.findViewById(R.id.rem_tv_time)).getText().toString());
        shadowOf(add).clickMenuItem(R.id.rem_save_menu_item);

        List<ReportSummary> saved = new ReminderDatabase(add).getAllReminders();
        assertEquals(1, saved.size());
        assertEquals("Pay bill", saved.get(0).getTitle());
        assertEquals("Electricity", saved.get(0).getDescription());
        assertEquals(14, saved.get(0).getHour());
        assertEquals(5, saved.get(0).getMinute());
        assertTrue(add.isFinishing());
        // Seconds and milliseconds keep their current values. assertAlarmFor's 61-second tolerance
        // absorbs that difference.
        when.set(Calendar.HOUR_OF_DAY, 14);
        when.set(Calendar.MINUTE, 5);
        assertAlarmFor(saved.get(0).getId(), when);
    }

    @Test
    public void tappingAReminderOpensItsDetail() {
        store("Pay rent", "20-12-2026", 9, 0, "09:00 AM");
        RecyclerView list = openReminders().findViewById(R.id.rem_rv_list);
        // The list's context is the hosting activity, which is used as the starting point for the
        // detail screen.
        ReminderDetailDisplay detail = AppStart.next((android.app.Activity) list.getContext(), ReminderDetailDisplay.class,
                () -> touchRow(list, 0, 0));
        assertEquals("Pay rent", ((EditText) detail.findViewById(R.id.rem_title_detail)).getText().toString());
        // store always builds the description as "Description of " plus the title.
        assertEquals("Description of Pay rent", ((EditText) detail.findViewById(R.id.rem_description_detail)).getText().toString());
        assertEquals("20-12-2026", ((TextView) detail.findViewById(R.id.rem_tv_date_detail)).getText().toString());
        assertEquals("09:00 AM", ((TextView) detail.findViewById(R.id.rem_tv_time_detail)).getText().toString());
    }

    @Test
    public void longPressAsksToDeleteAndYesCancelsTheAlarmAndDropsTheRowWhileNoKeepsIt() {
        // Dates in 2030 stay in the future, so none of these reminders is already past.
        int rentId = store("Pay rent", "20-12-2030", 9, 0, "09:00 AM");
        store("Call bank", "21-12-2030", 14, 5, "02:05 PM");
        // Schedules an alarm for the rent reminder only, so that deleting the row can be checked
        // to cancel it.
        new AlarmReceiver().scheduleReminder(RuntimeEnvironment.getApplication(), Calendar.getInstance(), rentId);
        RecyclerView list = openReminders().findViewById(R.id.rem_rv_list);

        // Row 1 is Pay rent, because the reminder stored later is listed first. A 600 ms hold is
        // longer than the long-press timeout, so the row's long-press handler opens the delete
        // dialog.
        touchRow(list, 1, 600);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        // Answering No keeps both rows.
        assertEquals(2, list.getChildCount());

        touchRow(list, 1, 600);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, list.getChildCount());
        assertEquals("Call bank", rowTitle(list, 0));
        assertEquals(1, new ReminderDatabase(list.getContext()).getAllReminders().size());
        // Rent's alarm was the only one scheduled, so cancelling it leaves no alarms at all.
        assertTrue(alarms().isEmpty());
        // The boot receiver component is expected to stay enabled after a delete while another
        // reminder remains.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, list.getContext().getPackageManager()
                .getComponentEnabledSetting(new ComponentName(list.getContext(), BootReceiver.class)));
    }

    @Test
    public void alarmPostsTheRemindersNotificationWhichOpensItsDetail() {
        Context context = RuntimeEnvironment.getApplication();
        int id = store("Pay rent", "20-12-2026", 9, 0, "09:00 AM");
        new AlarmReceiver().scheduleReminder(context, Calendar.getInstance(), id);
        try {
            // Fires the scheduled pending intent the way the alarm manager would, which delivers
            // rent's id to the receiver.
            alarms().get(0).operation.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            // A cancelled pending intent means the alarm was dropped, so it is turned into a test
            // failure.
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        int later = store("Call bank", "21-12-2026", 14, 5, "02:05 PM");
        // A second delivery for another reminder goes straight to onReceive. The notification is
        // then still looked up under rent's id, so notifications are expected to be keyed by
        // reminder id and not to replace one another.
        new AlarmReceiver().onReceive(context, new Intent().putExtra("RemID_Alarm", String.valueOf(later)));

        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        Notification posted = shadowOf(notifications).getNotification(id);
        assertEquals("channel-01", posted.getChannelId());
        assertEquals("Pay rent", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        android.net.Uri sound = notifications.getNotificationChannel("channel-01").getSound();
        // The channel's sound URI ends in a resource id. Resolving that id back to its entry name
        // checks which sound resource the channel plays.
        assertEquals("notification_sound",
                context.getResources().getResourceEntryName(Integer.parseInt(sound.getLastPathSegment())));
        // The last of the saved intents is the one that is launched and shown on top, so the
        // detail screen is built from that intent.
        Intent[] opens = shadowOf(posted.contentIntent).getSavedIntents();
        ReminderDetailDisplay detail = org.robolectric.Robolectric.buildActivity(ReminderDetailDisplay.class,
                opens[opens.length - 1]).setup().get();
        assertEquals("Pay rent", ((EditText) detail.findViewById(R.id.rem_title_detail)).getText().toString());
    }

    @Test
    public void bootSchedulesEveryStoredReminderAgainAtItsHourAndMinute() {
        int rent = store("Pay rent", "20-12-2030", 9, 0, "09:00 AM");
        int bank = store("Call bank", "21-12-2030", 14, 5, "02:05 PM");
        // Storing reminders alone schedules nothing.
        assertNull(firstAlarm());

        // The boot broadcast is sent through the application, and the receivers act once the main
        // looper is drained.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        Calendar rentTime = Calendar.getInstance();
        // Calendar months are 0-based, so a stored month of 12 corresponds to DECEMBER. Seconds
        // are set to 0 while milliseconds keep their current value, which stays within the
        // tolerance.
        rentTime.set(2030, Calendar.DECEMBER, 20, 9, 0, 0);
        assertAlarmFor(String.valueOf(rent), rentTime);
        Calendar bankTime = Calendar.getInstance();
        bankTime.set(2030, Calendar.DECEMBER, 21, 14, 5, 0);
        assertAlarmFor(String.valueOf(bank), bankTime);
    }

    private static MainActivity2 openReminders() {
        MainActivity2 main = AppStart.main();
        ((MeowBottomNavigation) main.findViewById(R.id.bottomnav)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static int store(String title, String date, int hour, int minute, String time) {
        // Dates are day-month-year separated by dashes. For "20-12-2026" the parts give day 20,
        // month 12 and year 2026.
        String[] parts = date.split("-");
        ReportSummary reminder = new ReportSummary();
        reminder.setTitle(title);
        reminder.setDescription("Description of " + title);
        reminder.setDate(date);
        reminder.setDay(Integer.parseInt(parts[0]));
        reminder.setMonth(Integer.parseInt(parts[1]));
        reminder.setYear(Integer.parseInt(parts[2]));
        reminder.setTime(time);
        reminder.setHour(hour);
        reminder.setMinute(minute);
        // Hours of 12 and above are PM, so 14 gives PM and 9 gives AM. The time text is passed in
        // separately and is not derived from the hour.
        reminder.setAmPm(hour < 12 ? "AM" : "PM");
        // The returned row id is the key later used to match alarms and notifications.
        return new ReminderDatabase(RuntimeEnvironment.getApplication()).insertReminder(reminder);
    }

    /** A finger on the row, lifted after the given time: a tap when short, a long press when long. */
    private static void touchRow(RecyclerView list, int row, long holdMillis) {
        View child = list.getChildAt(row);
        // The point is 5 pixels inside the row's top-left corner. getLeft and getTop are relative
        // to the list, which is also the view that receives the events.
        float x = child.getLeft() + 5, y = child.getTop() + 5;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the paused looper's clock by the hold lets the pending long-press check run
        // when the hold exceeds its timeout. With a hold of 0 nothing fires, and the up event
        // counts as a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        long up = SystemClock.uptimeMillis();
        // The up event reuses the down time, which ties it to the same gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String rowTitle(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.reminder_item_title)).getText().toString();
    }

    private static List<ScheduledAlarm> alarms() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    private static ScheduledAlarm firstAlarm() {
        // Null when nothing is scheduled, so callers can assert that there are no alarms.
        return alarms().isEmpty() ? null : alarms().get(0);
    }

    private static void assertAlarmFor(String reminderId, Calendar when) {
        for (ScheduledAlarm alarm : alarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (reminderId.equals(intent.getStringExtra("RemID_Alarm"))) {
                // Converts the wall-clock target into the elapsed-realtime base that the alarm's
                // trigger time is compared in. For a target two days away, the expected time is
                // elapsedRealtime plus two days. The 61-second tolerance covers the seconds left
                // in the calendar and the time the test itself takes.
                long expected = SystemClock.elapsedRealtime() + when.getTimeInMillis() - System.currentTimeMillis();
                assertTrue("alarm at " + alarm.triggerAtTime + ", expected " + expected,
                        Math.abs(alarm.triggerAtTime - expected) < 61_000);
                return;
            }
        }
        // Reached when no alarm carries the id, including when there are no alarms at all.
        throw new AssertionError("no alarm for reminder " + reminderId);
    }
}
