/*
 * Stand-in for Toasty (es.dmoral.toasty), which no registry here serves. Each call makes a plain
 * Toast of the message; while queueing is off, a new toast cancels the one made before it.
 */
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    private static boolean allowQueue = true;
    private static Toast lastToast;

    public static Toast info(Context context, CharSequence message) {
        return make(context, message);
    }

    public static Toast error(Context context, CharSequence message) {
        return make(context, message);
    }

    public static Toast success(Context context, CharSequence message) {
        return make(context, message);
    }

    public static Toast warning(Context context, CharSequence message) {
        return make(context, message);
    }

    public static Toast normal(Context context, CharSequence message) {
        return make(context, message);
    }

    private static Toast make(Context context, CharSequence message) {
        // All kinds give the same plain short toast; Toasty tints each and adds an icon.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        if (!allowQueue && lastToast != null) {
            lastToast.cancel();
        }
        lastToast = toast;
        return toast;
    }

    public static class Config {

        private boolean allowQueue = true;

        public static Config getInstance() {
            return new Config();
        }

        public Config allowQueue(boolean allowQueue) {
            this.allowQueue = allowQueue;
            return this;
        }

        public void apply() {
            Toasty.allowQueue = allowQueue;
        }
    }
}
