/*
 * Holds the user-facing messages: toasts that ignore a missing context or text, a one-button hint
 * dialog, and progress dialogs that are built here but opened and closed by callers such as
 * BaseFragment and StringDialogCallback.
 */
package com.allevio.frame.mylibrary.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts and the two plain dialogs.
 */
public class DialogUtils {

    public static void showShortToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        // A null context or an empty message shows nothing, so callers can pass a server msg
        // without checking it first.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, duration).show();
    }

    /**
     * A message with one "确定" button that runs the listener.
     */
    public static void showHintDialog(Context context, String msg, DialogInterface.OnClickListener listener) {
        // The dialog stays cancelable, so closing it with the back key dismisses it without
        // calling the listener.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", listener)
                .show();
    }

    /**
     * Builds a progress dialog with this message; the caller shows it.
     */
    public static ProgressDialog createProgressDialog(Context context, String msg) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // Taps outside do not close it; the back key still can, since cancelable is left at its
        // default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
