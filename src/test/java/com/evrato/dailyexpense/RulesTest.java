/*
 * Checks database helper rules directly, without opening any screen. It covers month names by
 * number, expense and income totals by month, by year and by month across years, the budget lookup
 * by month, and the fallbacks of AlarmHelper and the two boot receivers. Each test uses the
 * Robolectric application context, and rows are inserted through Records or the helpers
 * themselves.
 */
package com.evrato.dailyexpense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.evrato.dailyexpense.database.BudgetDbHelper;
import com.evrato.dailyexpense.database.ExpenseDbHelper;
import com.evrato.dailyexpense.database.IncomeDatabase;
import com.evrato.dailyexpense.database.MonthDatabase;
import com.evrato.dailyexpense.model.Tag;
import com.evrato.dailyexpense.notification.AlarmBootReceiver;
import com.evrato.dailyexpense.notification.AlarmHelper;
import com.evrato.dailyexpense.reminderServices.BootReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void monthsAndTotalsFollowTheStoredRules() {
        MonthDatabase months = new MonthDatabase(context);
        // Month numbers start at 1, so 1 is January.
        assertEquals("January", months.getMonthName(1).getMonth());

        Records.expense("2.6", "1", "March", "2025");
        Records.expense("2.6", "1", "March", "2025");
        Records.expense("7", "1", "March", "2024");
        ExpenseDbHelper expenses = new ExpenseDbHelper(context);
        assertEquals("5.2", expenses.getMonthYearTotal("March", 2025));
        assertEquals("5.2", expenses.getYearTotal(2025));
        // getMonthlyTotal ignores the year: 2.6 + 2.6 + 7 = 12.2 across 2025 and 2024.
        assertEquals("12.2", expenses.getMonthlyTotal("March"));
        // Ids come back as strings and follow insertion order from 1, so the third row has id "3".
        assertEquals("3", expenses.getAllExpenses().get(2).getId());

        Records.income("10.75", "1", "May", "2025");
        Records.income("5.5", "1", "May", "2025");
        // 10.75 + 5.5 = 16.25. All three queries agree because May 2025 holds the only incomes.
        assertEquals("16.25", new IncomeDatabase(context).getTotalIncomeByMonthAndYear("May", 2025));
        assertEquals("16.25", new IncomeDatabase(context).getTotalIncomeByYear(2025));
        assertEquals("16.25", new IncomeDatabase(context).getTotalIncomeByMonth("May"));
    }

    @Test
    public void theLatestBudgetOfAMonthWinsAndAnUnknownMonthHasNone() {
        BudgetDbHelper budgets = new BudgetDbHelper(context);
        budgets.insertBudget(budget("500", "March"));
        budgets.insertBudget(budget("650", "March"));
        budgets.insertBudget(budget("90", "April"));
        // March has two budgets, and the one inserted later, 650, is returned.
        assertEquals("650", budgets.getBudgetAmount("March"));
        // A month without a budget gives an empty string, not null.
        assertEquals("", budgets.getBudgetAmount("June"));
    }

    @Test
    public void alarmTimesFallBackOnBadTextAndBootReceiversIgnoreOtherBroadcasts() {
        // Padded hour text and a non-numeric second value are expected to produce an alarm at
        // 07:00, with the minute falling back to 0.
        AlarmHelper.scheduleAt(context, " 7 ", "x");
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm().triggerAtTime);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // Clears that alarm, so the later emptiness check only sees what the receivers schedule.
        AlarmHelper.cancelScheduled(context);

        // A time-change broadcast must not make either receiver schedule an alarm.
        new AlarmBootReceiver().onReceive(context, new Intent(Intent.ACTION_TIME_CHANGED));
        new BootReceiver().onReceive(context, new Intent(Intent.ACTION_TIME_CHANGED));
        assertTrue(shadowOf(context.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
    }

    private static Tag budget(String amount, String month) {
        Tag budget = new Tag();
        budget.setAmount(amount);
        budget.setMonth(month);
        // The year is the same for every budget here, so only the month tells them apart.
        budget.setYear("2025");
        return budget;
    }
}
