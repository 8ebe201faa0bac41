/*
 * Holds the payment data for one order in several alternative forms: two plain strings, a
 * WxPayBean, and the nested FspayBean and MinpayWeixinBean records. Nothing here checks that only
 * one form is filled, so any field may be null and a reader must test the one it uses. Every field
 * is public and also has a getter and setter.
 */
package com.allevio.frame.mylibrary.bean;

public class PayBean {

    public String aliPayInfo;
    public WxPayBean wxPayInfo;

    public String aliPayInfoH5;
    /**
     * The field name keeps its capital F while the accessors are getFspay and setFspay, so
     * JavaBeans introspection sees the property as fspay, and a mapping by field name sees Fspay.
     */
    public FspayBean Fspay;
    public MinpayWeixinBean minpayweixin;

    public String getAliPayInfo() {
        return aliPayInfo;
    }

    public WxPayBean getWxPayInfo() {
        return wxPayInfo;
    }

    public String getAliPayInfoH5() {
        return aliPayInfoH5;
    }

    public FspayBean getFspay() {
        return Fspay;
    }

    public MinpayWeixinBean getMinpayweixin() {
        return minpayweixin;
    }

    public void setAliPayInfo(String aliPayInfo) {
        this.aliPayInfo = aliPayInfo;
    }

    public void setWxPayInfo(WxPayBean wxPayInfo) {
        this.wxPayInfo = wxPayInfo;
    }

    public void setAliPayInfoH5(String aliPayInfoH5) {
        this.aliPayInfoH5 = aliPayInfoH5;
    }

    public void setFspay(FspayBean Fspay) {
        this.Fspay = Fspay;
    }

    public void setMinpayweixin(MinpayWeixinBean minpayweixin) {
        this.minpayweixin = minpayweixin;
    }

    /**
     * Payment result record; every value, amount included, is a String, so any arithmetic first
     * needs explicit parsing, and that parsing can throw on non-numeric text.
     */
    public static class FspayBean {

        public String amount;
        public String notifyUrl;
        public String resultcode;
        public String orderNo;
        public String resultmessage;
        public String payUrl;

        public String getAmount() {
            return amount;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public String getResultcode() {
            return resultcode;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getResultmessage() {
            return resultmessage;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public void setResultcode(String resultcode) {
            this.resultcode = resultcode;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setResultmessage(String resultmessage) {
            this.resultmessage = resultmessage;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }

    /**
     * Two-string record, weixinminiid and paystring, with plain accessors and no checks on set.
     */
    public static class MinpayWeixinBean {

        public String weixinminiid;
        public String paystring;

        public String getWeixinminiid() {
            return weixinminiid;
        }

        public String getPaystring() {
            return paystring;
        }

        public void setWeixinminiid(String weixinminiid) {
            this.weixinminiid = weixinminiid;
        }

        public void setPaystring(String paystring) {
            this.paystring = paystring;
        }
    }
}
