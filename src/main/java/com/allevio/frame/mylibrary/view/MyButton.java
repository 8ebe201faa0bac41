/*
 * Overrides touch handling and performClick to check a flag that setTouch changes; while the flag
 * is false, touches are consumed and clicks go nowhere.
 */
package com.allevio.frame.mylibrary.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A Button whose touch can be switched off (setTouch(false)): it then ignores taps and clicks
 * without changing its look.
 */
public class MyButton extends AppCompatButton {

    /**
     * True by default, so the button behaves normally until setTouch(false) is called.
     */
    private boolean touch = true;

    public MyButton(Context context) {
        super(context);
    }

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouch(boolean touch) {
        this.touch = touch;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Swallowed, so a disabled button neither clicks nor passes the tap to its parent.
        return !touch || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Returns false without calling super, so no listener runs and no click sound or
        // accessibility event is sent.
        return touch && super.performClick();
    }
}
