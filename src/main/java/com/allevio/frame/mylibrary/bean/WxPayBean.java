/*
 * Data holder for the pay parameters the server returns, one string per field of the app-pay
 * request, timestamp included.
 */
package com.allevio.frame.mylibrary.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The fields of a WeChat app-pay request, as the server hands them over.
 */
public class WxPayBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword and cannot name a field, so this annotation maps the JSON key
     * package onto packageValue.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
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
