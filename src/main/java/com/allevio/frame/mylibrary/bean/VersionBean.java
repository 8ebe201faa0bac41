/*
 * Data holder for the answer of the version call: the offered version's code, title, notes text,
 * enforce flag and download url.
 */
package com.allevio.frame.mylibrary.bean;

/**
 * The newest app version the server offers. enforce 1 means the update cannot be skipped.
 */
public class VersionBean {

    public int versionCode;
    public String title;
    public String content;
    public int enforce;
    public String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getEnforce() {
        return enforce;
    }

    public String getUrl() {
        return url;
    }
}
