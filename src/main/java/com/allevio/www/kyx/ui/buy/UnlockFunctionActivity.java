/*
 * Membership purchase screen. initData sets up the price grid, the pay-type helper and a waiting
 * dialog, then asks the presenter to load prices. onDataLoaded fills the grid, passes pay info to
 * the helper and shows an optional HTML notice. The user picks one price, ticks the agreement and
 * taps buy; the chosen pay type and the selected price id then go to the server with
 * UnlockPayCallback. When order state is present, any resume after the first shows the dialog and
 * queries payment status after a delay. Back and the title's left button show PayErrDialog instead
 * of leaving.
 */
package com.allevio.www.kyx.ui.buy;

import android.app.ProgressDialog;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevio.frame.mylibrary.base.BaseActivity;
import com.allevio.frame.mylibrary.bean.PayBean;
import com.allevio.frame.mylibrary.bean.PayInfoBean;
import com.allevio.frame.mylibrary.net.HttpCode;
import com.allevio.frame.mylibrary.net.OkGoUtils;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.frame.mylibrary.view.CustomWebView;
import com.allevio.www.kyx.R;
import com.allevio.www.kyx.adapter.BuyPriceAdapter;
import com.allevio.www.kyx.wicket.PayErrDialog;

import app.shared.lib.util.dialog.DialogHelper;
import app.project.lib.core.event.UserEvent;
import app.project.lib.core.util.NavigationUtils;
import app.callback.pay.UnlockPayCallback;
import app.callback.pay.UnlockResultCallback;
import app.shared.main.module.helper.PayHelper;
import app.shared.main.module.presenter.buy.UnlockFunctionPresenter;

import java.util.ArrayList;

/**
 * 功能界面
 */
public class UnlockFunctionActivity extends BaseActivity<UnlockFunctionPresenter> {

    @Override
    public UnlockFunctionPresenter createPresenter() {
        return new UnlockFunctionPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unlock_function;
    }

    @Override
    public String getPageTitle() {
        return "开通会员";
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @BindView(R.id.rv_price)
    public RecyclerView rvPrice;
    @BindView(R.id.tv_price)
    public TextView tv_price;
    @BindView(R.id.tv_old_price)
    public TextView tv_old_price;
    @BindView(R.id.mWebView)
    public CustomWebView contentWeb;
    @BindView(R.id.cb_argree)
    public CheckBox cbArgree;

    /**
     * Starts empty. Each item carries a select flag of "1" or "0", and after a tap exactly one
     * item holds "1".
     */
    public BuyPriceAdapter priceAdapter = new BuyPriceAdapter(new ArrayList<>());
    public DialogHelper dialogHelper;
    public PayHelper payHelper;
    public ProgressDialog progressDialog;
    public PayBean.MinpayWeixinBean minPayWeixinBean;
    public PayBean.FspayBean fsPayBean;
    public String queryingMessage = "正在查询中...";
    /**
     * onResume only checks whether this is empty; the status query itself uses fsPayBean's order
     * number.
     */
    public String orderId;
    /**
     * False until the first onResume ends, and false again after a "pay_pay" user event. onResume
     * starts a status query only when this is true, so the first resume and the one right after
     * that event skip the query.
     */
    public boolean hasResumed;

    /**
     * These static accessors let code outside the class read dialogHelper, the progress dialog and
     * the order state, and set the order state.
     */
    public static DialogHelper getDialogHelper(UnlockFunctionActivity activity) {
        return activity.dialogHelper;
    }

    public static PayBean.FspayBean getFsPayBean(UnlockFunctionActivity activity) {
        return activity.fsPayBean;
    }

    public static void setFsPayBean(UnlockFunctionActivity activity, PayBean.FspayBean fsPayBean) {
        activity.fsPayBean = fsPayBean;
    }

    public static PayBean.MinpayWeixinBean getMinPayWeixinBean(UnlockFunctionActivity activity) {
        return activity.minPayWeixinBean;
    }

    public static void setMinPayWeixinBean(UnlockFunctionActivity activity, PayBean.MinpayWeixinBean minPayWeixinBean) {
        activity.minPayWeixinBean = minPayWeixinBean;
    }

    public static String getOrderId(UnlockFunctionActivity activity) {
        return activity.orderId;
    }

    public static void setOrderId(UnlockFunctionActivity activity, String orderId) {
        activity.orderId = orderId;
    }

    public static ProgressDialog getProgressDialog(UnlockFunctionActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Wraps the server's HTML fragment with a device-width viewport and an img rule that caps
     * images at the screen width, so pictures shrink to fit instead of overflowing.
     */
    private String buildHtml(String data) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>" + data + "</body></html>";
    }

    /**
     * 初始化webview属性
     */
    private void initWebView() {
        //开启JavaScript支持
        contentWeb.getSettings().setJavaScriptEnabled(true);
        contentWeb.getSettings().setDomStorageEnabled(true);
        //支持缩放
        contentWeb.getSettings().setBuiltInZoomControls(true);
        contentWeb.getSettings().setDisplayZoomControls(false);
        contentWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        //设置字符编码
        contentWeb.getSettings().setDefaultTextEncodingName("UTF-8");
        contentWeb.getSettings().setBlockNetworkImage(false);//解决图片不显示
        contentWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        contentWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        contentWeb.getSettings().setAllowFileAccess(true);
        contentWeb.getSettings().setSupportZoom(false);
        contentWeb.getSettings().setLoadWithOverviewMode(true);
        contentWeb.getSettings().setUseWideViewPort(true);
        contentWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //清除缓存
        contentWeb.clearCache(true);
        contentWeb.setVerticalScrollBarEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentWeb.setNestedScrollingEnabled(false);
        }
        // 允许http和https混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Installing a WebViewClient keeps link navigation inside this WebView instead of handing
        // it to an external browser.
        contentWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        //监听
        contentWeb.setWebChromeClient(new WebChromeClient() {
            //拦截js的alert，不弹出提示框
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return true;
            }
        });
        //屏蔽长按
        contentWeb.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen here; PayErrDialog appears instead.
        new PayErrDialog(context).showDialog();
    }

    @OnClick({R.id.btn_buy, R.id.btn_xieyi, R.id.btn_yinsi})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                // Buying requires the agreement box. Without it, only a toast appears and no pay
                // dialog opens.
                if (!cbArgree.isChecked()) {
                    DialogUtils.showShortToast(context, "请勾选阅读并同意《用户协议》和《隐私政策》");
                    return;
                }
                payHelper.showPayDialog();
                break;

            case R.id.btn_xieyi:
                //用户协议
                NavigationUtils.startWebActivity(context, "用户协议", HttpCode.URL_AGREEMENT);
                break;

            case R.id.btn_yinsi:
                //隐私
                NavigationUtils.startWebActivity(context, "隐私政策", HttpCode.URL_PRIVACY);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any of the three order fields marks a payment in progress. On a later resume, the
        // spinner shows, and after 3000 ms the status is queried by fsPayBean's order number, with
        // UnlockResultCallback receiving the reply.
        if (fsPayBean != null || minPayWeixinBean != null || !TextUtils.isEmpty(orderId)) {
            if (hasResumed) {
                progressDialog.show();
                new Handler().postDelayed(() -> OkGoUtils.getInstance()
                        .getFsPayStatus(UnlockFunctionActivity.this, new UnlockResultCallback(UnlockFunctionActivity.this), fsPayBean.getOrderNo()), 3000);
            }
        }
        // This is set after the check so the first resume, which follows initData, never queries.
        hasResumed = true;
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title bar's left button shows the same confirmation as back; all other ids go to
            // the base class.
            case R.id.act_title_main_left:
                //弹出确认弹窗
                new PayErrDialog(context).showDialog();
                break;

            default:
                super.onViewClicked(view);
                break;
        }
    }

    @Override
    public void initData() {
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        //初始化web
        initWebView();

        rvPrice.setLayoutManager(new GridLayoutManager(context, 3));
        rvPrice.setAdapter(priceAdapter);
        // Single selection: every item is reset to "0", the tapped one is set to "1", and both
        // labels show its prices. Price "30" with cost price "68" gives "30元" and "原价:68". The
        // whole list is redrawn because any card may have changed.
        priceAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < priceAdapter.getData().size(); i++) {
                priceAdapter.getData().get(i).setSelect("0");
            }
            priceAdapter.getData().get(position).setSelect("1");
            tv_price.setText(priceAdapter.getData().get(position).getPrice() + "元");
            tv_old_price.setText("原价:" + priceAdapter.getData().get(position).getCost_price());
            priceAdapter.notifyDataSetChanged();

        });

        dialogHelper = new DialogHelper(context);


        payHelper = new PayHelper(context);
        payHelper.setOnPayTypeSelectedListener(payType -> {
            // Stays empty if no item is marked "1". Otherwise the first selected item's id is sent
            // along with payType, and the reply goes to UnlockPayCallback.
            String payId = "";
            for (int i = 0; i < priceAdapter.getData().size(); i++) {
                if (priceAdapter.getData().get(i).getSelect().equals("1")) {
                    payId = priceAdapter.getData().get(i).getId();
                    break;
                }
            }
            OkGoUtils.getInstance().getPaySkInfo(context, new UnlockPayCallback(UnlockFunctionActivity.this, payType), payType, payId);
        });

        // The spinner ignores outside touches, and its key listener consumes every key, back
        // included, so only code can dismiss it.
        progressDialog = new ProgressDialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(queryingMessage);
        progressDialog.setOnKeyListener((dialog, keyCode, event) -> true);
        // Loading starts last so the adapter, pay helper and dialog exist before onDataLoaded uses
        // them.
        presenter.loadData();
    }

    @Override
    public <T> void onDataLoaded(T o, String tag, String message) {
        super.onDataLoaded(o, tag, message);

        // Every result delivered here must be a PayInfoBean, or the cast throws
        // ClassCastException.
        PayInfoBean bean = (PayInfoBean) o;
        priceAdapter.setNewData(bean.getList());
        // Only the first item's flag is checked. If it arrives as "1", its prices fill the labels;
        // otherwise the labels keep their current text until the user taps an item.
        if (bean.getList() != null && bean.getList().size() > 0) {
            if (bean.getList().get(0).getSelect().equals("1")) {
                tv_price.setText(bean.getList().get(0).getPrice() + "元");
                tv_old_price.setText("原价:" + bean.getList().get(0).getCost_price());
            }
        }
        if (bean.getInfo() != null) {
            payHelper.setPayInfo(bean.getInfo());
        }
        // The web view is made visible only when notice HTML exists, and the wrapped string is
        // rendered with a null base URL.
        if (!TextUtils.isEmpty(bean.alarm)) {
            contentWeb.setVisibility(View.VISIBLE);
            contentWeb.loadDataWithBaseURL(null, buildHtml(bean.alarm), "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onUserEvent(UserEvent event) {
        super.onUserEvent(event);
        switch (event.getType()) {
            // Clearing hasResumed makes the next onResume skip the status query.
            case "pay_pay":
                hasResumed = false;
                break;

        }
    }
}
