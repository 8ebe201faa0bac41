/*
 * Reads a typed object from a JSON stream using one shared Gson instance.
 */
package com.allevio.frame.mylibrary.net;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * Gson reading for the converters.
 */
public class Convert {

    /**
     * Gson instances are thread-safe, so one static instance serves every call.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(JsonReader reader, Type type) {
        return GSON.fromJson(reader, type);
    }
}
