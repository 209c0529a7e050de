/*
 * Stores, deletes and reads expenses in INS_Expense, often joined to MST_ExpenseCategory on
 * ExpenseCategoryID to add category names. Methods fetch a database from the helper, run their SQL
 * and map result rows into Expense or Category objects filled from strings. Totals are summed
 * either in Java by parsing each amount string, or in SQL with SUM and GROUP BY for per-year and
 * per-category figures. Insert and delete close the database afterwards; the read methods close
 * only their cursor.
 */
package com.evrato.dailyexpense.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.database.helper.DatabaseOpenHelper;
import com.evrato.dailyexpense.config.DatabaseConfig;
import com.evrato.dailyexpense.model.Category;
import com.evrato.dailyexpense.model.Expense;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ExpenseDbHelper extends DatabaseOpenHelper
{
    public ExpenseDbHelper(Context context)
    {
        super(context, DatabaseConfig.DATABASE_NAME, null, DatabaseConfig.DATABASE_VERSION);
    }


    public void insertExpense(Expense expense) {

        // The new id is one above the current highest ExpenseID, so a table whose top id is 7 gets
        // 8; the lookup cursor is closed before switching to the writable database.
        SQLiteDatabase db = getReadableDatabase();

        String selectMaxId = "Select MAX(ExpenseID) as HighID from INS_Expense";
        Cursor cursor = db.rawQuery(selectMaxId, null);
        int highID = 1;
        if (cursor.moveToFirst() && cursor.getCount() > 0) {
            highID = cursor.getInt(cursor.getColumnIndex("HighID")) + 1;

        }
        cursor.close();
        db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("ExpenseID", highID);
        values.put("ExpenseCategoryID", expense.getCategoryId());
        values.put("ExpenseAmount", expense.getAmount());
        values.put("ExpensePayee", expense.getPayee());
        values.put("ExpenseNote", expense.getNotes());
        values.put("ExpenseDate", expense.getDate());
        // Month and year are stored apart from the date, and the month and year filters in the
        // queries below match on these two columns.
        values.put("ExpenseMonth", expense.getMonth());
        values.put("ExpenseYear", expense.getYear());

        db.insert("INS_Expense", null, values);
        db.close();
    }

    /**
     * Each row becomes one Expense, with ExpenseID carried in the id field. An empty table
     * gives an empty list.
     */
    public ArrayList<Expense> getAllExpenses() {

        ArrayList<Expense> expenseArrayList = new ArrayList<>();
        String query = "select * from INS_Expense";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst())
        {
            do
            {
                Expense expense = new Expense();
                // Each column is read as a string, so numeric ids and amounts arrive in their text
                // form.
                expense.setId(cursor.getString(cursor.getColumnIndex("ExpenseID")));
                expense.setCategoryId(cursor.getString(cursor.getColumnIndex("ExpenseCategoryID")));
                expense.setAmount(cursor.getString(cursor.getColumnIndex("ExpenseAmount")));
                expense.setDate(cursor.getString(cursor.getColumnIndex("ExpenseDate")));
                expense.setNotes(cursor.getString(cursor.getColumnIndex("ExpenseNote")));
                expense.setPayee(cursor.getString(cursor.getColumnIndex("ExpensePayee")));
                expense.setMonth(cursor.getString(cursor.getColumnIndex("ExpenseMonth")));
                expense.setYear(cursor.getString(cursor.getColumnIndex("ExpenseYear")));

                expenseArrayList.add(expense);
            } while (cursor.moveToNext());
        }
        // Only the cursor is closed; the database stays open for the helper.
        cursor.close();
        return expenseArrayList;


    }

    public Expense getExpenseById(int id) {

        // The int id is concatenated into the SQL; no match leaves the returned Expense blank
        // rather than null.
        String query = "Select * from INS_Expense where ExpenseID=" + id;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        Expense expense = new Expense();
        if (cursor.moveToFirst()) {

            // Month and year are not copied here, unlike getAllExpenses.
            expense.setId(cursor.getString(cursor.getColumnIndex("ExpenseID")));
            expense.setCategoryId(cursor.getString(cursor.getColumnIndex("ExpenseCategoryID")));
            expense.setAmount(cursor.getString(cursor.getColumnIndex("ExpenseAmount")));
            expense.setDate(cursor.getString(cursor.getColumnIndex("ExpenseDate")));
            expense.setNotes(cursor.getString(cursor.getColumnIndex("ExpenseNote")));
            expense.setPayee(cursor.getString(cursor.getColumnIndex("ExpensePayee")));
        }
        cursor.close();
        return expense;
    }

    public Category getCategoryName(int id) {

        // Only the name column is selected, so the returned Category has no id set; an unknown id
        // gives a Category with no name.
        String categoryQuery = "Select Expense_Category from MST_ExpenseCategory where ExpenseCategoryID=" + id;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(categoryQuery, null);
        Category category = new Category();
        if (cursor.moveToFirst()) {
            category.setName(cursor.getString(cursor.getColumnIndex("Expense_Category")));
        }
        cursor.close();
        return category;


    }

    public String getMonthlyTotal(String month) {
        double total = 0;
        // Only the month is matched, so the same month in every year is added together.
        String query = "select ExpenseAmount from INS_Expense where ExpenseMonth=?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{month});
        if (cursor.moveToFirst()) {
            do {
                // Summed as double; a null or non-numeric amount makes parseDouble throw.
                total = total + Double.parseDouble(cursor.getString(cursor.getColumnIndex("ExpenseAmount")));

            } while (cursor.moveToNext());
        }
        cursor.close();
        // String.valueOf on a double keeps a decimal part: amounts 2 and 3 give "5.0", and no rows
        // give "0.0".
        return String.valueOf(total);

    }

    public void deleteExpense(int id) {

        SQLiteDatabase db = getWritableDatabase();
        // The id is an int concatenated into the statement; an id with no row deletes nothing.
        String query = "Delete from INS_Expense where ExpenseID=" + id;
        db.execSQL(query);
        db.close();

    }

    /**
     * The month is bound as a parameter and the year is written into the SQL as an int. Amounts are
     * summed as decimals: 2.6 and 2.6 give "5.2", whole sums have no fraction and no rows give "0".
     */
    public String getMonthYearTotal(String month, int year) {
        BigDecimal total = BigDecimal.ZERO;
        String query = "select * from INS_Expense where ExpenseMonth=? AND ExpenseYear=" + year;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{month});

        if (cursor.moveToFirst()) {

                // Only the first row's amount is logged, before the loop starts again at that same
                // row.
                Log.e("ExAmount",cursor.getString(cursor.getColumnIndex("ExpenseAmount")));

            do {
                // BigDecimal.valueOf goes through Double.toString, so 2.6 is added as exactly 2.6
                // instead of the nearest binary fraction.
                total = total.add(BigDecimal.valueOf(Double.parseDouble(cursor.getString(cursor.getColumnIndex("ExpenseAmount")))));

            } while (cursor.moveToNext());
        }
        cursor.close();
        // stripTrailingZeros alone would turn 100 into 1E+2; toPlainString writes it back as
        // "100".
        return total.stripTrailingZeros().toPlainString();

    }

    /**
     * Sums like the month total: amounts 1.5, 1.5 and 1.5 give "4.5".
     */
    public String getYearTotal(int year) {
        BigDecimal total = BigDecimal.ZERO;
        // No month filter here, so every expense in the year is included.
        String query = "select ExpenseAmount from INS_Expense where ExpenseYear=" + year;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {

            do {
                total = total.add(BigDecimal.valueOf(Double.parseDouble(cursor.getString(cursor.getColumnIndex("ExpenseAmount")))));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return total.stripTrailingZeros().toPlainString();

    }

    public ArrayList<Expense> getYearlyTotals() {
        ArrayList<Expense> expenseArrayList = new ArrayList<>();
        // Aliasing the sum as ExpenseAmount lets the read below use the ordinary column name; one
        // row comes back per distinct year.
        String query = "SELECT  ExpenseYear, SUM(ExpenseAmount) as ExpenseAmount\n" +
                "FROM    INS_Expense\n" +
                "GROUP BY ExpenseYear";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        // An empty table gives an empty list.
        if (cursor.moveToFirst()) {
            do {

                Expense expense = new Expense();
                expense.setYear(cursor.getString(cursor.getColumnIndex("ExpenseYear")));
                // The amount is the SQL sum read as text, and only year and amount are set on each
                // Expense.
                expense.setAmount(cursor.getString(cursor.getColumnIndex("ExpenseAmount")));
                expenseArrayList.add(expense);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        return expenseArrayList;
    }

    /**
     * The inner join leaves out expenses whose category id has no row in MST_ExpenseCategory.
     * Grouping by name merges categories that share a name. The category name goes into the
     * category field.
     */
    public ArrayList<Expense> getCategoryTotalsByYear(int year) {
        ArrayList<Expense> expenseArrayList = new ArrayList<>();
        // The year is concatenated as an int and no month filter applies, so every month of that
        // year falls into each category's sum.
        String query = "select Expense_Category as ExpenseCategoryName,sum(ExpenseAmount) as ExpenseAmount from INS_Expense,MST_ExpenseCategory where ExpenseYear=" + year + " AND INS_Expense.ExpenseCategoryID=MST_ExpenseCategory.ExpenseCategoryID group by Expense_Category";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {

            do {

                Expense expense = new Expense();
                expense.setCategory(cursor.getString(cursor.getColumnIndex("ExpenseCategoryName")));
                expense.setAmount(cursor.getString(cursor.getColumnIndex("ExpenseAmount")));

                expenseArrayList.add(expense);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return expenseArrayList;

    }


    /**
     * Per-category sums for one month of one year, with the same join and merging by name as the
     * yearly version; the month is bound and the year concatenated.
     */
    public ArrayList<Expense> getCategoryTotalsByMonth(String month, int year) {

        ArrayList<Expense> expenseArrayList = new ArrayList<>();

        // The aliases CategoryName and TotalAmount are what the reads below look up, and the GROUP
        // BY uses the alias.
        String query = "select Expense_Category as CategoryName, sum(ExpenseAmount) as TotalAmount from INS_Expense, MST_ExpenseCategory where INS_Expense.ExpenseCategoryID=MST_ExpenseCategory.ExpenseCategoryID And ExpenseYear=" + year + " And ExpenseMonth=? group by CategoryName";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{month});
        if (cursor.moveToFirst()) {

            do {

                Expense expense = new Expense();
                expense.setCategory(cursor.getString(cursor.getColumnIndex("CategoryName")));
                expense.setAmount(cursor.getString(cursor.getColumnIndex("TotalAmount")));

                expenseArrayList.add(expense);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return expenseArrayList;

    }

    /**
     * Lists the individual expenses of one month and year, each with its category name from the
     * joined table; expenses whose category id has no match are left out by the join.
     */
    public ArrayList<Expense> getExpensesByMonth(String month, int year) {
        ArrayList<Expense> expenseArrayList = new ArrayList<>();
        String query = "select * from INS_Expense, MST_ExpenseCategory where INS_Expense.ExpenseCategoryID=MST_ExpenseCategory.ExpenseCategoryID And ExpenseYear=" + year + " And ExpenseMonth=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{month});
        if (cursor.moveToFirst()) {

            do {

                Expense expense = new Expense();
                expense.setCategory(cursor.getString(cursor.getColumnIndex("Expense_Category")));
                expense.setId(cursor.getString(cursor.getColumnIndex("ExpenseID")));
                // Both joined tables have an ExpenseCategoryID column, and the join condition
                // makes them equal, so whichever one getColumnIndex finds gives the same value.
                expense.setCategoryId(cursor.getString(cursor.getColumnIndex("ExpenseCategoryID")));
                expense.setAmount(cursor.getString(cursor.getColumnIndex("ExpenseAmount")));
                expense.setDate(cursor.getString(cursor.getColumnIndex("ExpenseDate")));
                expense.setNotes(cursor.getString(cursor.getColumnIndex("ExpenseNote")));
                expense.setPayee(cursor.getString(cursor.getColumnIndex("ExpensePayee")));
                // Month and year are not copied onto these Expenses.
                expenseArrayList.add(expense);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return expenseArrayList;
    }

    /**
     * Same as the month listing but for every month of the given year, with the year concatenated
     * and nothing bound.
     */
    public ArrayList<Expense> getExpensesByYear(int year) {

        ArrayList<Expense> expenseArrayList = new ArrayList<>();
        String query = "select * from INS_Expense,MST_ExpenseCategory where ExpenseYear=" + year + " AND INS_Expense.ExpenseCategoryID=MST_ExpenseCategory.ExpenseCategoryID";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst())
        {

            do
            {
                Expense expense = new Expense();
                // The category name comes from MST_ExpenseCategory; the remaining fields come from
                // INS_Expense.
                expense.setCategory(cursor.getString(cursor.getColumnIndex("Expense_Category")));
                expense.setId(cursor.getString(cursor.getColumnIndex("ExpenseID")));
                expense.setCategoryId(cursor.getString(cursor.getColumnIndex("ExpenseCategoryID")));
                expense.setAmount(cursor.getString(cursor.getColumnIndex("ExpenseAmount")));
                expense.setDate(cursor.getString(cursor.getColumnIndex("ExpenseDate")));
                expense.setNotes(cursor.getString(cursor.getColumnIndex("ExpenseNote")));
                expense.setPayee(cursor.getString(cursor.getColumnIndex("ExpensePayee")));
                expenseArrayList.add(expense);
            }
            while (cursor.moveToNext());
        }
        // No expenses in the year, or none with a known category, give an empty list.
        cursor.close();
        return expenseArrayList;

    }

}
