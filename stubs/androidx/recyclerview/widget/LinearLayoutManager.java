// Stand-in for the AndroidX LinearLayoutManager: the RecyclerView stand-in always lays its rows out
// in a vertical line.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
