/*
 * One page of message entries: lastepage plus a list of nested ListBean records, each with an int
 * id and an int state. Unlike the types in HomeBean, neither class here implements Serializable.
 */
package com.allevio.frame.mylibrary.bean;

import java.util.List;

public class MsgBean {

    /**
     * Primitive int, defaulting to 0 when absent.
     */
    public int lastepage;
    public List<ListBean> list;

    public int getLastepage() {
        return lastepage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setLastepage(int lastepage) {
        this.lastepage = lastepage;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A different class from HomeBean.ListBean despite the same simple name; qualify it as
     * MsgBean.ListBean to avoid mixing the two.
     */
    public static class ListBean {

        public int id;
        public String niname;
        public String headpic;
        public String tel;
        public String remark;
        /**
         * Int, so an unset state reads as 0.
         */
        public int state;

        public String getHeadpic() {
            return headpic;
        }

        public int getId() {
            return id;
        }

        public String getNiname() {
            return niname;
        }

        public String getRemark() {
            return remark;
        }

        public int getState() {
            return state;
        }

        public String getTel() {
            return tel;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNiname(String niname) {
            this.niname = niname;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
