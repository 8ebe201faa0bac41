/*
 * Data holder for the alarm-contact list: each row has an id and a phone number, both kept as
 * strings as they arrive.
 */
package com.allevio.frame.mylibrary.bean;

import java.util.List;

/**
 * The one-key alarm contacts of the user.
 */
public class AkeyAlarmBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String id;
        public String tel;

        public String getId() {
            return id;
        }

        public String getTel() {
            return tel;
        }
    }
}
