/*
 * Serializable pair of strings, mobile and verify_list, with plain accessors and a readable
 * toString.
 */
package com.allevio.frame.mylibrary.bean;

import java.io.Serializable;

public class CodeBean implements Serializable {

    public String mobile;
    public String verify_list;

    public String getMobile() {
        return mobile;
    }

    public String getVerify_list() {
        return verify_list;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerify_list(String verify_list) {
        this.verify_list = verify_list;
    }


    /**
     * Wraps each value in single quotes; a null field prints as the text null, for example
     * CodeBean{mobile='null', verify_list='x'}.
     */
    @Override
    public String toString() {
        return "CodeBean{" +
                "mobile='" + mobile + '\'' +
                ", verify_list='" + verify_list + '\'' +
                '}';
    }
}
