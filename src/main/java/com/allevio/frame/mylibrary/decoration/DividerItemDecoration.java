/*
 * A same-named subclass of the RecyclerView divider that adds nothing, so callers can import it
 * from this package.
 */
package com.allevio.frame.mylibrary.decoration;

import android.content.Context;

/**
 * A thin divider between list rows; orientation 1 (VERTICAL) for vertical lists, 0 for
 * horizontal ones. Draws the theme's list divider.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
