/*
 * A cancel/confirm dialog whose confirm runs an optional callback. Both buttons dismiss it, and on
 * confirm the callback runs while the dialog is still showing.
 */
package app.project.main.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.allevio.www.kyx.R;

/**
 * Tells that a feature is for members and offers to open the purchase; confirm runs the
 * listener, then dismisses.
 */
public class UnlockDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * The listener is null until it is set, and while null, confirm only dismisses. A later call
     * to the setter replaces the earlier listener.
     */
    private OnConfirmListener onConfirmListener;

    public UnlockDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_unlock);
        findViewById(R.id.unlock_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.unlock_confirm).setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
            dismiss();
        });
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}
