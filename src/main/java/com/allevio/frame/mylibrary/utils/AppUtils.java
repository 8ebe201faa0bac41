/*
 * Reads the app's own installed version code from the package manager.
 */
package com.allevio.frame.mylibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * The installed version code of this app, 0 if it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // Reads the int versionCode field; the long version code of newer platforms is not
            // used here.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
