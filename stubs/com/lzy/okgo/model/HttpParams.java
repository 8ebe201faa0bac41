// Replacement for OkGo's HttpParams (com.lzy.okgo.model, not served): the form fields of a request,
// in insertion order.
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {

    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    /** Sets key to value, replacing an earlier value; null is sent as an empty string. */
    public void put(String key, String value) {
        List<String> values = new ArrayList<>();
        values.add(value == null ? "" : value);
        urlParamsMap.put(key, values);
    }
}
