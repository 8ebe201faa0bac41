/*
 * A one-field edit dialog reused for several kinds of text. show(title, text) fills the title and
 * the field, and confirm validates the field before reporting it. The field is trimmed before the
 * check, so input made only of whitespace counts as empty.
 */
package app.project.lib.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.allevio.www.kyx.R;

/**
 * Edits one line of text (a nickname or a friend's remark). Confirm hands the trimmed text to
 * the listener and dismisses; an empty text keeps the dialog open.
 */
public class NicknameDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm(String text);
    }

    private final TextView titleView;
    private final EditText editText;
    private OnConfirmListener onConfirmListener;

    public NicknameDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_edit);
        titleView = findViewById(R.id.edit_title);
        editText = findViewById(R.id.edit_text);
        findViewById(R.id.edit_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.edit_confirm).setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            // Blank input such as three spaces trims to an empty string and returns here, so no
            // callback runs and the dialog stays open for another try.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(text);
            }
            dismiss();
        });
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Shows the dialog with the title and the current text in the edit field.
     */
    public void show(String title, String text) {
        titleView.setText(title);
        editText.setText(text);
        // The cursor goes after the last character so typing appends; for the text "Tom" it lands
        // at position 3.
        editText.setSelection(editText.getText().length());
        // This calls Dialog.show() with no arguments, not this overload.
        show();
    }
}
