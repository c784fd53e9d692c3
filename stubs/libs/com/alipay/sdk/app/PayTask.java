// Stand-in for Alipay's PayTask (billing SDK, not served; the real one reaches outside hosts): never pays on its own.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** Only a test calls this; payments then answer "9000" (paid). */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    /** The payment result: "6001" (cancelled, unpaid) unless a test set paid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Ignores orderInfo and opens no payment page, unlike Alipay's SDK, which processes the
        // order.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "支付成功" : "用户中途取消");
        return result;
    }
}
