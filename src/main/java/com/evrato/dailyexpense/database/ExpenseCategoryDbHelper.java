/*
 * Loads every expense category from MST_ExpenseCategory into Category objects, one per row, for
 * callers that need the full list.
 */
package com.evrato.dailyexpense.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.database.helper.DatabaseOpenHelper;
import com.evrato.dailyexpense.config.DatabaseConfig;
import com.evrato.dailyexpense.model.Category;

import java.util.ArrayList;

public class ExpenseCategoryDbHelper extends DatabaseOpenHelper
{
    public ExpenseCategoryDbHelper(Context context)
    {
        super(context, DatabaseConfig.DATABASE_NAME, null, DatabaseConfig.DATABASE_VERSION);
    }

    public ArrayList<Category> getAllCategories()
    {

        ArrayList<Category> arrayList = new ArrayList<>();

        String categoryQuery = "Select * from  MST_ExpenseCategory";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(categoryQuery, null);
        // Logs where the id column sits in the result; -1 would mean the column is absent.
        Log.d("Position",String.valueOf(cursor.getColumnIndex("ExpenseCategoryID")));

        // An empty table skips the loop and returns an empty list.
        if (cursor.moveToFirst()) {

            do {

                Category category = new Category();
                // The integer id is stored on the Category as text, so 3 becomes "3".
                category.setId(String.valueOf(cursor.getInt(cursor.getColumnIndex("ExpenseCategoryID"))));
                category.setName(cursor.getString(cursor.getColumnIndex("Expense_Category")));

                arrayList.add(category);
            } while (cursor.moveToNext());

        }

        cursor.close();
        return arrayList;


    }
}
