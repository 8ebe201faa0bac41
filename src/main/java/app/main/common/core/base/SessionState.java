package app.main.common.core.base;

import com.allevio.frame.mylibrary.utils.ValidationUtils;

/**
 * Guard for the session-expired ("888") dialog: once the first 888 has cleared the stored login,
 * later ones are already being handled and show no second dialog.
 */
public enum SessionState {
    INSTANCE;

    public boolean isHandling() {
        return !ValidationUtils.isLogin();
    }
}
