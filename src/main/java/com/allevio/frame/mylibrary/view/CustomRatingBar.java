/*
 * Builds five star ImageViews in a horizontal row when constructed, all switched off; setStar then
 * swaps each child's drawable between the on and off system stars.
 */
package com.allevio.frame.mylibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars; setStar(n) lights the first n.
 */
public class CustomRatingBar extends LinearLayout {

    public static final int STAR_COUNT = 5;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // setStar reads children 0 to 4 as these stars, so any other child added before them would
        // break its cast.
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView starView = new ImageView(context);
            starView.setImageResource(android.R.drawable.btn_star_big_off);
            addView(starView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setStar(int star) {
        // setStar(3) lights indices 0 to 2; zero or a negative number lights none, and 5 or more
        // lights all.
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < star
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
