/*
 * Pairs a baidu_sid string with a list of HomeBean.ListBean entries, so any change to that nested
 * class changes what this list holds.
 */
package com.allevio.frame.mylibrary.bean;

import java.util.List;

public class MyCarePeopleBean {

    public String baidu_sid;
    public List<HomeBean.ListBean> data;

    public String getBaidu_sid() {
        return baidu_sid;
    }

    public List<HomeBean.ListBean> getData() {
        return data;
    }

    public void setBaidu_sid(String baidu_sid) {
        this.baidu_sid = baidu_sid;
    }

    public void setData(List<HomeBean.ListBean> data) {
        this.data = data;
    }

}
