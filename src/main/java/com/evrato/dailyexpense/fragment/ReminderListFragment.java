package com.evrato.dailyexpense.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.activity.ReminderAddActivity;
import com.evrato.dailyexpense.activity.ReminderDetailDisplay;
import com.evrato.dailyexpense.adapter.ReminderAdapter;
import com.evrato.dailyexpense.database.ReminderDatabase;
import com.evrato.dailyexpense.model.ReportSummary;
import com.evrato.dailyexpense.reminderServices.AlarmReceiver;

import java.util.ArrayList;
import java.util.List;

//ALL YOUR ASSIGNED REMINDERS ARE ACCESSED IN THIS CLASS AND SHOWN

public class ReminderListFragment extends Fragment {

    View rootView;

    RecyclerView recyclerView;
    LinearLayout listLayout;
    ReminderAdapter reminderAdapter;
    ArrayList<ReportSummary> reminders;
    private List<ReportSummary> items = new ArrayList<>();
    TextView emptyView;
    ReminderDatabase reminderDatabase;
    AlarmReceiver alarmReceiver;
    LinearLayout adLayout;


    private AdView bannerAd;
    private InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /*
    In this class, we will be retrieving all the added reminders from the database and
    displaying them on recyclerview using reminder adapter
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_reminder, container, false);


        listLayout = rootView.findViewById(R.id.rem_Recyclerlayout);
        emptyView = rootView.findViewById(R.id.notv);
        recyclerView = rootView.findViewById(R.id.rem_rv_list);
        adLayout=rootView.findViewById(R.id.main_RemAdlayout);

        //instantiate reminder database from ReminderDatabase class
        reminderDatabase = new ReminderDatabase(getActivity());

        //instantiate reminder adapter from ReminderAdapter class
        reminderAdapter = new ReminderAdapter(getActivity(), items);

        //setting layout manager and item animator
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        //set the updated adapter to the recyclerview
        recyclerView.setAdapter(reminderAdapter);

        //instantiate alarm reciever
        alarmReceiver = new AlarmReceiver();

        //calling nested class onitemclick method and load reminder method
        recyclerView.addOnItemTouchListener(new ReminderAdapter.RecyclerItemClickListener(getActivity(), recyclerView, new ReminderItemHandler()));
        // This runs after the adapter is attached and fills the same items list the adapter was
        // built with, so the rows come from that list in place.
        loadReminders();

        reminderAdapter.notifyDataSetChanged();


       // Facebook_Ad
        LinearLayout adContainer = rootView.findViewById(R.id.adView);
        bannerAd = new AdView(getActivity(),getString(R.string.fbbanner_id),AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();

        //Interstitial ad
        interstitialAd = new InterstitialAd(getActivity(), getString(R.string.fbinterstrial_id));
        interstitialAd.loadAd();

       // Only onInterstitialDismissed does any work: it loads the next interstitial and then opens
       // the add reminder screen; the other callbacks are left empty.
       interstitialAd.setAdListener(new InterstitialAdListener() {
           @Override
           public void onAdLoaded(com.facebook.ads.Ad ad) {

           }

           // reload the interstitial and open the add reminder screen once it is closed
           @Override
           public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
               interstitialAd.loadAd();
               Intent addReminderIntent = new Intent(getActivity(), ReminderAddActivity.class);
               ReminderListFragment.this.startActivity(addReminderIntent);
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
       });

        rootView.findViewById(R.id.rem_menu_item_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Facebook Ad
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
                else {
                    Intent addReminderIntent = new Intent(getActivity(), ReminderAddActivity.class);
                    startActivity(addReminderIntent);
                }

            }
        });
        return rootView;
    }



    /**
     * Positions given to these callbacks index items, the list the adapter was built with.
     */
    class ReminderItemHandler implements ReminderAdapter.ReminderItemListener {

        @Override
        public void onItemClick(View v, final int position) {

            Intent reminder_detail_intent = new Intent(getActivity(), ReminderDetailDisplay.class);

            // The id is passed on as a string; the delete handler parses the same id with
            // Integer.parseInt, so ids must stay numeric strings.
            reminder_detail_intent.putExtra("ReminderID", items.get(position).getId());
            startActivity(reminder_detail_intent);
        }


        /* remove the selected reminder from database and update adapter  */
        @Override
        public void onItemDelete(View v, final int position) {

            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

            alert.setTitle("Are you sure to delete Reminder?");
            alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                // position is captured when the dialog opens and is read again only when YES is
                // pressed.
                public void onClick(DialogInterface dialog, int which) {


                    // The alarm is cancelled with the numeric id as its request code, the same
                    // id scheduleReminder used, so the matching pending broadcast is found before
                    // the row is deleted.
                    alarmReceiver.cancelReminder(getActivity(), Integer.parseInt(items.get(position).getId()));

                    reminderDatabase.deleteReminder(Integer.parseInt(items.get(position).getId()));
                    // The entry is removed from the adapter's own list first, and the same
                    // position is then passed to the adapter.
                    items.remove(position);
                    reminderAdapter.notifyItemRemoved(position);


                    dialog.dismiss();
                }

            });


            alert.setNegativeButton("NO", new DeleteCancelListener());


            AlertDialog alertDialog = alert.create();
            alertDialog.show();

        }

        class DeleteCancelListener implements DialogInterface.OnClickListener {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }
        }
    }

    /* get the reminders from database file and styling the layout */
    private List<ReportSummary> loadReminders() {
        //get all the reminders form database
        reminders = reminderDatabase.getAllReminders();

        // This walks the database result from the end, so items holds the reminders in the reverse
        // of the order getAllReminders returns. Each one is copied with only its id, title, date
        // and time. items is emptied first, since a new view loads them again.
        items.clear();
        for (int i = reminders.size() - 1; i >= 0; i--) {


            ReportSummary reminder = new ReportSummary();
            reminder.setId(reminders.get(i).getId());

            reminder.setTitle(reminders.get(i).getTitle());

            reminder.setDate(reminders.get(i).getDate());
            reminder.setTime(reminders.get(i).getTime());

            items.add(reminder);

        }


        // The empty message is shown only when no reminder was loaded.
        if (items.size() == 0)
            emptyView.setVisibility(View.VISIBLE);
        else
            emptyView.setVisibility(View.GONE);


        return items;
    }



}
