/*
 * Wraps OkGo string requests with a progress dialog that opens in onStart and closes in onFinish;
 * subclasses still handle the response itself.
 */
package com.allevio.frame.mylibrary.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

/**
 * A string callback that shows a progress dialog while the request runs, when asked to and when
 * the context is a live activity.
 */
public abstract class StringDialogCallback extends StringCallback {

    private final Context context;
    private final boolean isShow;
    private final String msg;
    private ProgressDialog dialog;

    public StringDialogCallback(Context context, boolean isShow, String msg) {
        this.context = context;
        this.isShow = isShow;
        // A null message falls back to the default loading text.
        this.msg = msg == null ? "加载中..." : msg;
    }

    @Override
    public void onStart(PostRequest<String> request) {
        // A non-activity context has no window to show a dialog in, and a finishing activity is
        // about to lose its window, so both cases skip the dialog and leave it null.
        if (isShow && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = DialogUtils.createProgressDialog(context, msg);
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared so that a reused callback does not hold a stale dialog.
        dialog = null;
    }
}
