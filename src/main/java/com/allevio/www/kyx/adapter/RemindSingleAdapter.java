/*
 * Lists RemindBean reminders in adapter_remind_single with load-more support. Each row shows the
 * person's avatar and the adapter-wide icon, plus name, title and time text. img_del is a
 * child-click target.
 */
package com.allevio.www.kyx.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allevio.frame.mylibrary.bean.RemindBean;
import com.allevio.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.allevio.www.kyx.R;

import java.util.List;

public class RemindSingleAdapter extends BaseQuickAdapter<RemindBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * One icon URL shared by every row; it is not taken from the row's own item.
     */
    public String iconUrl;

    /**
     * Only stores the URL and refreshes nothing, so call it before the rows bind or notify the
     * adapter afterwards.
     */
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public RemindSingleAdapter(List<RemindBean> list) {
        super(R.layout.adapter_remind_single, list);
        addChildClickViewIds(R.id.img_del);
    }

    @Override
    public void convert(BaseViewHolder helper, RemindBean item) {
        GlideImgLoaderUtils.showHead(getContext(),helper.getView(R.id.img_mine),item.getHeadpic());
        // Every row loads the same iconUrl; if it is still unset, the value passed is null.
        GlideImgLoaderUtils.show(getContext(),helper.getView(R.id.item_icon),iconUrl);
        helper.setText(R.id.item_name,item.getHeart_name()).
                setText(R.id.item_title,item.getRemind_name()).
                setText(R.id.item_time,item.getTime());
    }
}
