package com.evrato.dailyexpense.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.model.Setting;

import java.util.ArrayList;

/**
 * Income category spinner: each row holds the category id (the key) in a hidden TextView, which
 * IncomeActivity reads back, and shows the category name (the value).
 */
public class CategoryAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Setting> categories;

    public CategoryAdapter(Context context, ArrayList<Setting> categories) {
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
        View row = LayoutInflater.from(context).inflate(R.layout.in_spinner_category_inflate, parent, false);
        ((TextView) row.findViewById(R.id.in_spinner_category_inflate_tv_id)).setText(categories.get(position).getKey());
        ((TextView) row.findViewById(R.id.in_spinner_category_inflate_tv_name)).setText(categories.get(position).getValue());
        return row;
    }
}
