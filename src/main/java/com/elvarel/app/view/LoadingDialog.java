package com.elvarel.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.elvarel.app.R;
import com.elvarel.app.databinding.DialogLoadingBinding;

/**
 * The one loading dialog shown while a request runs. It is made for the context of the first
 * getInstance call and kept until setInstance drops it.
 */
public class LoadingDialog {

    private static LoadingDialog instance;

    private Dialog dialog;

    /**
     * Keeps the context from the first creation; contexts passed to later getInstance calls are
     * ignored until setInstance.
     */
    private LoadingDialog(Context context) {
        DialogLoadingBinding binding = DialogLoadingBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context, R.style.style_service_dialog);
        dialog.setContentView(binding.getRoot());
        // Back and outside taps cannot close it, so every show needs a matching dismiss().
        dialog.setCancelable(false);
    }

    public static LoadingDialog getInstance(Context context) {
        if (instance == null) {
            instance = new LoadingDialog(context);
        }
        return instance;
    }

    /**
     * Drops the shared dialog, dismissing it first so that it does not stay on screen.
     */
    public static void setInstance() {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }

    public void show() {
        // show and dismiss both check isShowing first, so repeated calls do nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
