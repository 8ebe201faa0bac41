/*
 * Flat record for one location entry with a user's details: ten String fields, each with a getter
 * and setter. Even id, pointid, power and mode are strings, so numeric checks need parsing, and an
 * unset value is null rather than 0.
 */
package com.allevio.frame.mylibrary.bean;

public class PositionAppointBean {

    /**
     * String here, while UserBean stores baidu_sid as a long, so converting between the two needs
     * parsing.
     */
    public String baidu_sid;
    public String headpic;
    /**
     * Kept as raw text; no range or allowed values are enforced on set.
     */
    public String power;
    public String pointid;
    public String name;
    public String address;
    public String id;
    public String utel;
    public String mode;
    public String nickname;

    public String getBaidu_sid() {
        return baidu_sid;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getPower() {
        return power;
    }

    public String getPointid() {
        return pointid;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getUtel() {
        return utel;
    }

    public String getMode() {
        return mode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setBaidu_sid(String baidu_sid) {
        this.baidu_sid = baidu_sid;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUtel(String utel) {
        this.utel = utel;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
