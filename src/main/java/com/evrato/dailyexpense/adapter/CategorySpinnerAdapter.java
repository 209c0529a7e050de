/*
 * Binds expense Category objects to a spinner through the shared IdNameSpinnerAdapter, supplying
 * the expense row layout, its two TextView ids, and the Category's id and name as the row texts.
 */
package com.evrato.dailyexpense.adapter;

import android.content.Context;

import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.model.Category;

import java.util.ArrayList;

/**
 * Expense category spinner: ExpenseActivity reads the chosen category's id back from its row.
 */
public class CategorySpinnerAdapter extends IdNameSpinnerAdapter<Category> {
    public CategorySpinnerAdapter(Context context, ArrayList<Category> categories) {
        // getView finds both ids inside each row inflated from ex_spinner_category_inflate, so
        // they must exist in that layout.
        super(context, categories, R.layout.ex_spinner_category_inflate,
                R.id.ex_spinner_category_inflate_tv_id, R.id.ex_spinner_category_inflate_tv_name);
    }

    @Override
    String id(Category category) {
        return category.getId();
    }

    @Override
    String name(Category category) {
        return category.getName();
    }
}
