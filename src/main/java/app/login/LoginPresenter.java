/*
 * Drives the login and registration routes through one network callback: each entry method
 * forwards its arguments to the network client with this presenter as the callback, so they all
 * end in the same onSuccess, which stores the user's session values, opens the main screen and
 * broadcasts a login event. Verification codes are requested separately with their own callback.
 */
package app.login;

import android.content.Context;
import android.widget.Toast;

import app.AbstractUserPresenter;
import app.base.DataView;

import com.allevio.frame.mylibrary.bean.CodeBean;
import com.allevio.frame.mylibrary.bean.UserBean;
import com.allevio.frame.mylibrary.net.NetSimpleCallBack;
import com.allevio.frame.mylibrary.utils.DialogUtils;
import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.frame.mylibrary.view.MyButton;
import com.allevio.www.kyx.MainActivity;
import com.allevio.www.kyx.commonality.WeiZhiApp;

import lib.event.RxEventBus;
import app.project.lib.core.util.NavigationUtils;

public class LoginPresenter extends AbstractUserPresenter<DataView, UserBean> {

    public String loginType;
    public String phone;
    /**
     * Code text returned by the last successful verification request.
     */
    public String verifyCode;
    public LoginPresenter(Context context){super(context);}

    @Override
    public boolean sendVerifyCode(MyButton button, String phone) {
        this.phone = phone;
        // The inherited check decides whether a code may be sent; only then is it requested for
        // the login purpose, and the countdown starts only after the server answers.
        if (super.sendVerifyCode(button, phone)) {
            netClient.user_getverification(context, new NetSimpleCallBack<CodeBean>() {
                @Override
                public void onSuccess(CodeBean data, String method, String msg) {
                    verifyCode = data.getVerify_list();
                    startCountdown(button);
                }
            }, phone, "user_login");
        }
        return false;
    }


    /**
     * The varargs pass through unchanged; their order and meaning are set by the network client's
     * login method.
     */
    public <T> void login(T... p) {
        netClient.login(context, this, p);
    }

    public <T> void loginForgetPassword(T... p) {
        netClient.loginGorgetPwd(context, this, p);
    }

    public <T> void loginByOauth(T... p) {
        netClient.loginOauth(context, this, p);
    }

    public <T> void loginByPassword(T... p) {
        netClient.loginPwd(context, this, p);
    }

    public <T> void register(T... p) {
        netClient.userRegist(context, this, p);
    }

    @Override
    public void onSuccess(UserBean data, String method, String msg) {
        super.onSuccess(data, method, msg);
        SPUtils.getInstance().put("uid", data.getUid());
        SPUtils.getInstance().put("level", data.getLevel());
        SPUtils.getInstance().put("exptime", data.getExptime());
        SPUtils.getInstance().put("serviceId", data.getBaidu_sid());
        // The phone field is replaced by the number the server returns, which is also saved as the
        // entity name.
        this.phone = data.getTel();
        SPUtils.getInstance().put("entityName", phone);

        DialogUtils.showShortToast(context, msg);
        NavigationUtils.startActivity(context, MainActivity.class);
        RxEventBus.post("rx_login_success");
    }

    @Override
    public void onError(String method, String msg) {
        super.onError(method,  msg);
        // Only a failure of this one method closes the login page; method must not be null or
        // equals throws.
        if (method.equals("index/UserLoginFromMob")) {
            ((WeiZhiApp) WeiZhiApp.getContext()).closeLoginPage();
            Toast.makeText(context,"登录失败，请稍后重试",Toast.LENGTH_LONG).show();
        }
    }
}
