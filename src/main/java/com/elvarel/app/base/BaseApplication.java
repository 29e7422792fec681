/*
 * On process start it keeps itself in mContext and initializes MMKV storage. It then fills the
 * static request host, app id and channel that the HTTP client reads, and stores the privacy and
 * service agreement page addresses in Singleton.
 */
package com.elvarel.app.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tencent.mmkv.MMKV;
import com.elvarel.app.logic.Singleton;

public class BaseApplication extends Application {

    public static String APP_REQUEST_URL;
    public static String APP_REQUEST_APPID;
    public static String APP_REQUEST_CHANNEL;

    private static BaseApplication instance;
    public static BaseApplication mContext;

    public static synchronized BaseApplication getInstance() {
        if (instance == null) {
            instance = new BaseApplication();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = this;

        MMKV.initialize(this);

        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            // The channel comes from the manifest meta-data; if the package lookup throws
            // NameNotFoundException, all three request fields stay null.
            String channel = appInfo.metaData.getString("UMENG_CHANNEL_VALUE");

            APP_REQUEST_CHANNEL = channel;//渠道
            APP_REQUEST_URL = "backend.example";//请求地址
            APP_REQUEST_APPID = "195";//appid

            // Both agreement addresses are the protocol path plus channel plus a fixed file name,
            // so channel "abc" yields the page "abcyingtao1.html".
            String protocolUrl = "https://" + BaseApplication.APP_REQUEST_URL + "/static/protocal/" + BaseApplication.APP_REQUEST_APPID + "/";
            Singleton.getInstance().setPrivateProtocal(protocolUrl + APP_REQUEST_CHANNEL +"yingtao1.html");
            Singleton.getInstance().setServiceProtocal(protocolUrl + APP_REQUEST_CHANNEL +"yingtao1.html");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
