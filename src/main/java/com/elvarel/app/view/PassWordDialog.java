/*
 * Shows a single-button confirmation dialog built from an inflated layout. The constructor
 * inflates the binding and measures the screen; builder() creates the Dialog, sizes it and wires
 * the button, and it has to run before show() or clickDismiss().
 */
package com.elvarel.app.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elvarel.app.R;
import com.elvarel.app.databinding.ViewSetpwSuccessBinding;

public class PassWordDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private OnSureClickListenter onSureClickListenter;
    ViewSetpwSuccessBinding binding;

    public OnSureClickListenter getOnSureClickListenter() {
        return onSureClickListenter;
    }

    /**
     * The click handler reads this field when the button is tapped, so the listener may be set
     * before or after builder().
     */
    public PassWordDialog setOnSureClickListenter(OnSureClickListenter onSureClickListenter) {
        this.onSureClickListenter = onSureClickListenter;
        return this;
    }

    private DisplayMetrics displayMetrics;

    public PassWordDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        binding = ViewSetpwSuccessBinding.inflate(LayoutInflater.from(context));
    }

    public PassWordDialog builder() {
        View view = binding.getRoot();
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        dialog = new Dialog(context, R.style.style_service_dialog);
        dialog.setContentView(view);
        // Width is 85% of the screen, e.g. 1080 px becomes 918 px, and the height wraps the
        // content.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));

        // Tapping the button runs the optional callback first and then always closes the dialog.
        binding.pwSureBtn.setOnClickListener(v -> {
            if (onSureClickListenter != null) {
                onSureClickListenter.click();
            }
            clickDismiss();
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void clickDismiss() {
        dialog.dismiss();
    }


    public interface OnSureClickListenter {
        void click();
    }
}
