/*
 * Shows every income row from the income database in an expandable list grouped by month, with a
 * long-press menu that deletes one row. onCreateView reads the rows through loadIncomes before it
 * builds the adapter on groups. The adapter and the fragment then share that same list, so deletes
 * change it in place and notify the adapter. Tapping a row shows the interstitial ad if one is
 * loaded and opens the detail screen with the row's id, and closing the ad starts loading the next
 * one.
 */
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.activity.IncomeDetailDisplay;
import com.evrato.dailyexpense.adapter.IncomeAdapter;
import com.evrato.dailyexpense.database.IncomeDatabase;
import com.evrato.dailyexpense.model.Income;
import com.evrato.dailyexpense.model.Wallet;
import com.evrato.dailyexpense.model.WalletGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class IncomeFragment extends Fragment {

    /**
     * Shared by three places: onCreateView creates and loads it, the child click listener shows
     * it, and the dismissal callback reloads it.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;
    private ExpandableListView incomeList;
    private IncomeAdapter incomeAdapter;

    /**
     * Keyed by group month, this decides whether a row joins an existing group. groups holds the
     * same WalletGroup objects in display order and backs the adapter.
     */
    private LinkedHashMap<String, WalletGroup> groupMap = new LinkedHashMap<String, WalletGroup>();
    private ArrayList<WalletGroup> groups = new ArrayList<WalletGroup>();


    boolean isLoaded = false;

    /**
     * selectedIncome, selectedGroup and selectedId are set by the delete handler from the
     * long-pressed row and keep their values between menu picks.
     */
    Wallet selectedIncome;
    WalletGroup selectedGroup;


    String selectedId;

    Context context;

    IncomeDatabase incomeDbHelper;

    public IncomeFragment() { }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Tells the host that this fragment takes part in options-menu callbacks.
        setHasOptionsMenu(true);
        isLoaded = false;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.income_tab, container, false);

        // The context is taken from the container, so the container must not be null here; the
        // database helper and the adapter both use this context.
        context = container.getContext();

        incomeDbHelper = new IncomeDatabase(context);


        // Loading comes before the adapter is built, so the adapter starts with the full grouped
        // list.
        loadIncomes();
        //Expandable List View
        incomeList = rootView.findViewById(R.id.History_income_tab_exList);
        incomeAdapter = new IncomeAdapter(context, groups);
        incomeList.setAdapter(incomeAdapter);
        // Registering the list routes its long presses to onCreateContextMenu and the chosen item
        // to onContextItemSelected.
        registerForContextMenu(rootView.findViewById(R.id.History_income_tab_exList));



        //Facebook Interstrial Ad
        interstitialAd = new com.facebook.ads.InterstitialAd(getActivity(), getString(R.string.fbinterstrial_id));
        interstitialAd.loadAd();

        // Of these callbacks, only the dismissal does any work.
        interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {


            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {


            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

            }

            // reload the ad so it is ready for the next display
            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                interstitialAd.loadAd();
            }
        });

        incomeList.setOnChildClickListener(new IncomeChildClickListener());
        incomeList.setOnGroupClickListener(new IncomeGroupClickListener());


        return rootView;
    }




    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) menuInfo;

        int type = ExpandableListView.getPackedPositionType(info.packedPosition);

        // Only child rows get the menu; a long press on a month header adds no items.
        if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD)
        {
            menu.setHeaderTitle("Options");

            MenuInflater inflater = getActivity().getMenuInflater();
            inflater.inflate(R.menu.income_context_menu, menu);
        }

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) item.getMenuInfo();

        int groupPos=0, childPos=0;

        switch (item.getItemId())
        {


            case R.id.delete:

                int type = ExpandableListView.getPackedPositionType(info.packedPosition);

                if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD)
                {
                    // The packed position encodes both indices. These calls unpack it into the
                    // group index in groups and the row index within that group's wallets.
                    groupPos = ExpandableListView.getPackedPositionGroup(info.packedPosition);
                    childPos = ExpandableListView.getPackedPositionChild(info.packedPosition);

                    selectedGroup = groups.get(groupPos);
                    selectedIncome = selectedGroup.getWallets().get(childPos);
                    selectedId = selectedIncome.getId();


                }


                // delete data code
                incomeDbHelper.deleteIncome(Integer.parseInt(selectedId));


                // The child's amount is subtracted from the group's total before removal, because
                // the amount is read through childPos. For example, total "900.0" minus amount
                // "250" gives "650.0".
                selectedGroup = groups.get(groupPos);
                groups.get(groupPos).setTotal((Double.parseDouble(groups.get(groupPos).getTotal()
                )- (Double.parseDouble((selectedGroup.getWallets().get(childPos).getAmount()))))+"");
                selectedGroup.getWallets().remove(childPos);

                // A group left with no wallets is removed from groups, so its header disappears
                // from the list.
                if(selectedGroup.getWallets().size()==0) {
                    groups.remove(groupPos);
                }

                // The adapter reads groups directly, so notifying it is enough to redraw without
                // reloading from the database.
                incomeAdapter.notifyDataSetChanged();

                return true;
        }



        // Any other item is passed to the superclass, which handles it or reports it as unhandled.
        return super.onContextItemSelected(item);

    }


    private void loadIncomes() {
        ArrayList<Income> incomesInfo;

        incomesInfo = incomeDbHelper.getAllIncomes();
        // A new view loads every row again, so the groups of an earlier view are dropped first.
        groupMap.clear();
        groups.clear();

        int incomeCount = incomesInfo.size();

        // With no rows a short toast is shown; groups stays empty and the list shows nothing.
        if(incomeCount == 0)
        {
            Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
        }

        // Rows are read from last to first, so the last rows returned form the first groups and
        // head each group's children.
        for(int j=incomeCount-1;j>=0;j--)
        {
            // The month is the group key, and getId() is the id that delete and the detail screen
            // use.
            addIncomeRow(incomesInfo.get(j).getMonth(), incomesInfo.get(j).getCategoryId(), incomesInfo.get(j).getDate(),
                    incomesInfo.get(j).getAmount(),incomesInfo.get(j).getId());
        }
    }
    /**
     * Appends one child to the group for `group`, creating the group on first sight with the total
     * from getTotalIncomeByMonth, and returns the group's position. childCat must
     * parse as an int.
     */
    private int addIncomeRow(String group, String childCat, String childDate,String childAmount,String incomeId) {

        // childCat must parse as an int, and the value text of its category becomes the row's
        // label.
        String catName = incomeDbHelper.getIncomeCategory(Integer.parseInt(childCat)).getValue();
        // The month total is queried on every call but only read when the group is new. A group's
        // total is therefore the database figure at load time, later reduced by deletes.
        String monthTotal = incomeDbHelper.getTotalIncomeByMonth(group);

        WalletGroup curGroup = groupMap.get(group);
        if (curGroup == null) {
            // create group if needed
            curGroup = new WalletGroup();
            curGroup.setMonth(group);
            curGroup.setTotal(monthTotal);
            groupMap.put(group, curGroup);
            groupMap.put(monthTotal, curGroup);
            groups.add(curGroup);
        }

        ArrayList<Wallet> children = curGroup.getWallets();


        // Each child keeps the income id as text, which delete and the detail screen later read.
        Wallet child = new Wallet();
        child.setId(incomeId);
        child.setCategory(catName);
        child.setDate(childDate);
        child.setAmount(childAmount);

        children.add(child);

        //update group
        curGroup.setWallets(children);

        return groups.indexOf(curGroup);
    }




    class IncomeGroupClickListener implements ExpandableListView.OnGroupClickListener {
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v,
                                    int groupPosition, long id) {




            // Returning false leaves the click unhandled, so the list still expands or collapses
            // the group.
            return false;
        }
    }

    class IncomeChildClickListener implements ExpandableListView.OnChildClickListener {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v,
                                    int groupPosition, int childPosition, long id) {


            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }

            // The positions index straight into groups, so the tapped row is the same Wallet the
            // adapter drew.
            Wallet income = groups.get(groupPosition).getWallets().get(childPosition);




            Intent intent = new Intent(getActivity(),IncomeDetailDisplay.class);
            // The detail screen gets the same id that delete parses.
            intent.putExtra("IncomeID", income.getId());
            startActivity(intent);



            // Returning false reports the click as unhandled after the detail screen has been
            // started.
            return false;
        }
    }

}
