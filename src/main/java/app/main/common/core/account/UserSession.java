package app.main.common.core.account;

import android.content.Context;

import com.allevio.frame.mylibrary.utils.SPUtils;

/**
 * The stored login (written by LoginPresenter and the home/profile loads).
 */
public class UserSession {

    private static final String[] KEYS = {"uid", "level", "exptime", "serviceId", "entityName", "headpic"};

    /**
     * Forgets the login: after this ValidationUtils.isLogin() is false.
     */
    public static void clear(Context context) {
        SPUtils sp = SPUtils.getInstance();
        for (String key : KEYS) {
            sp.remove(key);
        }
    }
}
