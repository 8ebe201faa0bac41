/*
 * Static helpers that build intents for the app's screens, the dialer, web pages and system
 * settings. All of them except callPhone send their intent through start, which adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, so they also work from the
 * application context. Extras are stored under the EXTRA_ keys, and the receiving screens must
 * read them under the same names.
 */
package app.project.lib.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.allevio.www.kyx.ui.login.LoginActivity;
import com.allevio.www.kyx.ui.web.WebActivity;

import java.io.Serializable;

/**
 * Starts the app's screens.
 */
public class NavigationUtils {

    /**
     * These extra keys are shared with the screens that read them, so renaming one breaks that
     * screen's lookup.
     */
    public static final String EXTRA_TEL = "tel";
    public static final String EXTRA_BAIDU_SID = "baidu_sid";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    public static void startActivity(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    /**
     * Opens a friend's screen: the friend's phone and trace service id go as extras.
     */
    public static void startActivityWithExtras(Context context, Class<?> cls, String tel, String baiduSid) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_TEL, tel);
        intent.putExtra(EXTRA_BAIDU_SID, baiduSid);
        start(context, intent);
    }

    public static void startActivityWithData(Context context, Class<?> cls, Serializable data) {
        Intent intent = new Intent(context, cls);
        // The object travels as a Serializable extra under "data", and the receiving screen reads
        // it back as that type.
        intent.putExtra(EXTRA_DATA, data);
        start(context, intent);
    }

    /**
     * Opens the dialer with the number filled in; nothing is dialled without the user.
     */
    public static void callPhone(Activity activity, String tel) {
        // ACTION_DIAL needs no call permission and only fills in the number, e.g. "123" becomes
        // tel:123. This call skips start because it always receives an Activity.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    public static void startWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        start(context, intent);
    }

    public static void toLogin(Context context) {
        startActivity(context, LoginActivity.class);
    }

    public static void openAppSettings(Context context) {
        // The package: URI built from the context's own package name opens this app's details
        // page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        start(context, intent);
    }

    public static void openNotificationSettings(Context context) {
        Intent intent;
        // From Android 8.0 (API 26) there is a per-app notification page keyed by
        // EXTRA_APP_PACKAGE; older systems fall back to the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        start(context, intent);
    }

    /**
     * A context that is not an activity (the application) needs a new task to start a screen.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
