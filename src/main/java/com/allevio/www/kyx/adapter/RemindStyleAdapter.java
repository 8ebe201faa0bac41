/*
 * Shows a list of RemindLogoBean reminder icons in adapter_remind_style with load-more support,
 * loading each item's URL into the row's single image view.
 */
package com.allevio.www.kyx.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allevio.frame.mylibrary.bean.RemindLogoBean;
import com.allevio.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.allevio.www.kyx.R;

import java.util.List;

public class RemindStyleAdapter extends BaseQuickAdapter<RemindLogoBean, BaseViewHolder> implements LoadMoreModule {

    public RemindStyleAdapter(List<RemindLogoBean> list) {
        super(R.layout.adapter_remind_style, list);
    }

    @Override
    public void convert(BaseViewHolder helper, RemindLogoBean item) {
        // Loads with show and not showHead, the call the avatar rows use; the image is reloaded on
        // every bind so recycled rows never show an old icon.
        GlideImgLoaderUtils.show(getContext(),helper.getView(R.id.img),item.getUrl());
    }
}
