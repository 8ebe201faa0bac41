/*
 * A mutable holder for one dialog's layout, view ids, texts and click listeners, built through
 * chained setters and read by AppDialogFragment through the getters. Only the title, message,
 * confirm text and confirm listener can be changed. The layout, the view ids, the cancel text, the
 * cancel listener and the hidden flag always keep the values set here.
 */
package app.base;

import android.view.View;

import com.allevio.www.kyx.R;

/**
 * What AppDialogFragment shows: the layout and its view ids, the texts and the button actions.
 * Each value is one field, whatever name sets it (setContent fills getMessage, setConfirmText
 * getPositiveText, setOnConfirmClick getPositiveListener).
 */
public class DialogConfig {

    /**
     * The layout and view ids are fixed, so every config uses dialog_app and these four views.
     */
    private int layoutId = R.layout.dialog_app;
    private int titleId = R.id.dialog_title;
    private int messageId = R.id.dialog_message;
    private int positiveButtonId = R.id.dialog_positive;
    private int negativeButtonId = R.id.dialog_negative;
    private String title = "提示";
    /**
     * The message has no default and stays null until setContent is called.
     */
    private String message;
    private String positiveText = "确定";
    private String negativeText = "取消";
    private View.OnClickListener positiveListener;
    /**
     * No setter assigns negativeListener or positiveHidden, so the cancel listener is always null
     * and positiveHidden always false.
     */
    private View.OnClickListener negativeListener;
    private boolean positiveHidden;

    /**
     * Each setter returns this so a config can be built in one chain, e.g. new
     * DialogConfig().setContent(msg).setOnConfirmClick(listener).
     */
    public DialogConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogConfig setContent(String message) {
        this.message = message;
        return this;
    }

    public DialogConfig setConfirmText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public DialogConfig setOnConfirmClick(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getTitleId() {
        return titleId;
    }

    public String getTitle() {
        return title;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getMessage() {
        return message;
    }

    public int getPositiveButtonId() {
        return positiveButtonId;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public View.OnClickListener getPositiveListener() {
        return positiveListener;
    }

    public boolean isPositiveHidden() {
        return positiveHidden;
    }

    public int getNegativeButtonId() {
        return negativeButtonId;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public View.OnClickListener getNegativeListener() {
        return negativeListener;
    }
}
