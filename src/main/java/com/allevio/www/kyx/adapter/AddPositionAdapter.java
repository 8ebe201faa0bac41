/*
 * Binds a list of RemindBean rows to the adapter_friends_position layout and supports load-more
 * paging; its convert sets nothing, so each row shows the layout exactly as inflated.
 */
package com.allevio.www.kyx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allevio.frame.mylibrary.bean.RemindBean;
import com.allevio.www.kyx.R;

import java.util.List;

public class AddPositionAdapter extends BaseQuickAdapter<RemindBean, BaseViewHolder> implements LoadMoreModule {

    public AddPositionAdapter(List<RemindBean> list) {
        super(R.layout.adapter_friends_position, list);

    }

    @Override
    public void convert(BaseViewHolder helper, RemindBean item) {
    }

}
