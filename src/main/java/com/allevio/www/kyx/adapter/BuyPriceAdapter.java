/*
 * Shows purchase price options from PayInfoBean.ListBean in the adapter_buy_price layout. Each
 * row's background and text colours follow the item's select flag, and the previous price is drawn
 * struck through.
 */
package com.allevio.www.kyx.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allevio.frame.mylibrary.bean.PayInfoBean;
import com.allevio.www.kyx.R;

import java.util.List;

public class BuyPriceAdapter extends BaseQuickAdapter<PayInfoBean.ListBean, BaseViewHolder> {

    public BuyPriceAdapter(List<PayInfoBean.ListBean> list) {
        super(R.layout.adapter_buy_price, list);
    }

    @Override
    public void convert(BaseViewHolder helper, PayInfoBean.ListBean item) {
        // getSelect() must not be null, because equals is called on it. The background checks for
        // "1" but the colours check for "0", so a value such as "2" gets the plain background with
        // the non-"0" colours. The + "" turns the price into text whatever its type, and tv_intra
        // is hidden when the activity text is empty.
        helper.setBackgroundResource(R.id.ll_item, item.getSelect().equals("1") ? R.mipmap.icon_buy_on : R.drawable.corners_20px_f5f5f5).
                setTextColor(R.id.tv_c_price, item.getSelect().equals("0") ? Color.parseColor("#854E13") : getContext().getResources().getColor(R.color.FF502F)).
                setTextColor(R.id.item_intro, Color.parseColor(item.getSelect().equals("0") ? "#907461" : "#644931")).
                setTextColor(R.id.tv_tips, item.getSelect().equals("0") ? Color.parseColor("#854E13") : Color.parseColor("#FF502F")).
                setText(R.id.tv_c_price, item.getPrice()+"").
                setText(R.id.tv_old_price, "￥" + item.getCost_price()).
                setText(R.id.tv_intra, item.getActivity()).
                setGone(R.id.tv_intra, TextUtils.isEmpty(item.getActivity())).
                setText(R.id.item_intro,item.getIntro());
        // setFlags replaces the paint's whole flag set with the strike-through flag, and this runs
        // on every bind.
        TextView tvOld_price = helper.getView(R.id.tv_old_price);
        tvOld_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
