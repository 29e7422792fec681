/*
 * Holds a login answer's user and token, read only through the getters.
 */
package com.elvarel.app.api.model;

import java.io.Serializable;

public class LoginModel implements Serializable {

    private UserModel user;
    private String token;

    public UserModel getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }
}
