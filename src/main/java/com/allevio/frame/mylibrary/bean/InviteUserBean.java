/*
 * Simple record of baidu_sid, friendid and is_friend, each with a getter and setter.
 */
package com.allevio.frame.mylibrary.bean;

public class InviteUserBean {

    public String baidu_sid;
    public String friendid;
    /**
     * Int flag rather than boolean; when unset it reads as 0.
     */
    public int is_friend;

    public String getBaidu_sid() {
        return baidu_sid;
    }

    public String getFriendid() {
        return friendid;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setBaidu_sid(String baidu_sid) {
        this.baidu_sid = baidu_sid;
    }

    public void setFriendid(String friendid) {
        this.friendid = friendid;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

}
