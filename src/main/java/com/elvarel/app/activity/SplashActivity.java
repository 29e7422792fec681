/*
 * Shows a full-screen splash for one second, then routes the user. If Singleton holds no stored
 * consent value, a ServiceDialog asks for it: confirming stores "true" and continues, and
 * cancelling closes the screen. Once consent exists, startActivity picks the next screen from the
 * stored token and the user's VIP flag, and finishes the splash so Back cannot return to it.
 */
package com.elvarel.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.elvarel.app.databinding.ActivitySplashBinding;
import com.elvarel.app.logic.Singleton;
import com.elvarel.app.view.ServiceDialog;

public class SplashActivity extends AppCompatActivity {

    ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The 1000 ms delay keeps the splash visible before any routing; Handler() binds to the
        // current thread's looper, so the check runs on the main thread.
        new Handler().postDelayed(() -> checkAccountAuth(), 1000);
    }

    private void checkAccountAuth() {
        if (!TextUtils.isEmpty(Singleton.getInstance().getUserAuth())) {

            startActivity();
            return;
        }

        new ServiceDialog(this, SplashActivity.this).builder()
                .setmOnSureClickListener(new ServiceDialog.OnSureClickListener() {
            @Override
            public void onSureClick() {
                Singleton.getInstance().setUserAuth("true");
                startActivity();
            }
        }).setmOnCancelClickListener(new ServiceDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                finish();
            }
        }).show();
    }

    private void startActivity() {
        // Check order matters: with no token the user goes to login before the user object is ever
        // read; with a token, isVip 0 leads to the membership screen and anything else to
        // MainActivity.
        if (TextUtils.isEmpty(Singleton.getInstance().getToken())){
            Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        if (Singleton.getInstance().getUser().getIsVip() == 0) {
            Intent intent = new Intent(SplashActivity.this, MemberActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
