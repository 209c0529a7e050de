package com.evrato.dailyexpense.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.model.Category;

import java.util.ArrayList;

/**
 * Expense category spinner: each row holds the category id in a hidden TextView, which
 * ExpenseActivity reads back, and shows the category name.
 */
public class CategorySpinnerAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Category> categories;

    public CategorySpinnerAdapter(Context context, ArrayList<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = LayoutInflater.from(context).inflate(R.layout.ex_spinner_category_inflate, parent, false);
        ((TextView) row.findViewById(R.id.ex_spinner_category_inflate_tv_id)).setText(categories.get(position).getId());
        ((TextView) row.findViewById(R.id.ex_spinner_category_inflate_tv_name)).setText(categories.get(position).getName());
        return row;
    }
}
