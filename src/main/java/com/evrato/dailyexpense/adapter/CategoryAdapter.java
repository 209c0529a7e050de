/*
 * Binds income categories, held as Setting entries, to a spinner by giving the shared
 * IdNameSpinnerAdapter the income row layout, its two TextView ids, and the way to read an id and
 * a name from a Setting.
 */
package com.evrato.dailyexpense.adapter;

import android.content.Context;

import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.model.Setting;

import java.util.ArrayList;

/**
 * Income category spinner: the key is the category id, which IncomeActivity reads back from the
 * chosen row, and the value its name.
 */
public class CategoryAdapter extends IdNameSpinnerAdapter<Setting> {
    /**
     * Both view ids are looked up inside every row inflated from in_spinner_category_inflate, so
     * they must belong to that layout.
     */
    public CategoryAdapter(Context context, ArrayList<Setting> categories) {
        super(context, categories, R.layout.in_spinner_category_inflate,
                R.id.in_spinner_category_inflate_tv_id, R.id.in_spinner_category_inflate_tv_name);
    }

    @Override
    String id(Setting category) {
        return category.getKey();
    }

    @Override
    String name(Setting category) {
        return category.getValue();
    }
}
