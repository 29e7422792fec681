/*
 * Keeps the signed-in session and a few app settings (auth value, agreement URLs, token, user
 * profile, account and password) in the default MMKV store under fixed string keys. The class
 * holds no state beyond the lazily created instance, so every getter and setter reads or writes
 * MMKV directly and the values survive restarts. MMKV has to be initialized before any accessor
 * runs.
 */
package com.elvarel.app.logic;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.elvarel.app.api.model.UserModel;

public class Singleton {

    private static Singleton mInstance;

    public static Singleton getInstance() {
        // Double-checked locking: the outer null test skips the lock once the instance exists, and
        // the inner test stops two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (Singleton.class) {
                if (mInstance == null) {
                    mInstance = new Singleton();
                }
            }
        }
        return mInstance;
    }

    public String getUserAuth() {
        MMKV kv = MMKV.defaultMMKV();
        return kv.decodeString("userAuth");
    }

    public void setUserAuth(String userAuth) {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("userAuth", userAuth);
    }

    public String getPrivateProtocal() {
        MMKV kv = MMKV.defaultMMKV();
        return kv.decodeString("PrivateProtocal");
    }

    public void setPrivateProtocal(String url) {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("PrivateProtocal", url);
    }


    public String getServiceProtocal() {
        MMKV kv = MMKV.defaultMMKV();
        return kv.decodeString("ServiceProtocal");
    }

    public void setServiceProtocal(String url) {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("ServiceProtocal", url);
    }


    public String getToken() {
        MMKV kv = MMKV.defaultMMKV();
        String mToken = kv.decodeString("mToken");
        // A missing or empty stored token comes back as an empty string, unlike getUserAuth and
        // getAccount, which return whatever decodeString yields.
        return TextUtils.isEmpty(mToken) ? "" : mToken;
    }

    public void setToken(String token) {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("mToken", token);
    }

    public UserModel getUser() {
        MMKV kv = MMKV.defaultMMKV();
        String userString = kv.decodeString("UserModel");
        // An absent or empty entry, including the empty string that setUser(null) writes, yields a
        // fresh UserModel rather than null; otherwise the stored JSON is parsed with Gson.
        return TextUtils.isEmpty(userString) ? new UserModel() : new Gson().fromJson(userString, UserModel.class);
    }

    public void setUser(UserModel userModel) {
        MMKV kv = MMKV.defaultMMKV();
        if (userModel != null) {
            String userString = new Gson().toJson(userModel);
            kv.encode("UserModel", userString);
        } else {
            kv.encode("UserModel", "");
        }

    }

    public String getPassword() {
        MMKV kv = MMKV.defaultMMKV();
        String pwd = kv.decodeString("password");
        return TextUtils.isEmpty(pwd) ? "" : pwd;
    }

    public void setPassword(String pwd) {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("password", pwd);
    }

    public void setAccount(String account) {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("account", account);
    }

    public String getAccount() {
        MMKV kv = MMKV.defaultMMKV();
        String account = kv.decodeString("account");
        return account;
    }

    /**
     * Logs out by clearing the token and the user; the stored account and password stay in place.
     */
    public void exitCurrentAccount() {
        getInstance().setToken("");
        getInstance().setUser(null);
    }

    /**
     * Works like exitCurrentAccount but also blanks the account; the password is still kept.
     */
    public void deleteCurrentAccount() {
        getInstance().setToken("");
        getInstance().setAccount("");
        getInstance().setUser(null);
    }

}
