// Plain stand-in for Alipay's billing (com.alipay.sdk.app.PayTask) that lets the app's code run:
// no Alipay can be reached here, so every payment answers unpaid, resultStatus "6001" (the user
// cancelled). Nothing in the app can change that.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "用户取消");
        return result;
    }
}
