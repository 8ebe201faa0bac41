/*
 * Data holder for one entry of the reminder-icon list.
 */
package com.allevio.frame.mylibrary.bean;

/**
 * One reminder icon the user can pick; url is the image address.
 */
public class RemindLogoBean {

    public String url;

    public String getUrl() {
        return url;
    }
}
