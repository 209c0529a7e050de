// Stand-in for the AndroidX legacy WakefulBroadcastReceiver base: a platform BroadcastReceiver.
package androidx.legacy.content;

import android.content.BroadcastReceiver;

public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
}
