/*
 * Lists alarm contact phone numbers in the adapter_contacts layout, one row per
 * AkeyAlarmBean.ListBean.
 */
package com.allevio.www.kyx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allevio.frame.mylibrary.bean.AkeyAlarmBean;
import com.allevio.www.kyx.R;

import java.util.List;

public class ContactsAdapter extends BaseQuickAdapter<AkeyAlarmBean.ListBean, BaseViewHolder> {

    public ContactsAdapter(List<AkeyAlarmBean.ListBean> list) {
        super(R.layout.adapter_contacts, list);
        // Registering btn_del sends taps on it to the adapter's child-click listener, so the
        // screen can delete that row.
        addChildClickViewIds(R.id.btn_del);
    }

    @Override
    public void convert(BaseViewHolder helper, AkeyAlarmBean.ListBean item) {
        helper.setText(R.id.tv_phone, item.getTel());

    }
}
