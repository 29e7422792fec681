/*
 * Builds a centred input dialog with an optional title, user id, mobile and verification code
 * rows, plus a save button. The constructor inflates the view binding and reads the screen size;
 * builder() then creates the Dialog and wires the text watchers, and it must run before show().
 * The set*Title methods fill in texts and only raise flags, which setLayout() turns into
 * visibility when show() is called. Typed text goes to whichever input listener is set at the
 * moment of the edit.
 */
package com.elvarel.app.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvarel.app.R;
import com.elvarel.app.databinding.DialogEdittextBinding;

public class EditAlertDialog {
    private Context context;
    private Dialog dialog;
    private DisplayMetrics displayMetrics;
    private LinearLayout lLayout_bg;
    private ConstraintLayout layout_user_id;
    private ConstraintLayout layout_user_mobile;
    private ConstraintLayout layout_vcode;

    /**
     * The setters raise these flags and only setLayout() reads them; each row stays hidden unless
     * its setter was called before show().
     */
    private boolean showTitle = false;
    private boolean showDes = false;
    private boolean showNameOrId = false;
    private boolean showMobile = false;
    private boolean showVCode = false;
    private boolean showVCodeBtn = false;
    private OnSaveClickListenter onSaveClickListenter;
    private OnUserIdInputListenter userIdInputListenter;
    private OnMobileInputListenter mobileInputListenter;
    public OnVCodeInputListenter vCodeInputListenter;
    DialogEdittextBinding binding;

    /**
     * The text watchers read the listeners at edit time, so these setters work whether they are
     * called before or after builder().
     */
    public EditAlertDialog setUserIdInputListenter(OnUserIdInputListenter userIdInputListenter) {
        this.userIdInputListenter = userIdInputListenter;
        return this;
    }

    public EditAlertDialog setMobileInputListenter(OnMobileInputListenter mobileInputListenter) {
        this.mobileInputListenter = mobileInputListenter;
        return this;
    }

    public EditAlertDialog setvCodeInputListenter(OnVCodeInputListenter vCodeInputListenter) {
        this.vCodeInputListenter = vCodeInputListenter;
        return this;
    }

    public EditAlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Inflating here rather than in builder() lets the text setters write to the binding
        // before builder() is called.
        binding = DialogEdittextBinding.inflate(LayoutInflater.from(context));
    }

    public EditAlertDialog builder() {
        View view = binding.getRoot();
        // These fields and dialog stay null until this method runs; setLayout(), show() and
        // clickDismiss() all depend on them.
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        layout_user_id = view.findViewById(R.id.layout_user_id);
        layout_user_mobile = view.findViewById(R.id.layout_user_mobile);
        layout_vcode = view.findViewById(R.id.layout_vcode);
        dialog = new Dialog(context, R.style.style_service_dialog);
        dialog.setContentView(view);
        // The card is 85% of the screen width, e.g. 1080 px gives 918 px, and its height fits its
        // content.
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
        addTextInputChangeLister();
        return this;
    }

    public EditAlertDialog setTitle(String title) {
        showTitle = true;
        binding.alTitle.setText(title);
        return this;
    }

    public EditAlertDialog setUserIdTitle(String des, String hint) {
        showNameOrId = true;
        binding.userIdKey.setText(des);
        binding.userIdValue.setHint(hint);
        return this;
    }

    public EditAlertDialog setUserMobileTitle(String des, String hint) {
        showMobile = true;
        binding.userMobileKey.setText(des);
        binding.userMobileValue.setHint(hint);
        return this;
    }

    public EditAlertDialog setVCodeTitle(String des, String hint) {
        showVCode = true;
        binding.vcodeKey.setText(des);
        binding.vcodeValue.setHint(hint);
        return this;
    }


    /**
     * The click handler captures the listener passed in here and hands it this dialog, so the
     * callback can read inputs and call clickDismiss() itself; the dialog does not close on its
     * own.
     */
    public EditAlertDialog setSaveButton(String text, OnSaveClickListenter onSaveClickListenter) {
        binding.alSaveBtn.setText(text);
        binding.alSaveBtn.setOnClickListener(v -> {
            if (onSaveClickListenter != null) {
                onSaveClickListenter.clickSave(EditAlertDialog.this);
            }
        });
        return this;
    }

    private void setLayout() {
        if (showTitle) {
            binding.alTitle.setVisibility(View.VISIBLE);
        } else {
            // A hidden title uses INVISIBLE so its space is kept, while the input rows use GONE
            // and collapse.
            binding.alTitle.setVisibility(View.INVISIBLE);
        }
        if (showNameOrId) {
            layout_user_id.setVisibility(View.VISIBLE);
        } else {
            layout_user_id.setVisibility(View.GONE);
        }
        if (showMobile) {
            layout_user_mobile.setVisibility(View.VISIBLE);
        } else {
            layout_user_mobile.setVisibility(View.GONE);
        }
        if (showVCode) {
            layout_vcode.setVisibility(View.VISIBLE);
        } else {
            layout_vcode.setVisibility(View.GONE);
        }
        if (showVCodeBtn) {
            binding.vcodeBtn.setVisibility(View.VISIBLE);
        } else {
            binding.vcodeBtn.setVisibility(View.GONE);
        }
    }

    public void show() {
        // Visibility is applied on every show, so flags raised between two show() calls take
        // effect on the next one.
        setLayout();
        dialog.show();
    }

    public void clickDismiss() {
        dialog.dismiss();
    }


    /**
     * Each watcher passes on the full text after every change; if the listener is null, the edit
     * is simply dropped.
     */
    private void addTextInputChangeLister() {
        binding.userIdValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (userIdInputListenter != null) {
                    userIdInputListenter.onEdit(s.toString());
                }
            }
        });
        binding.userMobileValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mobileInputListenter != null) {
                    // The mobile callback takes a second argument for a code, but this watcher
                    // always passes null there.
                    mobileInputListenter.onEdit(s.toString(), null);
                }
            }
        });
        binding.vcodeValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (vCodeInputListenter != null) {
                    vCodeInputListenter.onEdit(s.toString());
                }
            }
        });
    }

    public interface OnSaveClickListenter {
        void clickSave(EditAlertDialog dialog);
    }

    public interface OnUserIdInputListenter {
        void onEdit(String mobile);
    }

    public interface OnMobileInputListenter {
        void onEdit(String mobile, String vcode);
    }

    public interface OnVCodeInputListenter {
        void onEdit(String vcode);
    }
}
