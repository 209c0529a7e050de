package com.evrato.dailyexpense.adapter;

import android.content.Context;

import com.evrato.dailyexpense.model.Account;
import com.evrato.dailyexpense.model.AccountGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Expenses by month: a group's label is its month and its name the total; a child's code is the
 * category name, its type the date and its id the amount.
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
        return new String[]{group.getLabel(), group.getName()};
    }

    @Override
    String[] childTexts(Account child) {
        return new String[]{child.getCode(), child.getType(), child.getId()};
    }
}
