/*
 * Caches one SPUtils per preference-file name, and each call reads or writes that file through the
 * application context. put stores String, Boolean, Integer, Long and Float natively and anything
 * else as its text. get converts whatever it finds to the type of the default, parsing text when
 * needed, so a value put as text can be read back as a number. A value that cannot be converted
 * gives the default.
 */
package com.allevio.frame.mylibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.allevio.www.kyx.commonality.WeiZhiApp;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences files by name. get() returns the stored value in the type of the default,
 * whatever type it was stored with.
 */
public class SPUtils {

    private static final String DEFAULT_FILE = "app_default";
    /**
     * Shared by all callers; getInstance is synchronized, so two threads asking for the same new
     * name get the same object.
     */
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private final String file;

    private SPUtils(String file) {
        this.file = file;
    }

    public static SPUtils getInstance() {
        return getInstance(DEFAULT_FILE);
    }

    public static synchronized SPUtils getInstance(String file) {
        SPUtils sp = INSTANCES.get(file);
        if (sp == null) {
            sp = new SPUtils(file);
            INSTANCES.put(file, sp);
        }
        return sp;
    }

    /**
     * Looked up on each call rather than held, so an instance keeps only the file name.
     */
    private SharedPreferences prefs() {
        return WeiZhiApp.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T def) {
        // Reading through getAll means the stored type need not match the default's type, which
        // getInt or getString would require.
        Object value = prefs().getAll().get(key);
        if (value == null) {
            return def;
        }
        if (def == null) {
            return (T) value;
        }
        try {
            String text = String.valueOf(value);
            if (def instanceof String) {
                return (T) text;
            } else if (def instanceof Boolean) {
                return (T) (value instanceof Boolean ? value : Boolean.valueOf(text));
            } else if (def instanceof Integer) {
                // Numbers are narrowed or widened directly and text is parsed: a stored Float 2.7
                // read with default 0 gives 2, a stored "12" gives 12, and "abc" gives back the
                // default.
                return (T) Integer.valueOf(value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(text));
            } else if (def instanceof Long) {
                return (T) Long.valueOf(value instanceof Number ? ((Number) value).longValue() : Long.parseLong(text));
            } else if (def instanceof Float) {
                return (T) Float.valueOf(value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(text));
            } else if (def instanceof Double) {
                return (T) Double.valueOf(value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(text));
            }
            // Any other default type gets the raw object, so a type mismatch only shows up as a
            // ClassCastException at the caller.
            return (T) value;
        } catch (RuntimeException e) {
            return def;
        }
    }

    /**
     * Doubles are kept as text (SharedPreferences has no double); null removes the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
