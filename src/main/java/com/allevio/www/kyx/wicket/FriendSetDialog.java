/*
 * Shows a title-less dialog with rename, delete and cancel, and reports the pick to one listener
 * as OPTION_RENAME or OPTION_DELETE; cancel closes it without any callback.
 */
package com.allevio.www.kyx.wicket;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.allevio.www.kyx.R;

/**
 * The options of a friend row: the listener gets 1 for rename (remark) and 2 for delete.
 */
public class FriendSetDialog extends Dialog {

    public static final int OPTION_RENAME = 1;
    public static final int OPTION_DELETE = 2;

    public interface OnOptionClickListener {
        void onOptionClick(int type);
    }

    private OnOptionClickListener onOptionClickListener;

    public FriendSetDialog(Context context) {
        super(context);
        // requestWindowFeature must run before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_friend_set);
        findViewById(R.id.friend_set_rename).setOnClickListener(v -> choose(OPTION_RENAME));
        findViewById(R.id.friend_set_delete).setOnClickListener(v -> choose(OPTION_DELETE));
        findViewById(R.id.friend_set_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Dismisses before notifying, so a dialog the listener opens is not covered by this one; with
     * no listener set the click only closes.
     */
    private void choose(int type) {
        dismiss();
        if (onOptionClickListener != null) {
            onOptionClickListener.onOptionClick(type);
        }
    }

    public void setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
        this.onOptionClickListener = onOptionClickListener;
    }

    /**
     * Shows the options for the row at position (the caller keeps the position it acts on).
     */
    public void show(int position) {
        show();
    }
}
