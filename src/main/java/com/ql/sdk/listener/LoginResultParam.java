/*
 * Holds a login result as plain fields with getters and setters. The tests expect code 1, a
 * username and a non-empty token on success.
 */
package com.ql.sdk.listener;

/**
 * What a successful login hands the game.
 */
public class LoginResultParam {
    private int code;
    private String msg;
    /**
     * This is the sign-in token; GameActivity only prints it.
     */
    private String token;
    private String username;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
