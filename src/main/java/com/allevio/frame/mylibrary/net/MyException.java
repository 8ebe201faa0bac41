package com.allevio.frame.mylibrary.net;

import com.google.gson.Gson;

public class MyException extends IllegalStateException {

    public CjResponse errorBean;

    public MyException(String s) {
        super(s);
        errorBean = new Gson().fromJson(s, CjResponse.class);
    }

    public CjResponse getErrorBean() {
        return errorBean;
    }
}
