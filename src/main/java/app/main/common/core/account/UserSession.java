/*
 * Static helpers over the SPUtils store that holds the login keys.
 */
package app.main.common.core.account;

import android.content.Context;

import com.allevio.frame.mylibrary.utils.SPUtils;
import com.allevio.frame.mylibrary.utils.ValidationUtils;

/**
 * The stored login (written by LoginPresenter and the home/profile loads).
 */
public class UserSession {

    /**
     * These are all the keys of the stored login, and clear removes exactly these, so any new
     * login key must be added here or it survives a logout.
     */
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

    /**
     * Guard for the session-expired ("888") dialog: once the first 888 has cleared the stored
     * login, later ones are already being handled and show no second dialog.
     */
    public static boolean isHandling() {
        return !ValidationUtils.isLogin();
    }
}
