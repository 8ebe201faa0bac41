/*
 * A dialog with two text fields and cancel/confirm views that hands the entered pair to one
 * optional listener. show clears both fields every time, so reopening never shows the last entry.
 * Confirm reads and trims both values and reports them before dismissing.
 */
package app.modules.feature.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;

import com.allevio.www.kyx.R;

/**
 * Takes an emergency contact's name and phone. Confirm hands both (trimmed, even empty) to the
 * listener and dismisses.
 */
public class ContactPickerDialog extends Dialog {

    public interface OnContactSelectedListener {
        void onContactSelected(String name, String phone);
    }

    private final EditText nameView;
    private final EditText phoneView;
    private OnContactSelectedListener onContactSelectedListener;

    public ContactPickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_contact_picker);
        nameView = findViewById(R.id.contact_name);
        phoneView = findViewById(R.id.contact_phone);
        findViewById(R.id.contact_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.contact_confirm).setOnClickListener(v -> {
            if (onContactSelectedListener != null) {
                // Neither value is checked here: blank input arrives as empty strings, so the
                // listener must validate both, including the phone.
                onContactSelectedListener.onContactSelected(nameView.getText().toString().trim(), phoneView.getText().toString().trim());
            }
            // The dialog dismisses even without a listener, so confirm always closes it.
            dismiss();
        });
    }

    public void setOnContactSelectedListener(OnContactSelectedListener onContactSelectedListener) {
        this.onContactSelectedListener = onContactSelectedListener;
    }

    /**
     * Shows the dialog with empty fields.
     */
    @Override
    public void show() {
        nameView.setText("");
        phoneView.setText("");
        super.show();
    }
}
