/*
 * Feeds month-grouped expense data to the shared MonthGroupAdapter, which does the counting and
 * builds the rows: each AccountGroup hands over its Account list as children, and the two text
 * arrays fill the group and child rows.
 */
package com.evrato.dailyexpense.adapter;

import android.content.Context;

import com.evrato.dailyexpense.model.Account;
import com.evrato.dailyexpense.model.AccountGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Expenses by month: a group shows its month and total; a child shows its category name, date
 * and amount.
 */
public class ExpenseAdapter extends MonthGroupAdapter<AccountGroup, Account> {
    public ExpenseAdapter(Context context, ArrayList<AccountGroup> groups) {
        super(context, groups);
    }

    @Override
    List<Account> children(AccountGroup group) {
        return group.getAccounts();
    }

    @Override
    String[] groupTexts(AccountGroup group) {
        // Index 0 goes to the group label view and index 1 to the total view, because the base
        // writes them by position.
        return new String[]{group.getMonth(), group.getTotal()};
    }

    @Override
    String[] childTexts(Account child) {
        return new String[]{child.getCategory(), child.getDate(), child.getAmount()};
    }
}
