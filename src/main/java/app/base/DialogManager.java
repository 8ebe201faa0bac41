/*
 * A process-wide singleton (a single enum constant) that shows dialogs in two ways. Config dialogs
 * go through a FragmentManager under one fixed tag, so each manager has at most one on screen.
 * View dialogs are plain Dialogs kept in a stack with the newest first, so dismiss closes the most
 * recent one that is still showing.
 */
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

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Shows the app's dialogs: a config-driven AppDialogFragment, or custom views in plain dialogs
 * (a new one goes on top of those shown; dismiss closes the top one).
 */
public enum DialogManager {
    INSTANCE;

    private static final String FRAGMENT_TAG = "AppDialogFragment";

    /**
     * The newest dialog sits at the head: push adds there and poll takes from there.
     */
    private final Deque<Dialog> viewDialogs = new ArrayDeque<>();

    public void showFragment(FragmentManager fm, DialogConfig config) {
        // Any earlier dialog is closed first so the tag stays unique and dismissFragment always
        // finds the current one.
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
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Forget the dialog however it goes, so no finished screen is kept.
        dialog.setOnDismissListener(viewDialogs::remove);
        viewDialogs.push(dialog);
        dialog.show();
    }

    /**
     * Closes the newest view dialog still shown.
     */
    public void dismiss() {
        Dialog dialog;
        // poll removes every entry it visits, so dialogs that are already gone are dropped until
        // one still showing is found. When that one is dismissed, its listener's remove finds
        // nothing left to remove.
        while ((dialog = viewDialogs.poll()) != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                return;
            }
        }
    }
}
