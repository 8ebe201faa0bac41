/*
 * Network callback for an invite request: on success it ignores the returned InviteUserBean and
 * only toasts the server's message, using the host context obtained from the stored MainActivity.
 */
package app.main;

import com.allevio.frame.mylibrary.bean.InviteUserBean;
import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.www.kyx.MainActivity;

public class InviteCallback extends NetSimpleCallBack<InviteUserBean> {

    public final MainActivity activity;

    public InviteCallback(MainActivity activity){
        this.activity =activity;
    }

    @Override
    public void onSuccess(InviteUserBean data, String path,String msg) {
        DialogUtils.showShortToast(MainActivity.getHostContext(activity),msg);
    }
}
