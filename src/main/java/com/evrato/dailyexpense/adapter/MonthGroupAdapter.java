/*
 * Shared expandable-list adapter for the income and expense lists grouped by month. A subclass
 * says how to reach a group's children and which strings fill each row, and this base uses that to
 * answer the list's count, lookup and view calls. Every child lookup goes back through
 * children(group), so each group object owns its child list and the adapter keeps no copy of it.
 * Views come from the common list_group and list_item layouts and are filled by one helper that
 * pairs view ids with texts by index.
 */
package com.evrato.dailyexpense.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.evrato.dailyexpense.R;

import java.util.List;

/**
 * Rows grouped by month: a group shows its month and running total; a child shows the category
 * name, the date and the amount.
 */
abstract class MonthGroupAdapter<G, C> extends BaseExpandableListAdapter {
    private final Context context;
    private final List<G> groups;

    MonthGroupAdapter(Context context, List<G> groups) {
        this.context = context;
        this.groups = groups;
    }

    abstract List<C> children(G group);

    /** The month and the running total. */
    abstract String[] groupTexts(G group);

    /** The category name, the date and the amount. */
    abstract String[] childTexts(C child);

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, and child ids restart at 0 in every group; hasStableIds returns
        // false, so the list does not treat these ids as lasting.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The two ids take texts[0] and texts[1]; if groupTexts returns fewer than two strings,
        // row throws ArrayIndexOutOfBoundsException.
        return row(R.layout.list_group, parent, new int[]{R.id.list_group_label, R.id.list_group_total},
                groupTexts(groups.get(groupPosition)));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Three ids take three texts in order: category, date, amount.
        return row(R.layout.list_item, parent, new int[]{R.id.list_item_category, R.id.list_item_date, R.id.list_item_amount},
                childTexts(children(groups.get(groupPosition)).get(childPosition)));
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver clicks on child rows.
        return true;
    }

    private View row(int layout, ViewGroup parent, int[] views, String[] texts) {
        // A fresh row is inflated on every call, and convertView is ignored.
        View row = LayoutInflater.from(context).inflate(layout, parent, false);
        // The loop counts over views, so extra texts are ignored and missing ones throw.
        for (int i = 0; i < views.length; i++) {
            ((TextView) row.findViewById(views[i])).setText(texts[i]);
        }
        return row;
    }
}
