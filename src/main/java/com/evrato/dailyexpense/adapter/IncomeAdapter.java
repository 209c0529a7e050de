/*
 * Feeds month-grouped income data to the shared MonthGroupAdapter, which does the counting and
 * builds the rows: each WalletGroup hands over its Wallet list as children, and the two text
 * arrays fill the group and child rows.
 */
package com.evrato.dailyexpense.adapter;

import android.content.Context;

import com.evrato.dailyexpense.model.Wallet;
import com.evrato.dailyexpense.model.WalletGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Incomes by month: a group shows its month and total; a child shows its category name, date
 * and amount.
 */
public class IncomeAdapter extends MonthGroupAdapter<WalletGroup, Wallet> {
    public IncomeAdapter(Context context, ArrayList<WalletGroup> groups) {
        super(context, groups);
    }

    @Override
    List<Wallet> children(WalletGroup group) {
        return group.getWallets();
    }

    @Override
    String[] groupTexts(WalletGroup group) {
        // Index 0 fills the group label and index 1 the total; the base writes them by position.
        return new String[]{group.getMonth(), group.getTotal()};
    }

    @Override
    String[] childTexts(Wallet child) {
        return new String[]{child.getCategory(), child.getDate(), child.getAmount()};
    }
}
