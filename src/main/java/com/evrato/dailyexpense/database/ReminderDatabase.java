/*
 * Stores reminders in INS_Reminder and reads them back as ReportSummary objects. insertReminder
 * picks a new ID from the current maximum and returns it, and that ID is the key getReminder and
 * deleteReminder take. The title, description, date, time, remarks and zone are kept as text,
 * while the year, month, day, hour and minute are read back as ints. Every reminder is read with
 * the same column-to-setter mapping, whether it is read alone or as part of the full list.
 */
package com.evrato.dailyexpense.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.database.helper.DatabaseOpenHelper;
import com.evrato.dailyexpense.config.DatabaseConfig;
import com.evrato.dailyexpense.model.ReportSummary;

import java.util.ArrayList;

public class ReminderDatabase extends DatabaseOpenHelper {
    public ReminderDatabase(Context mContext) {
        super(mContext, DatabaseConfig.DATABASE_NAME, null, DatabaseConfig.DATABASE_VERSION);
    }

    /**
     * Writes one reminder and returns the ID it assigned. The return value is the only way a
     * caller learns that ID, since the ReportSummary passed in is not updated.
     */
    public int insertReminder(ReportSummary reminder) {
        // next ID is one above the current maximum, or 1 when nothing was read
        int recordID = 1;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // As in the income insert, MAX returns a single row even on an empty table. A highest ID
        // of 9 gives the new reminder ID 10.
        Cursor cr = sqLiteDatabase.rawQuery("Select MAX(ReminderID) as HighID from INS_Reminder", null);
        if (cr.moveToFirst() && cr.getCount() > 0) {
            recordID += cr.getInt(cr.getColumnIndex("HighID"));
        }
        cr.close();
        // The ID read finishes before the writable handle is taken for the insert.
        sqLiteDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        // Each column below is paired with the same field that getAllReminders and getReminder
        // read it back into. For example, getHour goes to RemHour and comes back through
        // setHour, so keep all three methods in step.
        values.put("ReminderID", recordID);
        values.put("ReminderTitle", reminder.getTitle());
        values.put("ReminderTime", reminder.getTime());
        values.put("ReminderDate", reminder.getDate());
        values.put("ReminderDescription", reminder.getDescription());
        values.put("Remarks", reminder.getRemarks());
        values.put("RemHour", reminder.getHour());
        values.put("RemMinutes", reminder.getMinute());
        values.put("RemDay", reminder.getDay());
        values.put("RemMonth", reminder.getMonth());
        values.put("RemYear", reminder.getYear());
        values.put("RemZone", reminder.getAmPm());

        sqLiteDatabase.insert("INS_Reminder", null, values);
        sqLiteDatabase.close();

        // Returns the computed ID whether or not the insert added a row.
        return recordID;
    }

    /**
     * Returns every reminder, or an empty list when the table is empty. The date parts are read
     * with getInt, so they come back as ints even though ReminderDate and ReminderTime are read as
     * text.
     */
    public ArrayList<ReportSummary> getAllReminders() {
        ArrayList<ReportSummary> reminders = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cr = sqLiteDatabase.rawQuery("select * from INS_Reminder", null);
        if (cr.moveToFirst()) {
            do {
                ReportSummary reminder = new ReportSummary();
                reminder.setId(cr.getString(cr.getColumnIndex("ReminderID")));
                reminder.setTitle(cr.getString(cr.getColumnIndex("ReminderTitle")));
                reminder.setDescription(cr.getString(cr.getColumnIndex("ReminderDescription")));
                reminder.setDate(cr.getString(cr.getColumnIndex("ReminderDate")));
                reminder.setYear(cr.getInt(cr.getColumnIndex("RemYear")));
                reminder.setMonth(cr.getInt(cr.getColumnIndex("RemMonth")));
                reminder.setDay(cr.getInt(cr.getColumnIndex("RemDay")));
                reminder.setHour(cr.getInt(cr.getColumnIndex("RemHour")));
                reminder.setMinute(cr.getInt(cr.getColumnIndex("RemMinutes")));
                reminder.setAmPm(cr.getString(cr.getColumnIndex("RemZone")));
                reminder.setTime(cr.getString(cr.getColumnIndex("ReminderTime")));
                reminder.setRemarks(cr.getString(cr.getColumnIndex("Remarks")));

                reminders.add(reminder);
            } while (cr.moveToNext());
        }
        cr.close();
        return reminders;
    }

    /**
     * Fills the ReportSummary from the first row with that ID. When no row matches, it returns the
     * object with no fields set rather than null.
     */
    public ReportSummary getReminder(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cr = sqLiteDatabase.rawQuery("select * from INS_Reminder where ReminderID=" + id, null);
        ReportSummary reminder = new ReportSummary();
        if (cr.moveToFirst()) {
            reminder.setId(cr.getString(cr.getColumnIndex("ReminderID")));
            reminder.setTitle(cr.getString(cr.getColumnIndex("ReminderTitle")));
            reminder.setDescription(cr.getString(cr.getColumnIndex("ReminderDescription")));
            reminder.setDate(cr.getString(cr.getColumnIndex("ReminderDate")));
            reminder.setYear(cr.getInt(cr.getColumnIndex("RemYear")));
            reminder.setMonth(cr.getInt(cr.getColumnIndex("RemMonth")));
            reminder.setDay(cr.getInt(cr.getColumnIndex("RemDay")));
            reminder.setHour(cr.getInt(cr.getColumnIndex("RemHour")));
            reminder.setMinute(cr.getInt(cr.getColumnIndex("RemMinutes")));
            reminder.setAmPm(cr.getString(cr.getColumnIndex("RemZone")));
            reminder.setTime(cr.getString(cr.getColumnIndex("ReminderTime")));
            reminder.setRemarks(cr.getString(cr.getColumnIndex("Remarks")));
        }
        cr.close();
        return reminder;
    }

    /**
     * Deletes the reminder with that ID and closes the handle. An unknown ID changes nothing.
     */
    public void deleteReminder(int id) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        String sql2 = "Delete from INS_Reminder where ReminderID=" + id;
        sqLiteDatabase.execSQL(sql2);
        sqLiteDatabase.close();
    }
}
