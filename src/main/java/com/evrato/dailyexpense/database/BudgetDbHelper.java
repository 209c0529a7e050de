/*
 * Writes monthly budget rows to INS_Budget and reads back the amount for a month, using the
 * database name and version from DatabaseConfig. insertBudget works out the next id itself before
 * inserting, and getBudgetAmount returns the newest row for a given month name as a string.
 */
package com.evrato.dailyexpense.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.database.helper.DatabaseOpenHelper;
import com.evrato.dailyexpense.config.DatabaseConfig;
import com.evrato.dailyexpense.model.Tag;

public class BudgetDbHelper extends DatabaseOpenHelper
{
    public BudgetDbHelper(Context context)
    {
        super(context, DatabaseConfig.DATABASE_NAME, null, DatabaseConfig.DATABASE_VERSION);
    }

    /**
     * Stores a Tag as a budget row: amount goes to BudgetAmount, month to BudgetMonthName and
     * year to BudgetYear. The id is one above the current maximum.
     */
    public void insertBudget(Tag budget) {

        // The maximum is read first and its cursor closed before the writable database is fetched
        // for the insert.
        SQLiteDatabase db = getReadableDatabase();

        String selectMaxId = "Select MAX(BudgetID) as HighID from INS_Budget";
        Cursor cursor = db.rawQuery(selectMaxId, null);
        int highID = 1;
        if (cursor.moveToFirst() && cursor.getCount() > 0) {
            highID = cursor.getInt(cursor.getColumnIndex("HighID")) + 1;

        }
        cursor.close();
        db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("BudgetID", highID);
        values.put("BudgetAmount", budget.getAmount());
        values.put("BudgetMonthName", budget.getMonth());
        values.put("BudgetYear", budget.getYear());

        db.insert("INS_Budget", null, values);
        db.close();
    }

    public String getBudgetAmount(String month) {

        // Newest first, so the highest BudgetID for the month wins; the year is not part of the
        // match, so a month name stored for several years returns whichever row was inserted last.
        String query = "select * from INS_Budget where BudgetMonthName=? order by BudgetID DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        // Returned unchanged when no row matches the month.
        String budgetAmount="";
        Cursor cursor = db.rawQuery(query, new String[]{month});
        if (cursor.moveToFirst())
        {
            Log.d("Amount",cursor.getString(cursor.getColumnIndex("BudgetAmount")));
            Log.d("BudgetID", cursor.getString(cursor.getColumnIndex("BudgetID")));
           budgetAmount = cursor.getString(cursor.getColumnIndex("BudgetAmount"));
        }
        cursor.close();
        return budgetAmount;

    }
}
