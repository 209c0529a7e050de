package com.evrato.dailyexpense.reminderServices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrato.dailyexpense.database.ReminderDatabase;
import com.evrato.dailyexpense.model.ReportSummary;

import java.util.Calendar;
import java.util.List;

//THIS CLASS IS CALLED WHEN THE PHONE IS REBOOTED OR RESTARTED A REMINDER SHOULD APPEAR AFTER
//REBOOTING IF REQUIRED
public class BootReceiver extends BroadcastReceiver {

    private Calendar calendar;
    private String time, date;
    private AlarmReceiver alarmReceiver;

    private int reminderId, hour, minute, day, month, year;
    private String[] dateParts, timeParts;


    /**
     * Only BOOT_COMPLETED is handled, and getAction() must not be null here.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        //this block will run when device is rebooted

        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {


            ReminderDatabase reminderDatabase = new ReminderDatabase(context);


            // One Calendar is reused for every reminder. Each pass sets the date, hour and minute
            // and sets seconds to 0, while milliseconds keep the value from getInstance.
            // scheduleReminder reads it before the next pass changes it.
            calendar = Calendar.getInstance();


            alarmReceiver = new AlarmReceiver();

            List<ReportSummary> remindersList = reminderDatabase.getAllReminders();

            for (ReportSummary rem : remindersList) {


                // The id must be numeric, the same request code used when it
                // was scheduled.
                reminderId = Integer.parseInt(rem.getId());


                date = rem.getDate();
                time = rem.getTime();


                // The date must be day-month-year split by '-'; the hour (0-23) and minute are
                // stored as numbers beside the shown time.
                dateParts = date.split("-");
                timeParts = time.split(":");


                day = Integer.parseInt(dateParts[0]);
                month = Integer.parseInt(dateParts[1]);
                year = Integer.parseInt(dateParts[2]);


                hour = rem.getHour();
                minute = rem.getMinute();

                // Calendar months start at zero, so a stored 3 becomes 2.
                month -= 1;

                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);


                // Reminders whose time has passed are scheduled as well, and with a negative delay
                // they fire right away.
                alarmReceiver.scheduleReminder(context, calendar, reminderId);
            }

        }
    }
}
