/*
 * Shows a list of ReportSummary reminders in a RecyclerView and supplies a touch listener that
 * turns taps and long presses into callbacks. onCreateViewHolder inflates reminder_list_item, and
 * the holder looks up the three TextViews once; onBindViewHolder then only sets text on them for
 * the item at that position. RecyclerItemClickListener is attached to the RecyclerView separately
 * and reports rows to a ReminderItemListener by adapter position.
 */
package com.evrato.dailyexpense.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrato.dailyexpense.R;
import com.evrato.dailyexpense.model.ReportSummary;

import java.util.List;

/**
 * Reminder list: a row shows the title, the date and the time.
 */
public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder> {
    private final Context context;
    private final List<ReportSummary> reminders;

    public ReminderAdapter(Context context, List<ReportSummary> reminders) {
        this.context = context;
        this.reminders = reminders;
    }

    @Override
    public ReminderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReminderViewHolder(LayoutInflater.from(context).inflate(R.layout.reminder_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ReminderViewHolder holder, int position) {
        holder.title.setText(reminders.get(position).getTitle());
        holder.date.setText(reminders.get(position).getDate());
        holder.time.setText(reminders.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    static class ReminderViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row, so binding a recycled row does not search the view tree
         * again.
         */
        final TextView title, date, time;

        ReminderViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.reminder_item_title);
            date = itemView.findViewById(R.id.reminder_item_date);
            time = itemView.findViewById(R.id.reminder_item_time);
        }
    }

    public interface ReminderItemListener {
        void onItemClick(View view, int position);

        void onItemDelete(View view, int position);
    }

    /**
     * A tap on a row calls onItemClick and a long press onItemDelete, with the row's position.
     */
    public static class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
        /**
         * Sorts the raw touch stream that onInterceptTouchEvent feeds it into taps and long
         * presses.
         */
        private final GestureDetector gestureDetector;

        public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final ReminderItemListener listener) {
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Maps the tap's coordinates to the row under it; a tap on empty space gives
                    // null and no callback.
                    View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (row != null) {
                        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) if the
                        // row's data changed since the last layout, and the listener receives that
                        // value unchanged.
                        listener.onItemClick(row, recyclerView.getChildAdapterPosition(row));
                    }
                    // The result only tells the detector the tap was handled;
                    // onInterceptTouchEvent does not use it.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (row != null) {
                        listener.onItemDelete(row, recyclerView.getChildAdapterPosition(row));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            // Every event goes to the detector and false is returned, so the RecyclerView still
            // scrolls and the rows still get their touches while the detector watches.
            gestureDetector.onTouchEvent(event);
            return false;
        }
    }
}
