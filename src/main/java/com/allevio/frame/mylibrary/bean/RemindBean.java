/*
 * Flat record for one reminder: seven String fields holding an id, remind_name, remind_icon, the
 * heart_uid and heart_name values, a head picture and a time. time is a String, so ordering or
 * comparing reminders by it needs parsing first.
 */
package com.allevio.frame.mylibrary.bean;

public class RemindBean {

    public String id;
    public String remind_name;
    public String remind_icon;
    /**
     * String, the same type as HomeBean.ListBean.heart_uid, so the two can be compared with equals
     * without conversion.
     */
    public String heart_uid;
    public String heart_name;
    public String headpic;
    public String time;

    public String getId() {
        return id;
    }

    public String getRemind_name() {
        return remind_name;
    }

    public String getRemind_icon() {
        return remind_icon;
    }

    public String getHeart_uid() {
        return heart_uid;
    }

    public String getHeart_name() {
        return heart_name;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getTime() {
        return time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemind_name(String remind_name) {
        this.remind_name = remind_name;
    }

    public void setRemind_icon(String remind_icon) {
        this.remind_icon = remind_icon;
    }

    public void setHeart_uid(String heart_uid) {
        this.heart_uid = heart_uid;
    }

    public void setHeart_name(String heart_name) {
        this.heart_name = heart_name;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
