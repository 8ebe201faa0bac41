/*
 * Data holder for responses that carry only a status; toCjResponse copies code and msg into an
 * envelope whose data fields stay unset.
 */
package com.allevio.frame.mylibrary.net;

/**
 * An envelope without data.
 */
public class SimpleResponse {
    public int code;
    public String msg;

    public CjResponse toCjResponse() {
        CjResponse response = new CjResponse();
        response.code = code;
        response.msg = msg;
        return response;
    }
}
