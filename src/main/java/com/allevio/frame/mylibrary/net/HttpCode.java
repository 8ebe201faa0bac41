/*
 * Holds the server addresses and texts as static fields shared across the whole app.
 */
package com.allevio.frame.mylibrary.net;

/**
 * The app server's base URL and the links and texts the server hands out. The base URL is read
 * once from the system property {@code app.server.url}; the other fields are filled at run time
 * from the home and user-info answers.
 */
public class HttpCode {

    /**
     * The property is read once, when the class loads; setting it later changes neither BASE_URL
     * nor the URLs built from it.
     */
    public static final String BASE_URL = System.getProperty("app.server.url", "https://api.service.example/");

    /**
     * Built from BASE_URL at class load; these fields are not final, so code elsewhere can
     * overwrite them while the app runs.
     */
    public static String URL_AGREEMENT = BASE_URL + "page/agreement";
    public static String URL_PRIVACY = BASE_URL + "page/privacy";
    public static String URL_FAQ = "";
    public static String URL_FULI = "";
    public static String URL_SHARE_LINK_DOWN = "";
    /** Query prefix of the map-marking page; "lng=..&lat=..&uid=.." is appended. */
    public static String URL_MAP_BIAODIAN = BASE_URL + "page/mapmark?";

    public static String URL_COURSE_IMG_1 = "";
    public static String URL_COURSE_IMG_2 = "";
    public static String URL_COURSE_IMG_3 = "";
    public static String ONE_TV = "";
    public static String TWO_TV = "";
    public static String THREE_TV = "";
}
