/*
 * Builds a request signature from four parameters and an app key, and makes random nonce strings
 * to send with it.
 */
package com.elvarel.app.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;

public class SignUtil {

    public static final String APP_KEY = "YOUR_APP_KEY";


    /**
     * Sign notice: Need to be in alphabetical order!
     */
    public static String getFormDataParamMD5(String appId, String appChannel,
                                             String nonceStr, String timeStamp) {

        SortedMap<String, String> params = new TreeMap<>();
        params.put("appId", appId);
        params.put("timeStamp", timeStamp);
        params.put("appChannel", appChannel);
        params.put("nonceStr", nonceStr);

        // Keys come out in alphabetical order: appChannel, appId, nonceStr, timeStamp. With values
        // c, a, n and t the string becomes appChannel=c&appId=a&nonceStr=n&timeStamp=t& and any
        // null or empty value is left out entirely.
        List<String> list = new ArrayList<>(params.keySet());
        Collections.sort(list);

        StringBuilder sb = new StringBuilder();
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String key = it.next();// 获取key
            String value = params.get(key);
            if (value != null && value.length() > 0) {
                sb.append(key + "=" + value + "&");
            }
        }
        try {

            // The MD5 of APP_KEY goes after the trailing ampersand, and the whole string is hashed
            // again; any hashing failure gives an empty signature.
            sb.append(MD5Utils.md5(APP_KEY, "UTF-8"));
            return MD5Utils.md5(sb.toString(), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @return NonceStr Example:f687bf6f65d611e6b22609fc1754c0fc
     */
    public static String generateNonceStr() {
        String str = UUID.randomUUID().toString();
        // A UUID string is 36 characters with four hyphens, so removing them leaves 32 hex
        // characters and the substring keeps all of them.
        return str.replaceAll("-", "").substring(0, 32);
    }
}
