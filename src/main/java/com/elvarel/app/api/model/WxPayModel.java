/*
 * Read-only order data for a WeChat payment: every field is a String with a getter and no setter,
 * so the values are fixed once the object has been filled.
 */
package com.elvarel.app.api.model;

import java.io.Serializable;

/**
 * A WeChat order with the fields of the PayReq handed to the WeChat SDK.
 */
public class WxPayModel implements Serializable {

    /**
     * orderNo identifies the order itself, apart from the six fields after it; timestamp is also
     * kept as a String rather than a number.
     */
    private String orderNo;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
