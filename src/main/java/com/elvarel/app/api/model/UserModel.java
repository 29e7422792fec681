/*
 * Serializable holder for an account name and a VIP flag; the splash treats isVip 0 as not a
 * member.
 */
package com.elvarel.app.api.model;

import java.io.Serializable;

public class UserModel implements Serializable {

    private String account;
    private int isVip;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

}
