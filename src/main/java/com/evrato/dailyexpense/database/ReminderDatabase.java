package com.evrato.dailyexpense.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.database.helper.DatabaseOpenHelper;
import com.evrato.dailyexpense.config.DatabaseConfig;
import com.evrato.dailyexpense.model.ReportSummary;

import java.util.ArrayList;

/**
 * Stores reminders in INS_Reminder, in the same database as the income tables.
 */
public class ReminderDatabase extends DatabaseOpenHelper {
    public ReminderDatabase(Context mContext) {
        super(mContext, DatabaseConfig.DATABASE_NAME, null, DatabaseConfig.DATABASE_VERSION);
    }

    /**
     * Returns the ID it computed and wrote, which callers can pass to getReminder or
     * deleteReminder.
     */
    public int insertReminder(ReportSummary reminder) {
        // next ID is one above the current maximum, or 1 when nothing was read
        int recordID = 1;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cr = sqLiteDatabase.rawQuery("Select MAX(ReminderID) as HighID from INS_Reminder", null);
        // MAX always yields one row, so this check never skips. An empty table gives a NULL
        // HighID.
        if (cr.moveToFirst() && cr.getCount() > 0) {
            recordID += cr.getInt(cr.getColumnIndex("HighID"));
        }
        cr.close();
        sqLiteDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        // Each column below is paired with the same field that getAllReminders and getReminder
        // read it back into. For example, getTotal goes to RemHour and comes back through
        // setTotal, so keep all three methods in step.
        values.put("ReminderID", recordID);
        values.put("ReminderTitle", reminder.getFooter());
        values.put("ReminderTime", reminder.getSubtitle());
        values.put("ReminderDate", reminder.getStartDate());
        values.put("ReminderDescription", reminder.getEndDate());
        values.put("Remarks", reminder.getTitle());
        values.put("RemHour", reminder.getTotal());
        values.put("RemMinutes", reminder.getYear());
        values.put("RemDay", reminder.getCount());
        values.put("RemMonth", reminder.getMonth());
        values.put("RemYear", reminder.getRank());
        values.put("RemZone", reminder.getCategory());

        sqLiteDatabase.insert("INS_Reminder", null, values);
        sqLiteDatabase.close();

        return recordID;
    }

    public ArrayList<ReportSummary> getAllReminders() {
        ArrayList<ReportSummary> reminders = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cr = sqLiteDatabase.rawQuery("select * from INS_Reminder", null);
        if (cr.moveToFirst()) {
            do {
                ReportSummary reminder = new ReportSummary();
                reminder.setLabel(cr.getString(cr.getColumnIndex("ReminderID")));
                reminder.setFooter(cr.getString(cr.getColumnIndex("ReminderTitle")));
                reminder.setEndDate(cr.getString(cr.getColumnIndex("ReminderDescription")));
                reminder.setStartDate(cr.getString(cr.getColumnIndex("ReminderDate")));
                // The Rem year, month, day, hour and minute columns are read with getInt, while
                // the title, description, date, time, remarks and zone stay strings.
                reminder.setRank(cr.getInt(cr.getColumnIndex("RemYear")));
                reminder.setMonth(cr.getInt(cr.getColumnIndex("RemMonth")));
                reminder.setCount(cr.getInt(cr.getColumnIndex("RemDay")));
                reminder.setTotal(cr.getInt(cr.getColumnIndex("RemHour")));
                reminder.setYear(cr.getInt(cr.getColumnIndex("RemMinutes")));
                reminder.setCategory(cr.getString(cr.getColumnIndex("RemZone")));
                reminder.setSubtitle(cr.getString(cr.getColumnIndex("ReminderTime")));
                reminder.setTitle(cr.getString(cr.getColumnIndex("Remarks")));

                reminders.add(reminder);
            } while (cr.moveToNext());
        }
        cr.close();
        return reminders;
    }

    /**
     * Returns a blank ReportSummary, never null, when no reminder has this ID.
     */
    public ReportSummary getReminder(int id) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cr = sqLiteDatabase.rawQuery("select * from INS_Reminder where ReminderID=" + id, null);
        ReportSummary reminder = new ReportSummary();
        if (cr.moveToFirst()) {
            reminder.setLabel(cr.getString(cr.getColumnIndex("ReminderID")));
            reminder.setFooter(cr.getString(cr.getColumnIndex("ReminderTitle")));
            reminder.setEndDate(cr.getString(cr.getColumnIndex("ReminderDescription")));
            reminder.setStartDate(cr.getString(cr.getColumnIndex("ReminderDate")));
            reminder.setRank(cr.getInt(cr.getColumnIndex("RemYear")));
            reminder.setMonth(cr.getInt(cr.getColumnIndex("RemMonth")));
            reminder.setCount(cr.getInt(cr.getColumnIndex("RemDay")));
            reminder.setTotal(cr.getInt(cr.getColumnIndex("RemHour")));
            reminder.setYear(cr.getInt(cr.getColumnIndex("RemMinutes")));
            reminder.setCategory(cr.getString(cr.getColumnIndex("RemZone")));
            reminder.setSubtitle(cr.getString(cr.getColumnIndex("ReminderTime")));
            reminder.setTitle(cr.getString(cr.getColumnIndex("Remarks")));
        }
        cr.close();
        return reminder;
    }

    /**
     * An unknown ID deletes nothing and raises no error.
     */
    public void deleteReminder(int id) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        String sql2 = "Delete from INS_Reminder where ReminderID=" + id;
        sqLiteDatabase.execSQL(sql2);
        sqLiteDatabase.close();
    }
}
