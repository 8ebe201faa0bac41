/*
 * Lists PositionAppointBean entries in adapter_power_remainder with load-more support. Each row
 * shows an avatar, a nickname and a reminder line built around the item's power value, and img_del
 * is registered for delete clicks.
 */
package com.allevio.www.kyx.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allevio.frame.mylibrary.bean.PositionAppointBean;
import com.allevio.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.allevio.www.kyx.R;

import java.util.List;

public class PowerReminderAdapter extends BaseQuickAdapter<PositionAppointBean, BaseViewHolder> implements LoadMoreModule {

    public PowerReminderAdapter(List<PositionAppointBean> list) {
        super(R.layout.adapter_power_remainder, list);
        addChildClickViewIds(R.id.img_del);
    }

    @Override
    public void convert(BaseViewHolder helper, PositionAppointBean item) {
        GlideImgLoaderUtils.showHead(getContext(), helper.getView(R.id.img_mine), item.getHeadpic());
        helper.setText(R.id.item_name, item.getNickname()).
                setText(R.id.item_address, "电量低于"+item.getPower()+"提醒");
    }
}
