/*
 * Shows the home list of HomeBean.ListBean entries in adapter_home with load-more support. Each
 * row shows name, phone, time and address text and loads an avatar image, and two child views are
 * registered for clicks.
 */
package com.allevio.www.kyx.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allevio.frame.mylibrary.bean.HomeBean;
import com.allevio.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.allevio.www.kyx.R;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public HomeAdapter(List<HomeBean.ListBean> list) {
        super(R.layout.adapter_home, list);
        // Taps on item_set and callImg both go to the one child-click listener, which must check
        // the view id to tell them apart.
        addChildClickViewIds(R.id.item_set);
        addChildClickViewIds(R.id.callImg);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeBean.ListBean item) {
        helper.setText(R.id.item_name, item.getName()).
                setText(R.id.item_phone, item.getTel()).
                setText(R.id.tv_time, item.getTime()).
                setText(R.id.tv_address, item.getAddress());
        // The avatar is loaded again on every bind, so a recycled row gets this item's image and
        // not the previous one.
        GlideImgLoaderUtils.showHead(getContext(), helper.getView(R.id.img_mine), item.getImg());
    }
}
