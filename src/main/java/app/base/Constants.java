/*
 * Mutable static share texts that are assigned at runtime rather than fixed.
 */
package app.base;

/**
 * Share texts filled from the server's share info.
 */
public class Constants {

    public static String LOCATION_TIP_TEXT = "";

    public static String PROMO_TEXT = "";
}
