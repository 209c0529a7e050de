// Stand-in for the AppCompat alert dialog and its builder: the platform AlertDialog underneath.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class b extends AlertDialog {
    protected b(Context context) {
        super(context);
    }

    /** The builder. */
    public static class a_2 {
        private final Context context;
        private CharSequence title, message;
        private View view;
        private boolean cancelable = true;
        private final CharSequence[] buttonTexts = new CharSequence[3];
        private final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];

        public a_2(Context context) {
            this.context = context;
        }

        /** Title. */
        public a_2 a(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Message. */
        public a_2 b(CharSequence message) {
            this.message = message;
            return this;
        }

        /** Positive button. */
        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(0, text, listener);
        }

        /** Negative button. */
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(1, text, listener);
        }

        /** Neutral button. */
        public a_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(2, text, listener);
        }

        private a_2 button(int index, CharSequence text, DialogInterface.OnClickListener listener) {
            buttonTexts[index] = text;
            buttonListeners[index] = listener;
            return this;
        }

        /** Whether Back and outside taps cancel the dialog. */
        public a_2 a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** The dialog's own view. */
        public a_2 b(View view) {
            this.view = view;
            return this;
        }

        /** Creates the dialog. */
        public b b() {
            b dialog = new b(context);
            dialog.setTitle(title);
            if (message != null) {
                dialog.setMessage(message);
            }
            if (view != null) {
                dialog.setView(view);
            }
            dialog.setCancelable(cancelable);
            int[] which = {BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL};
            for (int k = 0; k < 3; k++) {
                if (buttonTexts[k] != null) {
                    dialog.setButton(which[k], buttonTexts[k], buttonListeners[k]);
                }
            }
            return dialog;
        }

        /** Creates and shows the dialog. */
        public b c() {
            b dialog = b();
            dialog.show();
            return dialog;
        }
    }
}
