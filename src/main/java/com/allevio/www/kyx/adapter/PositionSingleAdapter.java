/*
 * Lists PositionAppointBean entries in adapter_position_single with load-more support. Each row
 * shows an avatar, a nickname, a title and an address. img_del is a child-click target, and
 * addItem lets a caller announce a row it inserted itself.
 */
package com.allevio.www.kyx.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allevio.frame.mylibrary.bean.PositionAppointBean;
import com.allevio.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.allevio.www.kyx.R;

import java.util.List;

public class PositionSingleAdapter extends BaseQuickAdapter<PositionAppointBean, BaseViewHolder> implements LoadMoreModule {

    public PositionSingleAdapter(List<PositionAppointBean> list) {
        super(R.layout.adapter_position_single, list);
        addChildClickViewIds(R.id.img_del);
    }

    /**
     * Shows a row already put into the data at position (AddPositionCallback).
     */
    public void addItem(int position) {
        // The caller must already have put the item into the data list. The header count is added
        // because adapter positions count header rows; with one header, data index 2 is announced
        // as position 3.
        notifyItemInserted(position + getHeaderLayoutCount());
    }

    @Override
    public void convert(BaseViewHolder helper, PositionAppointBean item) {
        GlideImgLoaderUtils.showHead(getContext(),helper.getView(R.id.img_mine),item.getHeadpic());
        helper.setText(R.id.item_name,item.getNickname()).
                setText(R.id.item_title,item.getName()).
                setText(R.id.item_address,item.getAddress());
    }
}
