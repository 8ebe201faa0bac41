/*
 * A reusable title/message/confirm dialog whose texts are set on each show call, with the number
 * of varargs deciding which texts are given. Cancel only dismisses; confirm also reports to one
 * optional listener before dismissing.
 */
package app.update.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.allevio.www.kyx.R;

/**
 * A yes/no dialog. Confirm runs the confirm listener first and then dismisses, so a dismiss
 * listener (setOnDismissListener) runs after it.
 */
public class ConfirmDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private final TextView titleView;
    private final TextView messageView;
    private final TextView confirmView;
    private OnConfirmListener onConfirmListener;

    public ConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        titleView = findViewById(R.id.confirm_title);
        messageView = findViewById(R.id.confirm_message);
        confirmView = findViewById(R.id.confirm_ok);
        findViewById(R.id.confirm_cancel).setOnClickListener(v -> dismiss());
        confirmView.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
            dismiss();
        });
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Shows (message), (title, message) or (title, message, confirm text); the title defaults
     * to "提示" and the confirm text to "确定".
     */
    public void show(String... texts) {
        // With two or more texts the first one is the title; with one text it is the message. E.g.
        // show("Delete?") shows the title 提示, the message Delete? and the confirm text 确定. Any
        // texts beyond the third are ignored.
        titleView.setText(texts.length > 1 ? texts[0] : "提示");
        // At least one text must be passed, because texts[0] is read whenever fewer than two are
        // given.
        messageView.setText(texts.length > 1 ? texts[1] : texts[0]);
        confirmView.setText(texts.length > 2 ? texts[2] : "确定");
        show();
    }
}
