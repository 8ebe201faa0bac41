/*
 * Serializable aggregate for a home-screen payload: a UserBean, link and share blocks borrowed
 * from UserInfoBean, and a paged list of entries in heart_list. Every nested type here, and each
 * type those reference, implements Serializable, which Java serialization of a HomeBean needs;
 * adding a field of a non-Serializable type would make writing the object throw
 * NotSerializableException. Values are public and also mirrored by getters and setters, so either
 * route reads the same field.
 */
package com.allevio.frame.mylibrary.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBean implements Serializable {

    /**
     * Primitive int, so a missing value reads as 0 rather than null.
     */
    public int alarm;
    /**
     * Held as String rather than boolean, so the value is whatever text was set, or null.
     */
    public String ishowad;
    public String ishowdemo;
    public UserBean userinfo;
    /**
     * Nested types declared in UserInfoBean, so changing LinkBean or ShareBean there also changes
     * this payload.
     */
    public UserInfoBean.LinkBean link;
    public UserInfoBean.ShareBean share;
    public HomeDetailsBean heart_list;

    public int getAlarm() {
        return alarm;
    }

    public UserInfoBean.LinkBean getLink() {
        return link;
    }

    public UserInfoBean.ShareBean getShare() {
        return share;
    }


    public String getIshowad() {
        return ishowad;
    }

    public String getIshowdemo() {
        return ishowdemo;
    }

    public UserBean getUserinfo() {
        return userinfo;
    }

    public HomeDetailsBean getHeart_list() {
        return heart_list;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }

    public void setIshowad(String ishowad) {
        this.ishowad = ishowad;
    }

    public void setIshowdemo(String ishowdemo) {
        this.ishowdemo = ishowdemo;
    }

    public void setUserinfo(UserBean userinfo) {
        this.userinfo = userinfo;
    }

    public void setLink(UserInfoBean.LinkBean link) {
        this.link = link;
    }

    public void setShare(UserInfoBean.ShareBean share) {
        this.share = share;
    }

    public void setHeart_list(HomeDetailsBean heart_list) {
        this.heart_list = heart_list;
    }

    /**
     * One page of entries: lastepage is an int that defaults to 0, and list holds the ListBean
     * items and stays null if never set.
     */
    public static class HomeDetailsBean implements Serializable {
        public int getLastepage() {
            return lastepage;
        }

        public int lastepage;
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }


        public void setLastepage(int lastepage) {
            this.lastepage = lastepage;
        }


        public void setList(List<ListBean> list) {
            this.list = list;
        }


    }


    /**
     * Single entry with location data; latitude and longitude are primitive doubles, so an absent
     * coordinate reads as 0.0, not null. The same class is the element type of
     * MyCarePeopleBean.data.
     */
    public static class ListBean implements Serializable{

        public String id;
        public String heart_uid;
        public String baidu_sid;
        public String name;
        public String time;
        public double latitude;
        public double longitude;
        public String address;
        public String tel;
        public String img;

        public String getId() {
            return id;
        }

        public String getHeart_uid() {
            return heart_uid;
        }

        public String getBaidu_sid() {
            return baidu_sid;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }

        public String getImg() {
            return img;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setHeart_uid(String heart_uid) {
            this.heart_uid = heart_uid;
        }

        public void setBaidu_sid(String baidu_sid) {
            this.baidu_sid = baidu_sid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
