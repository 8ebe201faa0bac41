/*
 * Server-error exception: its message is a JSON code/msg string, parsed back into a CjResponse for
 * getErrorBean.
 */
package com.allevio.frame.mylibrary.net;

import com.google.gson.Gson;

public class MyException extends IllegalStateException {

    public CjResponse errorBean;

    public MyException(String json) {
        super(json);
        errorBean = new Gson().fromJson(json, CjResponse.class);
    }

    public CjResponse getErrorBean() {
        return errorBean;
    }
}
