/*
 * Shows centred Toasty toasts in five styles; each method builds the styled toast, moves it to the
 * middle of the screen and shows it at once.
 */
package com.elvarel.app.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public class ToastyUtil {

    public static long TIME_DURATION = 3000;
    public static long CURRENT_TIME = 0;
    static {
        Toasty.Config.getInstance()
                .allowQueue(false) // optional (prevents several Toastys from queuing)
                .apply(); // required
    }

    public static String lastContent;

    public static void infoToast(Context context, String msg) {
        Toast toast = Toasty.info(context, msg);
        // Gravity.CENTER with zero offsets replaces the toast's default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void errorToast(Context context, String msg) {
        Toast toast = Toasty.error(context, msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void succeedToast(Context context, String msg) {
        Toast toast = Toasty.success(context, msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void warningToast(Context context, String msg) {
        Toast toast = Toasty.warning(context, msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void normalToast(Context context, String msg) {
        Toast toast = Toasty.normal(context, msg);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
