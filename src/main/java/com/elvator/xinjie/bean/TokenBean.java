package com.elvator.xinjie.bean;

/**
 * Login reply: the session token and the user id.
 */
public class TokenBean {

    private String token;
    private String uid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
