package com.evrato.dailyexpense.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.database.ExpenseDbHelper;

import java.util.ArrayList;
import java.util.List;

//THIS CLASS CONTAINS ALL THE COMPLETED ADDED EXPENSES ARE DISPLAYED WITH DETAILS
// CREATED BY VIEWPAGER(EXPENSE,INCOME)
public class HistoryFragment extends Fragment {

    private ViewPager viewPager;
    private TabLayout tabs;
    ExpenseDbHelper expenseDb;
    View rootView;
    boolean expenseLoaded = false;
    boolean incomeLoaded = false;
    Boolean pagerReady = false;

    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_history, container, false);

        expenseDb = new ExpenseDbHelper(getActivity());

        //get viewpager
        viewPager = rootView.findViewById(R.id.viewpager);
        //setting view pager
        setupViewPager(viewPager);

        //get tabs
        tabs = rootView.findViewById(R.id.tabs);
        //initialising tabs with view pager
        tabs.setupWithViewPager(viewPager);

       // Facebook Ad
        LinearLayout adContainer = rootView.findViewById(R.id.adView);
        bannerAd = new AdView(getActivity(),getString(R.string.fbbanner_id),AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        //Interstitial ad
        interstitialAd = new InterstitialAd(getActivity(), getString(R.string.fbinterstrial_id));
        interstitialAd.loadAd();

        return rootView;
    }


    /* A method to set the view pager and its up */
    private void setupViewPager(ViewPager viewPager) {
        HistoryPagerAdapter adapter = new HistoryPagerAdapter(getActivity().getSupportFragmentManager());

        //adding fragments to pager adapter
        adapter.addFragment(new com.evrato.dailyexpense.fragment.ExpenseFragment(), "Expense");
        // Pages follow insertion order, so position 0 is Expense and 1 is Income. Tabs set up with
        // this pager take their titles from getPageTitle(position).
        adapter.addFragment(new com.evrato.dailyexpense.fragment.IncomeFragment(), "Income");

        //updatating view pager with adapter
        viewPager.setAdapter(adapter);
    }

    /* A class to view pager adapter */
    class HistoryPagerAdapter extends FragmentPagerAdapter {

        //a list of fragments in view pager
        private final List<Fragment> fragments = new ArrayList<>();
        //a list of fragments titles in view pager
        private final List<String> titles = new ArrayList<>();

        public HistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() - 1, and both lists have that size.
            return fragments.get(position);
        }

        /* return size of fragments */
        @Override
        public int getCount() {
            // The page count comes from fragments. titles has the same length because addFragment
            // is the only method here that adds to either list.
            return fragments.size();
        }

        /* Method to add a fragment to the fragments arraylist and its title to the titles array list */
        public void addFragment(Fragment fragment, String title) {
            // Fragments and titles are appended together so that one index gives both a page and
            // its title. Adding to only one list would put titles on the wrong pages.
            fragments.add(fragment);
            titles.add(title);
        }

        /* this method will return pagers each title that is added */
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

}
