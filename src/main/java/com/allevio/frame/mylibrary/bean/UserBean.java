/*
 * Serializable user record reached from both HomeBean and UserInfoBean; every field is a String
 * except baidu_sid, which is a long.
 */
package com.allevio.frame.mylibrary.bean;

import java.io.Serializable;

public class UserBean implements Serializable {

    /**
     * exptime and monthly are plain text; no date or number format is parsed or checked here.
     */
    public String exptime;
    public String headpic;
    public String level;
    public String monthly;
    public String tel;
    public String uid;
    /**
     * Primitive long, so an absent value reads as 0; other beans hold baidu_sid as a String, and
     * Long.parseLong for that conversion throws NumberFormatException on non-numeric text.
     */
    public long baidu_sid;
    public String username;

    public String getExptime() {
        return exptime;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getLevel() {
        return level;
    }

    public String getMonthly() {
        return monthly;
    }

    public String getTel() {
        return tel;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public void setExptime(String exptime) {
        this.exptime = exptime;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMonthly(String monthly) {
        this.monthly = monthly;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getBaidu_sid() {
        return baidu_sid;
    }

    public void setBaidu_sid(long baidu_sid) {
        this.baidu_sid = baidu_sid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
