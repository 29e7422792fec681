/*
 * Runs a four-digit numeric keypad in one of three modes, chosen from the "ManagerType" intent
 * extra. With no extras, the digits are checked against the stored password. "ChangePassword"
 * first checks the old password and then switches to set mode. "SetPassword" asks for a new
 * password twice; when both entries match, it stores the password through Singleton and shows a
 * dialog that closes the screen. Digits build up in passwordString, and every change redraws the
 * indicator dots and runs the length check.
 */
package com.elvarel.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvarel.app.base.BaseActivity;
import com.elvarel.app.databinding.ActivityPasswordBinding;
import com.elvarel.app.logic.Singleton;
import com.elvarel.app.utils.ToastyUtil;
import com.elvarel.app.view.PassWordDialog;

public class PasswordActivity extends BaseActivity {
    private ActivityPasswordBinding binding;
    /**
     * The current mode decides which branch processNumberData takes once four digits are entered.
     */
    private enum ManagerType {
        SetPassword(0, "设置密码"),
        ChangePassword(1, "更改密码"),
        InputPassword(2, "解锁密码");

        private int value;
        private String des;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        ManagerType(int value, String des) {
            this.value = value;
            this.des = des;
        }
    }
    /**
     * Holds the first entry of a new password until the confirmation entry is compared against it.
     * An empty value means the first entry has not been made yet.
     */
    String cacheInitPassword = "";
    private ManagerType managerType;

    /**
     * Digits typed so far. It is emptied after every four-digit check except a correct unlock.
     */
    private StringBuilder passwordString = new StringBuilder();

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding = ActivityPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvToolbar.setNavigationOnClickListener(view -> finish());

        binding.deleteBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                String kPass = Singleton.getInstance().getPassword();
                if (!TextUtils.isEmpty(kPass)) {
                    ToastyUtil.normalToast(PasswordActivity.this, "旧密码为: " + kPass);
                } else {
                    ToastyUtil.normalToast(PasswordActivity.this, "暂未设置密码");
                }
                return true;
            }
        });

        // Each keypad button is tagged with its row index followed by its column index. For
        // example, row 3 column 2 becomes "32", and itemClickListening treats that tag as delete.
        for (int i = 0; i < binding.numberView.getChildCount(); i++) {
            if (binding.numberView.getChildAt(i) instanceof LinearLayout) {
                LinearLayout childLayout = (LinearLayout) binding.numberView.getChildAt(i);
                for (int j = 0; j < childLayout.getChildCount(); j++) {
                    if (childLayout.getChildAt(j) instanceof TextView) {
                        TextView textView = (TextView) childLayout.getChildAt(j);
                        textView.setTag(String.valueOf(i) + String.valueOf(j));
                        textView.setOnClickListener(view -> {
                            itemClickListening((TextView) view);
                        });
                    }
                }
            }
        }
        resetAllData();
    }

    //数据初始化
    private void resetAllData() {
        cacheInitPassword = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String kType = bundle.getString("ManagerType");
            // An extra with any other value leaves managerType as it was. While it is null,
            // processNumberData only redraws the dots.
            if (kType.equals("ChangePassword")) {
                managerType = ManagerType.ChangePassword;
                binding.hintInputTitle.setText("请输入旧密码");
            } else if (kType.equals("SetPassword")) {
                managerType = ManagerType.SetPassword;
                binding.hintInputTitle.setText("请设置新密码");
            }
        } else {
            managerType = ManagerType.InputPassword;
            binding.hintInputTitle.setText("请输入4位相册密码");
        }
    }

    private void itemClickListening(TextView textView) {
        Log.e("tag is ", textView.getTag().toString() + " name is " + textView.getText());
        String kTag = String.valueOf(textView.getTag());

        switch (kTag) {
            case "32":
                // Delete removes the last digit. When nothing has been typed, the tap is ignored.
                if (passwordString.length() > 0) {
                    String kPass = this.passwordString.toString();
                    passwordString.delete(0, passwordString.length());
                    passwordString.append(kPass.substring(0, kPass.length() - 1));
                    processNumberData();
                }
                break;
            default:
                // Any other button appends its visible text as the next digit.
                passwordString.append(textView.getText());
                processNumberData();
                break;
        }

    }


    private void processNumberData() {
        changeItemState(passwordString.length());
        // The check runs once the length reaches four. A null mode skips it.
        if (passwordString.length() > 3 && managerType != null) {
            String sureStr  = passwordString.toString();
            if (managerType == ManagerType.InputPassword) {
                // A wrong unlock code clears the input. A correct one leaves the screen as it is.
                if (!Singleton.getInstance().getPassword().equals(sureStr)) {
                    ToastyUtil.normalToast(this, "密码不正确,请重新输入");
                    //清理所有数据
                    clearAllNumber();
                }
            } else if (managerType == ManagerType.ChangePassword) {
                if (!Singleton.getInstance().getPassword().equals(sureStr)) {
                    ToastyUtil.normalToast(this, "密码不正确,请重新输入");
                    //清理所有数据
                    clearAllNumber();
                } else {
                    // When the old password matches, the screen moves on to a fresh two-step set
                    // flow.
                    managerType = ManagerType.SetPassword;
                    binding.hintInputTitle.setText("请设置新密码");
                    cacheInitPassword = "";
                    clearAllNumber();
                }
            } else {
                if (cacheInitPassword.length() > 0) {
                    // When the two entries differ, both are discarded and the set flow starts
                    // again from the first entry.
                    if (!cacheInitPassword.equals(sureStr)) {
                        //数据都清理了
                        binding.hintInputTitle.setText("请设置新密码");
                        cacheInitPassword = "";
                        clearAllNumber();
                        //两次密码不证确
                        ToastyUtil.normalToast(this, "两次密码不一致,请重新设置");
                    } else {
                        if (managerType == ManagerType.SetPassword) {
                            //发起请求设置数据
                            setPasswordRequest(cacheInitPassword);
                        } else if (managerType == ManagerType.ChangePassword) {
                            //发起请求设置数据
                            setPasswordRequest(cacheInitPassword);
                        }
                    }
                } else {
                    // The first entry is stored and the keypad is cleared for the confirmation
                    // entry.
                    binding.hintInputTitle.setText("请输入确认密码");
                    cacheInitPassword = sureStr;
                    clearAllNumber();
                }
            }
        }
    }

    /**
     * With an empty buffer, processNumberData only resets the dots, so this indirect call does not
     * recurse.
     */
    private void clearAllNumber() {
        passwordString.delete(0, passwordString.length());
        processNumberData();
    }


    /**
     * The password is stored only locally, through Singleton. No network call happens here.
     */
    private void setPasswordRequest(String sureStr) {
        //密码本地存储
        Singleton.getInstance().setPassword(sureStr);
        //弹框提示成功
        setSuccess();
    }

    private void setSuccess() {
        PassWordDialog passWordDialog = new PassWordDialog(PasswordActivity.this);
        passWordDialog.builder().setOnSureClickListenter(new PassWordDialog.OnSureClickListenter() {
            @Override
            public void click() {
                finish();

            }
        }).show();
    }

    /**
     * Marks the first count TextView children as selected and clears the rest. For example, with
     * two digits typed, children 0 and 1 are selected.
     */
    private void changeItemState(int count) {
        for (int k = 0; k < binding.hiddeLayout.getChildCount(); k++) {
            if (binding.hiddeLayout.getChildAt(k) instanceof TextView) {
                TextView textView = (TextView) binding.hiddeLayout.getChildAt(k);
                if (k < count) {
                    textView.setSelected(true);
                } else {
                    textView.setSelected(false);
                }
            }
        }
    }

}
