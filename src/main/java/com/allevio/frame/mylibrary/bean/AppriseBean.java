/*
 * Public-field record for one appraisal entry: id, niname, headpic, an int star count, text
 * content and a list of image strings.
 */
package com.allevio.frame.mylibrary.bean;

import java.util.List;

public class AppriseBean {

    public String id;
    public String niname;
    public String headpic;
    public int star;
    public String content;
    public List<String> images;


}
