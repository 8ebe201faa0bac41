/*
 * Holds the temp picture directory path and deletes directory trees depth-first. The path is
 * computed once, when the class is first loaded, from WeiZhiApp's context, so the application must
 * already have been created.
 */
package com.allevio.frame.mylibrary.utils;

import com.allevio.www.kyx.commonality.WeiZhiApp;

import java.io.File;

public class SDCardUtils {

    /**
     * Where PhotoUtil keeps the pictures it takes or copies (in the app's cache, which the
     * FileProvider shares).
     */
    public static final String DIRS_CJTEMPPIC = WeiZhiApp.getContext().getCacheDir().getAbsolutePath() + "/cjtemppic/";

    /**
     * Deletes the directory at path with everything in it.
     */
    public static void delDir(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // Children go first because only an empty directory can be deleted; listFiles returns null
        // for a plain file or a missing path, which ends the recursion. Failed deletes are
        // ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
