// Stand-in for the Alipay SDK's PayTask (billing, not rebuilt): no cashier opens and payV2 answers
// resultStatus "6001" (cancelled by the user). Only a test's own call to answerNextPaid() makes the
// next payV2 answer "9000"; it marks no order paid on the app server.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean nextPaid;

    public PayTask(Activity activity) {
    }

    /** Test hook: the next payV2 answers paid. */
    public static synchronized void answerNextPaid() {
        nextPaid = true;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        boolean paid;
        synchronized (PayTask.class) {
            paid = nextPaid;
            nextPaid = false;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "用户中途取消");
        return result;
    }
}
