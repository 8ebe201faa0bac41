/*
 * Reads the last location from its preference file through SPUtils, giving 0.0 and the empty
 * string when nothing is stored.
 */
package com.allevio.frame.mylibrary.utils;

/**
 * The user's own last location, as the location service stores it in "user_loc_file".
 */
public class UserDataUtils {

    private static SPUtils sp() {
        return SPUtils.getInstance("user_loc_file");
    }

    public static double getUserLocLat() {
        // The double default makes SPUtils parse the text it finds, or widen a stored float.
        return sp().get("user_loc_lat", 0.0D);
    }

    public static double getUserLocLon() {
        return sp().get("user_loc_lon", 0.0D);
    }

    public static String getUserLocTime() {
        return sp().get("user_loc_time", "");
    }

    public static String getUserLocAddress() {
        return sp().get("user_loc_address", "");
    }
}
