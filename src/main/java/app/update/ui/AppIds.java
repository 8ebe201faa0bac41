package app.update.ui;

import com.allevio.www.kyx.R;

/**
 * The resources the update and hint dialogs use, by the names UpdateHelper reads.
 */
public final class AppIds {

    public static final class layout {
        public static final int pop_upgradle = R.layout.pop_upgradle;
        public static final int pop_hint = R.layout.pop_hint;
    }

    public static final class id {
        public static final int pop_title = R.id.pop_title;
        public static final int pop_msg = R.id.pop_msg;
        public static final int pop_diss = R.id.pop_diss;
        public static final int pop_confirm = R.id.pop_confirm;
        public static final int progressBar = R.id.progressBar;
    }

    public static final class string {
        public static final int notifyTitle = R.string.notifyTitle;
        public static final int notifyMsg = R.string.notifyMsg;
        public static final int cancel = R.string.cancel;
        public static final int setting = R.string.setting;
    }

    public static final class style {
        public static final int Theme_AppCompat_Light_Dialog_Alert = androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert;
    }
}
