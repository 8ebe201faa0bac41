/*
 * Success callback for switching continuous monthly that toasts the server's message and asks
 * MineFragment's presenter for the profile again.
 */
package shared.common.app.core.mine;

import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.www.kyx.fragment.MineFragment;

/**
 * The server switched continuous monthly: the profile reloads, so its monthly state is the
 * server's.
 */
public class MonthlyCallback extends NetSimpleCallBack<Void> {

    public final MineFragment fragment;

    public MonthlyCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Void data, String path, String message) {
        DialogUtils.showShortToast(fragment.context, message);
        // Reloading instead of flipping a local flag keeps the shown state equal to what the
        // server stored.
        fragment.presenter.loadUserInfo();
    }
}
