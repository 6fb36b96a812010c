// Plain stand-in for the Alipay payment SDK (billing is not rebuilt): nothing is paid; the answer says the user cancelled.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /**
     * The answer's resultStatus: "6001", the user cancelled. Only a test in this package sets it
     * otherwise.
     */
    static String sResultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Answers at once, in the form resultStatus={...};memo={...};result={...}.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + sResultStatus + "};memo={};result={}";
    }
}
