/*
 * Shared BaseAdapter behind both category spinners. A subclass passes a row layout and the ids of
 * two TextViews inside it, and says how to read an id and a name from an item; getView then fills
 * one inflated row with both. BaseAdapter's drop-down view falls back to getView, so the closed
 * spinner and its open list use the same row. The item list is kept as passed, not copied.
 */
package com.evrato.dailyexpense.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A category spinner: each row holds the item's id in a hidden TextView, which the screen reads
 * back when a row is chosen, and shows the item's name.
 */
abstract class IdNameSpinnerAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> items;
    private final int rowLayout, idView, nameView;

    IdNameSpinnerAdapter(Context context, List<T> items, int rowLayout, int idView, int nameView) {
        this.context = context;
        this.items = items;
        this.rowLayout = rowLayout;
        this.idView = idView;
        this.nameView = nameView;
    }

    abstract String id(T item);

    abstract String name(T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; each call inflates a new row from rowLayout.
        View row = LayoutInflater.from(context).inflate(rowLayout, parent, false);
        ((TextView) row.findViewById(idView)).setText(id(items.get(position)));
        ((TextView) row.findViewById(nameView)).setText(name(items.get(position)));
        return row;
    }
}
