package com.evrato.dailyexpense.adapter;

import android.content.Context;

import com.evrato.dailyexpense.model.Wallet;
import com.evrato.dailyexpense.model.WalletGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Incomes by month: a group's label is its month and its name the total; a child's code is the
 * category name, its type the date and its id the amount.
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
        return new String[]{group.getLabel(), group.getName()};
    }

    @Override
    String[] childTexts(Wallet child) {
        return new String[]{child.getCode(), child.getType(), child.getId()};
    }
}
