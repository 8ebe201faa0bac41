/*
 * Fills a RadioGroup with the friends from the home index call and reads back the checked one.
 * Each button carries its friend object as its tag, so getChecked returns the person rather than a
 * label.
 */
package com.allevio.www.kyx.ui.remind;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.allevio.frame.mylibrary.bean.HomeBean;
import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.frame.mylibrary.net.OkGoUtils;

/**
 * The people a reminder can watch (the friends of the home list), one radio button each. Nothing
 * is checked until the user picks someone.
 */
public class CarePeoplePicker {

    public static void load(Context context, RadioGroup group) {
        OkGoUtils.getInstance().index(context, new NetSimpleCallBack<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data, String path, String msg) {
                // Empties the group first, so a repeated load does not duplicate buttons.
                group.removeAllViews();
                // With no heart_list or no list, the group stays empty.
                if (data.getHeart_list() == null || data.getHeart_list().getList() == null) {
                    return;
                }
                for (HomeBean.ListBean friend : data.getHeart_list().getList()) {
                    RadioButton button = new RadioButton(context);
                    // Each button needs its own id so the RadioGroup can track which one is
                    // checked.
                    button.setId(View.generateViewId());
                    button.setText(friend.getName());
                    button.setTag(friend);
                    group.addView(button);
                }
            }
        });
    }

    /**
     * The checked person, or null.
     */
    public static HomeBean.ListBean getChecked(RadioGroup group) {
        // With nothing checked, the id is View.NO_ID, which matches no view, so null is returned.
        View button = group.findViewById(group.getCheckedRadioButtonId());
        return button == null ? null : (HomeBean.ListBean) button.getTag();
    }
}
