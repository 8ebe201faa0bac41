/*
 * Data holder for one entry of the reminder-tips list that getRemindTips in OkGoUtils requests.
 */
package com.allevio.frame.mylibrary.bean;

import java.io.Serializable;

/**
 * One reminder tip: a name and an icon url. Serializable, so it can travel as an activity extra.
 */
public class TwoTipsBean implements Serializable {

    public String name;
    public String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
