// Stand-in for the AndroidX default item animator: the RecyclerView stand-in shows rows without
// animation.
package androidx.recyclerview.widget;

public class DefaultItemAnimator {
}
