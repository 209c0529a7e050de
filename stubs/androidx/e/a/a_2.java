// Stand-in for the AndroidX legacy WakefulBroadcastReceiver base: a platform BroadcastReceiver.
package androidx.e.a;

import android.content.BroadcastReceiver;

public abstract class a_2 extends BroadcastReceiver {
}
