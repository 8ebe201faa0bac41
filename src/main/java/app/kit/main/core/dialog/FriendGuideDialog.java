/*
 * A plain Dialog around the guide layout, with a close view and a confirm view. Close always
 * dismisses. Confirm either hands control to the listener or dismisses on its own, never both.
 */
package app.kit.main.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.allevio.www.kyx.R;

/**
 * First-run guide that points to adding friends. Confirm calls the listener, which decides
 * when to dismiss; without a listener confirm just dismisses.
 */
public class FriendGuideDialog extends Dialog {

    public interface FriendGuideListener {
        void onConfirm();
    }

    /**
     * The listener is null until setListener is called. While it is set, the dialog stays open
     * after confirm unless the listener dismisses it.
     */
    private FriendGuideListener listener;

    public FriendGuideDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_guide);
        findViewById(R.id.guide_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.guide_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            } else {
                dismiss();
            }
        });
    }

    public void setListener(FriendGuideListener listener) {
        this.listener = listener;
    }

    public void showGuide() {
        show();
    }
}
