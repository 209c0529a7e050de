/*
 * Test fixtures that insert one expense or income row per call through ExpenseDbHelper and
 * IncomeDatabase, using the Robolectric application context. The short forms fix the payee or
 * payer, the date and the notes, leaving only amount, category id, month and year to vary. Month
 * and year are the values the report and total tests filter on.
 */
package com.evrato.dailyexpense;

import com.evrato.dailyexpense.database.ExpenseDbHelper;
import com.evrato.dailyexpense.database.IncomeDatabase;
import com.evrato.dailyexpense.model.Expense;
import com.evrato.dailyexpense.model.Income;

import org.robolectric.RuntimeEnvironment;

/** Stores expenses and incomes through the app's own database helpers, as its add screens do. */
final class Records {
    private Records() {
    }

    static void expense(String amount, String category, String month, String year) {
        // The date is always day 01 of month 01 of the given year and does not follow the month
        // argument. Only the separate month field says which month the row belongs to.
        expense(amount, category, "01-01-" + year, month, year, "99999");
    }

    static void expense(String amount, String category, String date, String month, String year, String notes) {
        Expense expense = new Expense();
        expense.setAmount(amount);
        expense.setPayee("Shop");
        expense.setCategoryId(category);
        expense.setDate(date);
        expense.setMonth(month);
        expense.setYear(year);
        expense.setNotes(notes);
        // A new helper is created for every insert, so nothing is kept between calls.
        new ExpenseDbHelper(RuntimeEnvironment.getApplication()).insertExpense(expense);
    }

    static void income(String amount, String category, String month, String year) {
        income(amount, "Employer", category, "01-01-" + year, month, year, "99999");
    }

    static void income(String amount, String payer, String category, String date, String month, String year, String notes) {
        Income income = new Income();
        income.setAmount(amount);
        income.setPayer(payer);
        income.setCategoryId(category);
        income.setDate(date);
        income.setMonth(month);
        income.setYear(year);
        income.setNotes(notes);
        new IncomeDatabase(RuntimeEnvironment.getApplication()).insertIncome(income);
    }
}
