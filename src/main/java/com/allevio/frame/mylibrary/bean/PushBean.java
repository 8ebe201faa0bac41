/*
 * Two string lists, open and close, held by reference through the setters; each stays null until
 * set.
 */
package com.allevio.frame.mylibrary.bean;

import java.util.List;

public class PushBean {

    public List<String> open;
    public List<String> close;

    public List<String> getOpen() {
        return open;
    }

    public List<String> getClose() {
        return close;
    }

    public void setOpen(List<String> open) {
        this.open = open;
    }

    public void setClose(List<String> close) {
        this.close = close;
    }
}
