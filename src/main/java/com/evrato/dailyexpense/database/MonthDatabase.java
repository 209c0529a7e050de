/*
 * Looks up month names and IDs in MST_Month in both directions, returning each result inside a
 * MonthlyRecord. Each lookup fills a single field of the record and leaves the rest unset.
 */
package com.evrato.dailyexpense.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.database.helper.DatabaseOpenHelper;
import com.evrato.dailyexpense.config.DatabaseConfig;
import com.evrato.dailyexpense.model.MonthlyRecord;

public class MonthDatabase extends DatabaseOpenHelper {
    public MonthDatabase(Context mContext) {
        super(mContext, DatabaseConfig.DATABASE_NAME, null, DatabaseConfig.DATABASE_VERSION);
    }

    /**
     * If several rows share the ID, the loop overwrites the month each time, so the last row wins.
     * No match leaves the month unset.
     */
    public MonthlyRecord getMonthName(int id) {
        MonthlyRecord monthlyRecord = new MonthlyRecord();
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        // The int id is concatenated into the SQL, so only a number can reach the query.
        Cursor cr=sqLiteDatabase.rawQuery("Select MonthName from MST_Month where MonthID="+id,null);

        if (cr.moveToFirst()) {
            do {
                monthlyRecord.setMonth(cr.getString(cr.getColumnIndex("MonthName")));
            }while (cr.moveToNext());
        }
        cr.close();
        return monthlyRecord;
    }

    /**
     * MonthName must match exactly under SQLite's default text comparison, which is
     * case-sensitive. The ID comes back as text in the id field.
     */
    public MonthlyRecord getMonthId(String month) {
        MonthlyRecord monthlyRecord = new MonthlyRecord();
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        Cursor cr=sqLiteDatabase.rawQuery("Select MonthID from MST_Month where MonthName=?",new String[]{String.valueOf(month)});

        // As in getMonthName, a repeated name leaves the ID of the last matching row, and no match
        // leaves the id unset.
        if (cr.moveToFirst()) {
            do {
                monthlyRecord.setId(cr.getString(cr.getColumnIndex("MonthID")));
            }while (cr.moveToNext());
        }
        cr.close();
        return monthlyRecord;
    }
}
