// Stand-in for the AndroidX RecyclerView: a vertical list holding one row view per adapter item,
// with item-touch listeners that see touches first.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    /** Rows appear without animation. */
    public void setItemAnimator(DefaultItemAnimator animator) {
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        adapter.notifyDataSetChanged();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public View findChildViewUnder(float x, float y) {
        for (int position = getChildCount() - 1; position >= 0; position--) {
            View child = getChildAt(position);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    /** Item-touch listeners see every touch first; one that returns true keeps it from the rows. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean taken = false;
        for (OnItemTouchListener listener : touchListeners) {
            // Every listener sees every event; in RecyclerView the first listener to intercept
            // takes the rest of the gesture and later ones are not asked.
            taken |= listener.onInterceptTouchEvent(this, event);
        }
        if (!taken) {
            super.dispatchTouchEvent(event);
        }
        return true;
    }

    private <VH extends ViewHolder> void bindAll(Adapter<VH> adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // viewType is always 0 and a new holder is made for every item, where RecyclerView
            // asks getItemViewType and reuses holders.
            VH holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Refreshes all rows. */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.bindAll(this);
            }
        }

        /** Drops the row at that position. */
        public final void notifyItemRemoved(int position) {
            if (recyclerView != null) {
                recyclerView.removeViewAt(position);
            }
        }
    }
}
