package com.elvarel.app.api.model;

import java.io.Serializable;

/**
 * A way to pay: platformType 1 is WeChat, any other value a web payment.
 */
public class PayTypeModel implements Serializable {

    private String id;
    /**
     * Only 1 selects WeChat; every other value, unknown ones included, falls to web payment.
     */
    private int platformType;
    private String icon;

    public String getId() {
        return id;
    }

    public int getPlatformType() {
        return platformType;
    }

    public String getIcon() {
        return icon;
    }
}
