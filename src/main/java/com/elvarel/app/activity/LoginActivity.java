/*
 * Handles phone and password login. Three checks run in a fixed order: phone length, non-empty
 * password, and the agreement toggle. The first check that fails shows its toast and stops. If all
 * pass, the credentials go to phoneLogin. On code 200, the user, token and account are stored in
 * Singleton, and the VIP flag chooses between MemberActivity and MainActivity. Two links open the
 * agreement pages in WebActivity, using URLs held by Singleton.
 */
package com.elvarel.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elvarel.app.api.HttpYingTaoTools;
import com.elvarel.app.api.model.BaseModel;
import com.elvarel.app.api.model.LoginModel;
import com.elvarel.app.api.model.UserModel;
import com.elvarel.app.base.BaseActivity;
import com.elvarel.app.databinding.ActivityLoginBinding;
import com.elvarel.app.logic.Singleton;
import com.elvarel.app.utils.ToastyUtil;
import com.elvarel.app.view.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;

    /**
     * Starts false, and layoutCheck's click handler only ever replaces it with its negation, so it
     * is never null when unboxed by the login check.
     */
    private Boolean isRead = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Tapping the background hides the keyboard and clears focus from both fields, so no input
        // keeps the cursor.
        binding.contentLayout.setOnClickListener(view -> {
            hideAllKeyboard();
            binding.etPhoneView.clearFocus();
            binding.etPasswordView.clearFocus();
        });

        binding.tvLoginButton.setOnClickListener(view -> {
            String phone = binding.etPhoneView.getText().toString().trim();
            // Only the length is checked: the trimmed text must have exactly 11 characters, so a
            // 10-character entry is rejected, while an 11-character entry with letters passes.
            if (phone.length() != 11) {
                ToastyUtil.normalToast(LoginActivity.this, "请输入正确的手机号");
                return;
            }

            String password = binding.etPasswordView.getText().toString().trim();
            // The password only has to be non-empty after trimming, and the trimmed value is what
            // gets sent.
            if (TextUtils.isEmpty(password)) {
                ToastyUtil.normalToast(LoginActivity.this, "请设置正确的密码");
                return;
            }

            // The agreement check runs last, so an unchecked box is reported only once both fields
            // are valid.
            if (!isRead) {
                ToastyUtil.normalToast(LoginActivity.this, "请阅读并同意用户协议和隐私协议");
                return;
            }

            // The phone number is sent under "account", and the same value is stored as the
            // account after a successful login.
            Map<String, String> parameters = new HashMap<>();
            parameters.put("account", phone);
            parameters.put("password", password);
            // Shown just before the request; both consumers dismiss it.
            LoadingDialog.getInstance(LoginActivity.this).show();
            HttpYingTaoTools.init().phoneLogin(parameters)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseModel<LoginModel>>() {
                        @Override
                        public void accept(BaseModel<LoginModel> loginModel) throws Throwable {
                            LoadingDialog.getInstance(LoginActivity.this).dismiss();
                            if (loginModel.getCode() == 200) {
                                // 保存数据
                                UserModel userModel = loginModel.getData().getUser();
                                // The user is stored before the VIP check below, which reads it
                                // back through Singleton rather than from the response.
                                Singleton.getInstance().setUser(userModel);
                                String token = loginModel.getData().getToken();
                                Singleton.getInstance().setToken(token);
                                Singleton.getInstance().setAccount(phone);

                                // An isVip value of 0 goes to MemberActivity, and any other value
                                // goes to MainActivity. Both branches call finish, so Back does
                                // not return to the login form.
                                if (Singleton.getInstance().getUser().getIsVip() == 0){
                                    Intent intent = new Intent(LoginActivity.this, MemberActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else {
                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }else {
                                // On a refusal the server's message is shown, and the form stays
                                // filled so the user can retry.
                                ToastyUtil.normalToast(LoginActivity.this, loginModel.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            LoadingDialog.getInstance(LoginActivity.this).dismiss();
                            // Request errors show a fixed network message; the entered phone and
                            // password are kept.
                            ToastyUtil.normalToast(LoginActivity.this, "网络异常!");
                        }
                    });

        });

        // 勾选
        binding.layoutCheck.setOnClickListener(view -> {
            // Flips the flag and mirrors it into the check view, so the visible box and the login
            // check always agree.
            isRead = !isRead;
            binding.ctCheckView.setChecked(isRead);
        });

        binding.tvServiceView.setOnClickListener(view -> {
            // The agreement URL comes from Singleton; WebActivity receives it and the page title
            // together in one Bundle.
            String serviceProtocal = Singleton.getInstance().getServiceProtocal();
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户协议");
            bundle.putString("url", serviceProtocal);
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        binding.tvPrivateView.setOnClickListener(view -> {
            // Same pattern as the user agreement link, but with the privacy URL and its own title.
            String privateProtocal = Singleton.getInstance().getPrivateProtocal();
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私协议");
            bundle.putString("url", privateProtocal);
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        });

    }
}
