/*
 * Presents an agreement dialog with links to the privacy and user agreements and with accept and
 * cancel buttons. The constructor only inflates the binding; builder() creates the Dialog,
 * positions its window and sets all click handlers, so it must run before show() or dismiss(). A
 * link tap opens WebActivity with a title and the URL stored in Singleton, and either button calls
 * its optional callback and then closes the dialog.
 */
package com.elvarel.app.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.elvarel.app.R;
import com.elvarel.app.activity.WebActivity;
import com.elvarel.app.databinding.DialogServiceBinding;
import com.elvarel.app.logic.Singleton;

public class ServiceDialog {
    private Context context;
    private Activity activity;
    private Dialog dialog;
    private DialogServiceBinding binding;
    public OnSureClickListener mOnSureClickListener;
    public OnCancelClickListener mOnCancelClickListener;
    private Display display;

    public OnSureClickListener getmOnSureClickListener() {
        return mOnSureClickListener;
    }

    public ServiceDialog setmOnSureClickListener(OnSureClickListener mOnSureClickListener) {
        this.mOnSureClickListener = mOnSureClickListener;
        return this;
    }

    public OnCancelClickListener getmOnCancelClickListener() {
        return mOnCancelClickListener;
    }

    public ServiceDialog setmOnCancelClickListener(OnCancelClickListener mOnCancelClickListener) {
        this.mOnCancelClickListener = mOnCancelClickListener;
        return this;
    }

    /**
     * The context inflates the layout and backs the Dialog, while the activity starts WebActivity
     * from the link handlers.
     */
    public ServiceDialog(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        binding = DialogServiceBinding.inflate(LayoutInflater.from(context));
    }

    public ServiceDialog builder() {
        LinearLayout layout = binding.getRoot();
        dialog = new Dialog(context, R.style.style_service_dialog);
        dialog.setContentView(layout);
        // Centres the window with zero offsets and lets its width follow the content instead of
        // the style's default.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        binding.privacyProtocal.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私协议");
            // The URL is read on every tap, so it reflects whatever setPrivateProtocal stored
            // last.
            bundle.putString("url", Singleton.getInstance().getPrivateProtocal());
            // Both link handlers pass the same two extras, title and url, and only their string
            // values differ.
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        });
        binding.userProtocal.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户协议");
            bundle.putString("url", Singleton.getInstance().getServiceProtocal());
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        });

        // Neither button lets the callback keep the dialog open: the callback runs and the dialog
        // is dismissed right after, whatever the callback did.
        binding.tvSureButton.setOnClickListener(v -> {
            if (mOnSureClickListener != null) {
                mOnSureClickListener.onSureClick();
            }
            dismiss();
        });
        binding.tvCancelButton.setOnClickListener(v -> {
            if (mOnCancelClickListener != null) {
                mOnCancelClickListener.onCancelClick();
            }
            dismiss();
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnSureClickListener {
        void onSureClick();
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }
}
