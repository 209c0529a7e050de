// Stand-in for the AndroidX TaskStackBuilder: the platform TaskStackBuilder underneath.
package androidx.core.app;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

public class o {
    private final TaskStackBuilder builder;

    private o(Context context) {
        builder = TaskStackBuilder.create(context);
    }

    public static o a(Context context) {
        return new o(context);
    }

    /** Adds the intent with its parent activities. */
    public o a(Intent intent) {
        builder.addNextIntentWithParentStack(intent);
        return this;
    }

    public PendingIntent a(int requestCode, int flags) {
        return builder.getPendingIntent(requestCode, flags);
    }
}
