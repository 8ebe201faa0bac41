/*
 * Builds a plain-text ACTION_SEND intent from the title, text and url, and opens it through a
 * chooser that carries the title.
 */
package com.allevio.frame.mylibrary.utils;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UmengShareUtils {

    /**
     * Shares a link through the system share sheet: the text and the URL as plain text, the title
     * as subject and as the sheet's title. The platform is left to the user's choice in the sheet.
     */
    public static void ShareLink(Activity activity, String title, String text, String url, SHARE_MEDIA platform) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Text and url are joined by a newline, so they show as two lines; a null text shows as
        // the word null.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
