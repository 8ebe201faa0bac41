/*
 * Gives static access to WeiZhiApp's application context for code that holds no activity or view.
 */
package app.base;

import android.content.Context;

import com.allevio.www.kyx.commonality.WeiZhiApp;

public class App {

    /**
     * The application context, used where no screen is at hand (default error toasts).
     */
    public static Context getContext() {
        return WeiZhiApp.getContext();
    }
}
