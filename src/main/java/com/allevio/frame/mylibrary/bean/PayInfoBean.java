/*
 * Price-list payload: InfoBean carries display flags as strings, intro is a list of text lines,
 * and list holds the selectable ListBean options. alarm is a String here, unlike the int alarm in
 * HomeBean, and has no accessor, so it is reached only as a public field. No class here implements
 * Serializable.
 */
package com.allevio.frame.mylibrary.bean;

import java.util.List;

public class PayInfoBean {

    public InfoBean info;
    public String alarm;
    public List<String> intro;
    public List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<String> getIntro() {
        return intro;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setIntro(List<String> intro) {
        this.intro = intro;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Eight String flags, but only the four show_alipay and show_wechat ones have getters and
     * setters; the four show_FS fields are read and written directly as public fields.
     */
    public static class InfoBean {

        public String show_alipay;
        public String show_alipay_discounts;
        public String show_wechat;
        public String show_wechat_discounts;
        public String show_FSalipay;
        public String show_FSwechat;
        public String show_FSalipay_discounts;
        public String show_FSwechat_discounts;

        public String getShow_alipay() {
            return show_alipay;
        }

        public String getShow_alipay_discounts() {
            return show_alipay_discounts;
        }

        public String getShow_wechat() {
            return show_wechat;
        }

        public String getShow_wechat_discounts() {
            return show_wechat_discounts;
        }

        public void setShow_alipay(String show_alipay) {
            this.show_alipay = show_alipay;
        }

        public void setShow_alipay_discounts(String show_alipay_discounts) {
            this.show_alipay_discounts = show_alipay_discounts;
        }

        public void setShow_wechat(String show_wechat) {
            this.show_wechat = show_wechat;
        }

        public void setShow_wechat_discounts(String show_wechat_discounts) {
            this.show_wechat_discounts = show_wechat_discounts;
        }
    }

    /**
     * One price option: cost_price and price are ints that default to 0, while sell, select and
     * activity stay as text. intro here is a single String, whereas PayInfoBean.intro is a list.
     */
    public static class ListBean {

        public String sell;
        public int cost_price;
        public String id;
        public int price;
        public String intro;
        public String select;
        public String activity;

        public String getSell() {
            return sell;
        }

        public int getCost_price() {
            return cost_price;
        }

        public String getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public String getIntro() {
            return intro;
        }

        public String getSelect() {
            return select;
        }

        public String getActivity() {
            return activity;
        }

        public void setSell(String sell) {
            this.sell = sell;
        }

        public void setCost_price(int cost_price) {
            this.cost_price = cost_price;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setSelect(String select) {
            this.select = select;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }
    }
}
