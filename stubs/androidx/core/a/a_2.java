// Stand-in for the AndroidX ContextCompat permission check: the platform's own check.
package androidx.core.a;

import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
