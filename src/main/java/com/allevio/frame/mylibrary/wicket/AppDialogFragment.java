/*
 * Builds a dialog fragment from a DialogConfig that supplies the layout, view ids, texts, button
 * visibility and click listeners. newInstance keeps the config in a field rather than in the
 * argument Bundle. The base class then asks getLayoutId for the layout and passes the inflated
 * view to initViews, which fills in the title, the message and both buttons. A button that has no
 * listener of its own gets the base class's default listener.
 */
package com.allevio.frame.mylibrary.wicket;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.allevio.frame.mylibrary.base.BaseDialogFragment;

import com.allevio.www.kyx.R;
import app.base.DialogConfig;

public class AppDialogFragment extends BaseDialogFragment {

    public DialogConfig dialogConfig;

    public static AppDialogFragment newInstance(DialogConfig dialogConfig) {

        Bundle args = new Bundle();
        AppDialogFragment fragment = new AppDialogFragment();
        fragment.dialogConfig = dialogConfig;
        // The config (texts and listeners) is no argument, so the instance is kept when the screen
        // is recreated.
        fragment.setRetainInstance(true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // A fragment created without newInstance, for example by the framework, has no config. A
        // default DialogConfig is made here, so the layout lookup and the later initViews both
        // find one.
        if(dialogConfig == null){
            dialogConfig = new DialogConfig();
        }
        return dialogConfig.getLayoutId();
    }

    @Override
    public void initViews(View view) {
        if (dialogConfig != null) {
            setText(view.findViewById(dialogConfig.getTitleId()), dialogConfig.getTitle());
            setText(view.findViewById(dialogConfig.getMessageId()), dialogConfig.getMessage());

            Button positiveButton = view.findViewById(dialogConfig.getPositiveButtonId());
            setText(positiveButton, dialogConfig.getPositiveText());
            positiveButton.setOnClickListener(dialogConfig.getPositiveListener() != null ? dialogConfig.getPositiveListener() : getDefaultListener());
            // Only the positive button, together with the line view, follows the hidden flag; the
            // negative button is never hidden here.
            positiveButton.setVisibility(dialogConfig.isPositiveHidden() ? View.GONE : View.VISIBLE);
            try {
                // 布局中可能没有分隔线
                view.findViewById(R.id.line).setVisibility(dialogConfig.isPositiveHidden() ? View.GONE : View.VISIBLE);
            }catch (Exception e){}
            Button negativeButton = view.findViewById(dialogConfig.getNegativeButtonId());
            setText(negativeButton, dialogConfig.getNegativeText());
            negativeButton.setOnClickListener(dialogConfig.getNegativeListener() != null ? dialogConfig.getNegativeListener() : getDefaultListener());
        }
    }
}
