/*
 * Base for full-screen screens: onCreate sets the fullscreen flag, then calls the initView hook
 * where subclasses build their views; onDestroy calls LoadingDialog.setInstance.
 */
package com.elvarel.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.elvarel.app.view.LoadingDialog;

public class BaseActivity  extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // initView runs after the window flags are set, so subclasses calling setContentView here
        // get the fullscreen window.
        initView(savedInstanceState);
    }

    public void initView(Bundle savedInstanceState) {

    }

    public void hideAllKeyboard() {
        // Hides the keyboard only when the soft-input mode is not state-hidden and a view has
        // focus, because the window token comes from that focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadingDialog.setInstance();
    }
}
