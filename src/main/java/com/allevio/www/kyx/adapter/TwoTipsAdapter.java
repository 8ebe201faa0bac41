/*
 * Lists TwoTipsBean entries in adapter_two_tips with load-more support. Each row shows the item's
 * name and loads its icon URL through GlideImgLoaderUtils.show.
 */
package com.allevio.www.kyx.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allevio.frame.mylibrary.bean.TwoTipsBean;
import com.allevio.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.allevio.www.kyx.R;

import java.util.List;

public class TwoTipsAdapter extends BaseQuickAdapter<TwoTipsBean, BaseViewHolder> implements LoadMoreModule {

    public TwoTipsAdapter(List<TwoTipsBean> list) {
        super(R.layout.adapter_two_tips, list);
    }

    @Override
    public void convert(BaseViewHolder helper, TwoTipsBean item) {
        helper.setText(R.id.item_name,item.getName());
        // The icon is loaded again on each bind, so a recycled row drops the previous item's icon
        // once the new load is set.
        GlideImgLoaderUtils.show(getContext(),helper.getView(R.id.item_icon),item.getIcon());
    }


}
