package com.evrato.dailyexpense.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.model.Account;
import com.evrato.dailyexpense.model.AccountGroup;

import java.util.ArrayList;

/**
 * Expenses by month: a group shows its month (label) and running total (name); a child shows the
 * category name (code), the date (type) and the amount (id).
 */
public class ExpenseAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final ArrayList<AccountGroup> groups;

    public ExpenseAdapter(Context context, ArrayList<AccountGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getAccounts().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getAccounts().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        View row = LayoutInflater.from(context).inflate(R.layout.list_group, parent, false);
        ((TextView) row.findViewById(R.id.list_group_label)).setText(groups.get(groupPosition).getLabel());
        ((TextView) row.findViewById(R.id.list_group_total)).setText(groups.get(groupPosition).getName());
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Account child = groups.get(groupPosition).getAccounts().get(childPosition);
        View row = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        ((TextView) row.findViewById(R.id.list_item_category)).setText(child.getCode());
        ((TextView) row.findViewById(R.id.list_item_date)).setText(child.getType());
        ((TextView) row.findViewById(R.id.list_item_amount)).setText(child.getId());
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
