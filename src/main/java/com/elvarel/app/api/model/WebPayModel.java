package com.elvarel.app.api.model;

import java.io.Serializable;

/**
 * A web order: the url to pay it at, and its payStatus when queried ("1" paid).
 */
public class WebPayModel implements Serializable {

    private String orderNo;
    private String payUrl;
    /**
     * Text, not a number: "1" means paid, so compare strings rather than parse.
     */
    private String payStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPayStatus() {
        return payStatus;
    }
}
