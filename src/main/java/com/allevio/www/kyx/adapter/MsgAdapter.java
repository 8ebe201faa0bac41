/*
 * Lists MsgBean.ListBean messages in adapter_msg with load-more support. Each row shows an avatar,
 * a nickname and an item_accept button. Tapping the button reaches the child-click listener, and
 * the button's text, touch state and background depend on the item's state.
 */
package com.allevio.www.kyx.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allevio.frame.mylibrary.bean.MsgBean;
import com.allevio.frame.mylibrary.utils.GlideImgLoaderUtils;
import com.allevio.frame.mylibrary.view.MyButton;
import com.allevio.www.kyx.R;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public MsgAdapter(List<MsgBean.ListBean> list) {
        super(R.layout.adapter_msg, list);
        // Registers item_accept for child clicks; with setTouch(false) applied by convert, a
        // handled row's button may still report the click.
        addChildClickViewIds(R.id.item_accept);
    }

    @Override
    public void convert(BaseViewHolder helper, MsgBean.ListBean item) {
        GlideImgLoaderUtils.showHead(getContext(),helper.getView(R.id.img),item.getHeadpic());
        helper.setText(R.id.item_name,item.getNiname());
        MyButton mbtView = helper.getView(R.id.item_accept);
        // State 0 gives the button its first label, touch enabled and the tpv background; any
        // other state gives the second label, touch disabled and a gray background.
        if (item.getState() == 0){
            mbtView.setText("处理");
            mbtView.setTouch(true);
            mbtView.setBackgroundResource(R.drawable.tpv_btn_background);
            // Both branches set every property, so a recycled row never keeps the look of the
            // state it showed before.
            mbtView.setTextColor(getContext().getResources().getColor(R.color.white));
        }else {
            mbtView.setText("已处理");
            mbtView.setTouch(false);
            mbtView.setBackgroundResource(R.drawable.bg_25dp_gray);
            mbtView.setTextColor(getContext().getResources().getColor(R.color.white));
        }
    }

}
