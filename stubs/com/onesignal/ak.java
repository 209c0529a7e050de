// Stand-in for the push library's entry point: ak.b(context) gives a set-up builder that does nothing.
package com.onesignal;

import android.content.Context;

public class ak {
    public enum l {
        Notification
    }

    public static m b(Context context) {
        return new m();
    }

    public static class m {
        public m a(l display) {
            return this;
        }

        public m a(boolean value) {
            return this;
        }

        public void a() {
        }
    }
}
