/*
 * Serializable holder for two int counts, a list of strings and a list of AppriseBean entries.
 */
package com.allevio.frame.mylibrary.bean;

import java.io.Serializable;
import java.util.List;

public class InteractionBean implements Serializable {

    public int vip_amount;
    public int user_amount;
    public List<String> userlist;
    public List<AppriseBean> apprise_list;
}
