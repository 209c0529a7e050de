// Stand-in for the AndroidX ActivityCompat permission calls: the platform Activity's own.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    /** Whether to show a rationale for the permission. */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** Requests the permissions; the result comes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
