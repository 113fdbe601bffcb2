/*
 * Carries a verification result: a code and message at the top level, with the age nested in a
 * DataBean. QILINSDKTest expects code 1 and age "18" for a verified adult.
 */
package com.ql.sdk.listener;

/**
 * A successful real-name verification, with the player's age in its data.
 */
public class VerifiedInfoResult {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The age is kept as a string, not a number, so callers parse it if they need arithmetic.
         */
        private String age;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }
    }
}
