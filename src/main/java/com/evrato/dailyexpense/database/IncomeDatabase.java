/*
 * Stores income records in INS_Income and reads them back, one row at a time or as totals.
 * Amounts, dates, months and years go in and come out as strings, and each read maps one cursor
 * row onto a fresh Income. Totals are computed in two ways: some methods parse each IncomeAmount
 * in Java, and others let SQLite SUM the column. Category names come from joining
 * MST_IncomeCategory on IncomeCategoryID, which drops any income whose category is missing. Each
 * method opens its own handle, and the write methods close it when they finish.
 */
package com.evrato.dailyexpense.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.database.helper.DatabaseOpenHelper;
import com.evrato.dailyexpense.config.DatabaseConfig;
import com.evrato.dailyexpense.model.Income;
import com.evrato.dailyexpense.model.Setting;

import java.math.BigDecimal;
import java.util.ArrayList;

public class IncomeDatabase extends DatabaseOpenHelper {

    public IncomeDatabase(Context mContext) {
        super(mContext, DatabaseConfig.DATABASE_NAME, null, DatabaseConfig.DATABASE_VERSION);
    }

    /**
     * Writes one income under a new ID taken from the current maximum. Read and write run as two
     * separate steps, so the ID counts on no other insert landing in between.
     */
    public void insertIncome(Income income)
    {
        // next ID is one above the current maximum, or 1 when nothing was read
        int incomeID=1;
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        // MAX over an empty table still yields one row, holding NULL in HighID, so the first row
        // is always there to read. For example, a highest ID of 4 gives the new row ID 5.
        Cursor cr=sqLiteDatabase.rawQuery("Select MAX(IncomeID) as HighID from INS_Income",null);
        if (cr.moveToFirst() && cr.getCount()>0) {
            incomeID+=cr.getInt(cr.getColumnIndex("HighID"));
        }
        cr.close();
        // Switches to a writable handle for the insert after the ID has been read.
        sqLiteDatabase=getWritableDatabase();
        ContentValues values=new ContentValues();
        // Each column below is paired with the same field that getAllIncomes reads it back into.
        // For example, getCategoryId goes to IncomeCategoryID and comes back through
        // setCategoryId, so change both sides together.
        values.put("IncomeID",incomeID);
        values.put("IncomeCategoryID",income.getCategoryId());
        values.put("IncomeAmount",income.getAmount());
        values.put("IncomeDate",income.getDate());
        values.put("IncomePayer",income.getPayer());
        values.put("IncomeNote",income.getNotes());
        values.put("IncomeMonth",income.getMonth());
        values.put("IncomeYear",income.getYear());

        sqLiteDatabase.insert("INS_Income",null,values);
        // Closes the handle once the single insert is done.
        sqLiteDatabase.close();
    }
    /**
     * Returns every stored income with all eight columns copied as strings, or an empty list when
     * the table is empty. Category names are not filled in because no join is made here.
     */
    public ArrayList<Income> getAllIncomes() {
        ArrayList<Income> incomes=new ArrayList<>();
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        Cursor cr=sqLiteDatabase.rawQuery("select * from INS_Income",null);
        if (cr.moveToFirst()) {
            do {
                Income income =new Income();
                // IncomeID is carried back in the id field, and getIncome uses the same mapping.
                income.setId(cr.getString(cr.getColumnIndex("IncomeID")));
                income.setCategoryId(cr.getString(cr.getColumnIndex("IncomeCategoryID")));
                income.setAmount(cr.getString(cr.getColumnIndex("IncomeAmount")));
                income.setDate(cr.getString(cr.getColumnIndex("IncomeDate")));
                income.setNotes(cr.getString(cr.getColumnIndex("IncomeNote")));
                income.setPayer(cr.getString(cr.getColumnIndex("IncomePayer")));
                income.setMonth(cr.getString(cr.getColumnIndex("IncomeMonth")));
                income.setYear(cr.getString(cr.getColumnIndex("IncomeYear")));
                incomes.add(income);
            } while (cr.moveToNext());
        }
        cr.close();
        return incomes;
    }
    /**
     * Fills the Income from the first row whose IncomeID equals id. Month and year are not read
     * here. When no row matches, the Income comes back with nothing set rather than null.
     */
    public Income getIncome(int id) {
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        // The id is an int and is concatenated into the SQL, so only digits and a sign can reach
        // the query.
        Cursor cr=sqLiteDatabase.rawQuery("Select * from INS_Income where IncomeID="+id,null);
        Income income=new Income();
        if (cr.moveToFirst()) {
            income.setId(cr.getString(cr.getColumnIndex("IncomeID")));
            income.setCategoryId(cr.getString(cr.getColumnIndex("IncomeCategoryID")));
            income.setAmount(cr.getString(cr.getColumnIndex("IncomeAmount")));
            income.setDate(cr.getString(cr.getColumnIndex("IncomeDate")));
            income.setNotes(cr.getString(cr.getColumnIndex("IncomeNote")));
            income.setPayer(cr.getString(cr.getColumnIndex("IncomePayer")));
        }
        cr.close();
        return income;
    }
    /**
     * Removes the rows with that IncomeID, and does nothing when none match.
     */
    public void deleteIncome(int id) {
        SQLiteDatabase sqLiteDatabase=getWritableDatabase();
        String sql2= "Delete from INS_Income where IncomeID="+id;
        sqLiteDatabase.execSQL(sql2);
        sqLiteDatabase.close();
    }
    /**
     * Only the name is set on the returned Setting, and its key is left unset. A missing category
     * gives a Setting with nothing set.
     */
    public Setting  getIncomeCategory(int id) {
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        Cursor cr=sqLiteDatabase.rawQuery("Select Income_Category from MST_IncomeCategory where IncomeCategoryID="+id,null);
        Setting setting=new Setting();
        if (cr.moveToFirst()) {
            setting.setValue(cr.getString(cr.getColumnIndex("Income_Category")));
        }
        cr.close();
        return setting;
    }

    /**
     * Sums every row whose IncomeMonth equals month, across all years. Each amount is parsed as
     * a double, so a non-numeric or null IncomeAmount throws. No rows gives "0.0", and amounts
     * 12.5 and 3 give "15.5".
     */
    public String  getTotalIncomeByMonth(String month) {
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        // The month string is bound as a query argument, so it has to match the stored IncomeMonth
        // text exactly.
        Cursor cr=sqLiteDatabase.rawQuery("select IncomeAmount from INS_Income where IncomeMonth=?",new String[]{String.valueOf(month)});
        double amount=0;
        if (cr.moveToFirst()) {
            do
            {
                amount+=Double.parseDouble(cr.getString(cr.getColumnIndex("IncomeAmount")));
            }while (cr.moveToNext());
        }
        cr.close();
        return String.valueOf(amount);
    }

    /**
     * Sums the amounts for one month of one year, as text. The month is bound as an argument and
     * the year is concatenated as an int.
     */
    public String  getTotalIncomeByMonthAndYear(String month,int year) {
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        Cursor cr=sqLiteDatabase.rawQuery("select IncomeAmount from INS_Income where IncomeMonth=? AND IncomeYear="+year,new String[]{String.valueOf(month)});
        // Summed as decimals: 10.75 and 5.5 give "16.25", whole sums have no fraction and no rows
        // give "0".
        BigDecimal amount=BigDecimal.ZERO;
        if (cr.moveToFirst()) {
            do
            {
                // BigDecimal.valueOf goes through Double.toString, so a stored "0.1" adds exactly
                // 0.1 and not the longer binary value of the double.
                amount=amount.add(BigDecimal.valueOf(Double.parseDouble(cr.getString(cr.getColumnIndex("IncomeAmount")))));
            }while (cr.moveToNext());
        }
        cr.close();
        // stripTrailingZeros turns 100.0 into 1E+2, and toPlainString writes it back as "100"
        // without an exponent.
        return amount.stripTrailingZeros().toPlainString();
    }

    /**
     * Sums every amount stored for that year, across all months.
     */
    public String  getTotalIncomeByYear(int year) {
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        Cursor cr=sqLiteDatabase.rawQuery("select IncomeAmount from INS_Income where IncomeYear="+year,null);
        // Sums like the month-and-year total, so 10.75 and 5.5 give "16.25".
        BigDecimal amount=BigDecimal.ZERO;
        if (cr.moveToFirst()) {
            do
            {
                amount=amount.add(BigDecimal.valueOf(Double.parseDouble(cr.getString(cr.getColumnIndex("IncomeAmount")))));
            }while (cr.moveToNext());
        }
        cr.close();
        return amount.stripTrailingZeros().toPlainString();
    }

    /**
     * Returns one Income per distinct IncomeYear, with only year and amount set. SQLite does the
     * summing here, so the amount text follows SQLite's number formatting rather than the
     * BigDecimal formatting used by getTotalIncomeByYear.
     */
    public ArrayList<Income> getIncomeTotalsByYear() {
        ArrayList<Income> incomes=new ArrayList<>();
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        // The sum is aliased back to IncomeAmount, so the loop reads it under the same column name
        // as a plain row.
        Cursor cr=sqLiteDatabase.rawQuery("SELECT  IncomeYear, SUM(IncomeAmount) as IncomeAmount\n" +
                "FROM    INS_Income\n" +
                "GROUP BY IncomeYear",null);
        if (cr.moveToFirst()) {
            do {
                Income income=new Income();
                // The year goes into the year field, matching how getAllIncomes maps IncomeYear.
                income.setYear(cr.getString(cr.getColumnIndex("IncomeYear")));
                income.setAmount(cr.getString(cr.getColumnIndex("IncomeAmount")));
                incomes.add(income);
            } while (cr.moveToNext());
        }
        cr.close();
        return incomes;
    }

    /**
     * Returns one Income per category name for the year, with only the category name and the
     * summed amount set.
     */
    public ArrayList<Income> getCategoryTotalsByYear(int year) {
        ArrayList<Income> incomes=new ArrayList<>();
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        // The inner join drops incomes whose category ID has no MST_IncomeCategory row. Grouping
        // by name merges categories that share a name, and the name, not the ID, ends up in the
        // category field.
        Cursor cr=sqLiteDatabase.rawQuery("select  Income_Category as IncomeCategoryName,sum(IncomeAmount) as IncomeAmount from INS_Income,MST_IncomeCategory where IncomeYear="+year+" AND INS_Income.IncomeCategoryID=MST_IncomeCategory.IncomeCategoryID group by Income_Category",null);
        if (cr.moveToFirst()) {
            do {
                Income income=new Income();
                income.setCategory(cr.getString(cr.getColumnIndex("IncomeCategoryName")));
                income.setAmount(cr.getString(cr.getColumnIndex("IncomeAmount")));
                incomes.add(income);
            } while (cr.moveToNext());
        }
        cr.close();
        return incomes;
    }


    /**
     * Works like getCategoryTotalsByYear, narrowed to one month. The aliases CategoryName and
     * TotalAmount are the names the loop reads, so the SQL and the getColumnIndex calls must
     * change together.
     */
    public ArrayList<Income> getCategoryTotalsByMonthAndYear(String month, int year) {
        ArrayList<Income> incomes=new ArrayList<>();
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        Cursor cr=sqLiteDatabase.rawQuery("select Income_Category as CategoryName, sum(IncomeAmount) as TotalAmount from INS_Income, MST_IncomeCategory where INS_Income.IncomeCategoryID=MST_IncomeCategory.IncomeCategoryID  AND IncomeYear="+year+" AND IncomeMonth=? group by CategoryName",new String[]{String.valueOf(month)});
        if (cr.moveToFirst()) {
            do {
                Income income=new Income();
                income.setCategory(cr.getString(cr.getColumnIndex("CategoryName")));
                income.setAmount(cr.getString(cr.getColumnIndex("TotalAmount")));
                incomes.add(income);
            } while (cr.moveToNext());
        }
        cr.close();
        return incomes;
    }
    /**
     * Returns the individual incomes for one month and year, each with its category name. IncomeID
     * is not read, so the id field stays unset on these results.
     */
    public ArrayList<Income> getIncomesByMonthAndYear(String month, int year) {
        ArrayList<Income> incomes=new ArrayList<>();
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        Cursor cr=sqLiteDatabase.rawQuery("select * from INS_Income, MST_IncomeCategory where INS_Income.IncomeCategoryID=MST_IncomeCategory.IncomeCategoryID  AND IncomeYear="+year+" AND IncomeMonth=?",new String[]{String.valueOf(month)});
        if (cr.moveToFirst()) {
            do {
                Income income =new Income();
                income.setCategory(cr.getString(cr.getColumnIndex("Income_Category")));
                // Both joined tables have an IncomeCategoryID column. Because the join makes them
                // equal, either one that getColumnIndex finds gives the same value.
                income.setCategoryId(cr.getString(cr.getColumnIndex("IncomeCategoryID")));
                income.setAmount(cr.getString(cr.getColumnIndex("IncomeAmount")));
                income.setDate(cr.getString(cr.getColumnIndex("IncomeDate")));
                income.setNotes(cr.getString(cr.getColumnIndex("IncomeNote")));
                income.setPayer(cr.getString(cr.getColumnIndex("IncomePayer")));
                income.setMonth(cr.getString(cr.getColumnIndex("IncomeMonth")));
                income.setYear(cr.getString(cr.getColumnIndex("IncomeYear")));
                incomes.add(income);
            } while (cr.moveToNext());
        }
        cr.close();
        return incomes;
    }
    /**
     * Same row mapping as getIncomesByMonthAndYear, but across every month of the year. The id
     * field is likewise left unset.
     */
    public ArrayList<Income> getIncomesByYear(int year) {
        ArrayList<Income> incomes=new ArrayList<>();
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        Cursor cr=sqLiteDatabase.rawQuery("select  * from INS_Income,MST_IncomeCategory where IncomeYear="+year+" AND INS_Income.IncomeCategoryID=MST_IncomeCategory.IncomeCategoryID",null);
        if (cr.moveToFirst()) {
            do {
                Income income=new Income();
                income.setCategory(cr.getString(cr.getColumnIndex("Income_Category")));
                income.setCategoryId(cr.getString(cr.getColumnIndex("IncomeCategoryID")));
                income.setAmount(cr.getString(cr.getColumnIndex("IncomeAmount")));
                income.setDate(cr.getString(cr.getColumnIndex("IncomeDate")));
                income.setNotes(cr.getString(cr.getColumnIndex("IncomeNote")));
                income.setPayer(cr.getString(cr.getColumnIndex("IncomePayer")));
                income.setMonth(cr.getString(cr.getColumnIndex("IncomeMonth")));
                income.setYear(cr.getString(cr.getColumnIndex("IncomeYear")));
                incomes.add(income);
            } while (cr.moveToNext());
        }
        cr.close();
        return incomes;
    }
}
