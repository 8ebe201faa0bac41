/*
 * Converts dp to pixels, adding 0.5 before the cast so the result is rounded: 10 dp at density 1.5
 * gives 15.5, then 15.
 */
package com.allevio.frame.mylibrary.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
