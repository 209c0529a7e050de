package com.evrato.dailyexpense.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.activity.ExpenseDetailDisplay;
import com.evrato.dailyexpense.adapter.ExpenseAdapter;
import com.evrato.dailyexpense.database.ExpenseDbHelper;
import com.evrato.dailyexpense.model.Account;
import com.evrato.dailyexpense.model.AccountGroup;
import com.evrato.dailyexpense.model.Expense;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Lists expenses grouped in an expandable list. A long-press on a child row offers delete, and a
 * tap opens the detail screen.
 */
public class ExpenseFragment extends Fragment {

    private com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Keyed by group month, this decides whether a row joins an existing group or starts a new
     * one. groups holds the same AccountGroup objects in display order and is the list the adapter
     * shows.
     */
    private LinkedHashMap<String, AccountGroup> groupMap = new LinkedHashMap<String, AccountGroup>();
    private ArrayList<AccountGroup> groups = new ArrayList<AccountGroup>();
    private ExpenseAdapter expenseAdapter;
    private ExpandableListView expenseList;
    String selectedId;

    ExpenseDbHelper dbHelper;

    Context context;
    boolean isLoaded = false;

    Account selectedExpense;
    AccountGroup selectedGroup ;


    public ExpenseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLoaded = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.expense_tab, container, false);

        context = container.getContext();

        dbHelper = new ExpenseDbHelper(context);
        // Runs before the adapter is built, so the groups list the adapter receives is already
        // filled for the first layout.
        loadExpenses();
        //Expandable List View
        expenseList = rootView.findViewById(R.id.History_expense_tab_exList);
        expenseAdapter = new ExpenseAdapter(context, groups);
        expenseList.setAdapter(expenseAdapter);
        // Registering the list sends long-presses to onCreateContextMenu below.
        registerForContextMenu(rootView.findViewById(R.id.History_expense_tab_exList));

        expenseList.setOnChildClickListener(new ExpenseChildClickListener());
        expenseList.setOnGroupClickListener(new ExpenseGroupClickListener());


        //Facebook Interstrial Ad
        interstitialAd = new com.facebook.ads.InterstitialAd(getActivity(), getString(R.string.fbinterstrial_id));
        interstitialAd.loadAd();

        return rootView;
    }






    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        super.onCreateContextMenu(menu, v, menuInfo);

        ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) menuInfo;

        int type = ExpandableListView.getPackedPositionType(info.packedPosition);

        // The menu is only inflated for child rows, so ex_delete is never offered on a group
        // header.
        if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD)
        {
            menu.setHeaderTitle("Options");

            MenuInflater inflater = getActivity().getMenuInflater();
            inflater.inflate(R.menu.expense_context_menu, menu);
        }


    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) item.getMenuInfo();

        int groupPos=0, childPos=0;

        switch (item.getItemId())
        {


            case R.id.ex_delete:

                int type = ExpandableListView.getPackedPositionType(info.packedPosition);

                if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD)
                {
                    groupPos = ExpandableListView.getPackedPositionGroup(info.packedPosition);
                    childPos = ExpandableListView.getPackedPositionChild(info.packedPosition);



                    selectedGroup = groups.get(groupPos);
                    selectedExpense = selectedGroup.getAccounts().get(childPos);
                    selectedId = selectedExpense.getId();


                }


                // delete data code
                dbHelper.deleteExpense(Integer.parseInt(selectedId));

                // The child's amount is subtracted from the group's running total before the child
                // is removed, because it is read through childPos. For example, total "150.0"
                // minus amount "40" gives "110.0".
                selectedGroup = groups.get(groupPos);
                groups.get(groupPos).setTotal((Double.parseDouble(groups.get(groupPos).getTotal()
                        )-(Double.parseDouble((selectedGroup.getAccounts().get(childPos).getAmount()))))+"");
                selectedGroup.getAccounts().remove(childPos);

                // An emptied group is dropped so no header without rows is left.
                if(selectedGroup.getAccounts().size()==0) {
                    groups.remove(groupPos);
                }

                // Views change only after this call; the adapter shows the same groups list that
                // was edited above.
                expenseAdapter.notifyDataSetChanged();

                return true;


        }

        return super.onContextItemSelected(item);

    }


    public void loadExpenses()
    {
        ArrayList<Expense> expenseData;
        expenseData = dbHelper.getAllExpenses();
        // A new view loads every row again, so the groups of an earlier view are dropped first.
        groupMap.clear();
        groups.clear();


        // Walks the rows from last to first, so the last rows returned open the first groups and
        // lead within each group. The month is the group key, and the id is the one that delete
        // and the detail screen use.
        for (int i = expenseData.size()-1; i >= 0; i--)

            addExpenseRow(expenseData.get(i).getMonth(), expenseData.get(i).getCategoryId(), expenseData.get(i).getDate(),
                    expenseData.get(i).getAmount(), expenseData.get(i).getId());



    }




    /**
     * Appends one child to the group for `group`, creating the group on first sight, and returns
     * the group's position. childCat must parse as an int.
     */
    private int addExpenseRow(String group, String childCat, String childDate,String childAmount,String expenseId) {

       
        String catName = dbHelper.getCategoryName(Integer.parseInt(childCat)).getName();
        // The monthly total is fetched for every row but only used when the group is new, where it
        // becomes the group's total.
        String monthTotal = dbHelper.getMonthlyTotal(group);
       

        // find group
        AccountGroup curGroup = groupMap.get(group);
        if (curGroup == null) {
            // create group if needed
            curGroup = new AccountGroup();
            curGroup.setMonth(group);
            curGroup.setTotal(monthTotal);
            groupMap.put(group, curGroup);
            groupMap.put(monthTotal, curGroup);
            groups.add(curGroup);
        }

        ArrayList<Account> children = curGroup.getAccounts();


        Account child = new Account();
        child.setId(expenseId);
        child.setCategory(catName);
        child.setDate(childDate);
        child.setAmount(childAmount);

        children.add(child);

        //update group
        curGroup.setAccounts(children);

        return groups.indexOf(curGroup);
    }





    class ExpenseGroupClickListener implements ExpandableListView.OnGroupClickListener {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v,
                                    int groupPosition, long id) {




            // Returning false keeps the default expand and collapse behaviour.
            return false;
        }
    }


    class ExpenseChildClickListener implements ExpandableListView.OnChildClickListener {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v,
                                    int groupPosition, int childPosition, long id) {


            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }


            selectedGroup = groups.get(groupPosition);
            selectedExpense = selectedGroup.getAccounts().get(childPosition);


            Intent intent = new Intent(getActivity(), ExpenseDetailDisplay.class);
            // The detail screen receives the same id that delete parses.
            intent.putExtra("ExpenseID", selectedExpense.getId());
            startActivity(intent);

            return false;
        }
    }






}
