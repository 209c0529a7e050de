/*
 * Reads the income categories into key/value pairs. Each MST_IncomeCategory row becomes a Setting
 * whose key is the category ID as text and whose value is the category name. The helper opens the
 * database with the name and version from DatabaseConfig, which are the same ones the other
 * database classes here pass.
 */
package com.evrato.dailyexpense.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.database.helper.DatabaseOpenHelper;
import com.evrato.dailyexpense.config.DatabaseConfig;
import com.evrato.dailyexpense.model.Setting;

import java.util.ArrayList;

public class CategoryDatabase extends DatabaseOpenHelper {
    public CategoryDatabase(Context mContext) {
        super(mContext, DatabaseConfig.DATABASE_NAME, null, DatabaseConfig.DATABASE_VERSION);
    }

    /**
     * Returns one Setting per row, or an empty list when the table has no rows.
     */
    public ArrayList<Setting> getAllIncomeCategories() {
        ArrayList<Setting> settings = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cr = sqLiteDatabase.rawQuery("Select * from  MST_IncomeCategory", null);
        // Logs where IncomeCategoryID sits among the result columns. The value is -1 if no column
        // has that name.
        Log.d("Position",String.valueOf(cr.getColumnIndex("IncomeCategoryID")));
        if (cr.moveToFirst()) {
            do {
                Setting setting = new Setting();
                // The integer ID is turned into text, so 7 becomes the key "7".
                setting.setKey(String.valueOf(cr.getInt(cr.getColumnIndex("IncomeCategoryID"))));
                setting.setValue(cr.getString(cr.getColumnIndex("Income_Category")));
                settings.add(setting);
            } while (cr.moveToNext());
        }
        cr.close();
        return settings;
    }


}
