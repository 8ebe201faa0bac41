package app.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.allevio.frame.mylibrary.wicket.AppDialogFragment;

/**
 * Shows the app's dialogs: a config-driven AppDialogFragment, or one custom view in a plain
 * dialog (one at a time; a new one replaces the shown one).
 */
public enum DialogManager {
    INSTANCE;

    private static final String FRAGMENT_TAG = "AppDialogFragment";

    private Dialog viewDialog;

    public void showFragment(FragmentManager fm, DialogConfig config) {
        dismissFragment(fm);
        AppDialogFragment.newInstance(config).show(fm, FRAGMENT_TAG);
    }

    public void dismissFragment(FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    public void showView(Context context, View view, boolean cancelable) {
        dismiss();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Forget the dialog however it goes, so no finished screen is kept.
        dialog.setOnDismissListener(d -> {
            if (viewDialog == d) {
                viewDialog = null;
            }
        });
        viewDialog = dialog;
        dialog.show();
    }

    public void dismiss() {
        if (viewDialog != null) {
            Dialog dialog = viewDialog;
            viewDialog = null;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
