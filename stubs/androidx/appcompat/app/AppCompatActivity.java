// Stand-in for AppCompatActivity: the AppCompat activity stand-in (c) under its long names.
package androidx.appcompat.app;

import android.widget.Toolbar;

public class AppCompatActivity extends c {
    public void setSupportActionBar(Toolbar toolbar) {
        a(toolbar);
    }

    public a getSupportActionBar() {
        return f();
    }
}
