/*
 * Inflates the subclass's layout without attaching it, passes the root to initViews before
 * returning it, and offers two helpers: guarded text setting and a click listener that closes the
 * dialog.
 */
package com.allevio.frame.mylibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of layout-driven dialog fragments: inflates getLayoutId() and hands the root to initViews.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself;
        // attaching it here as well would add the view twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        return view;
    }

    /**
     * Sets the text when both the view and the text are there; otherwise the layout's text stays.
     */
    public void setText(TextView textView, String text) {
        if (textView != null && text != null) {
            textView.setText(text);
        }
    }

    /**
     * Closes the dialog.
     */
    public View.OnClickListener getDefaultListener() {
        return v -> dismiss();
    }
}
