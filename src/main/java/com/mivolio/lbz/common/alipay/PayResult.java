/*
 * Parses the payment SDK's result string into status, result and memo by splitting on semicolons
 * and reading each key={value} part; parts with any other key are ignored.
 */
package com.mivolio.lbz.common.alipay;

import android.text.TextUtils;

/**
 * 支付宝返回结果，形如 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            // Null or empty input leaves all three fields null.
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = getValue(part, "result");
            } else if (part.startsWith("memo")) {
                memo = getValue(part, "memo");
            }
        }
    }

    /**
     * 取出 key={value} 的 value
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        int end = content.lastIndexOf("}");
        if (!content.startsWith(prefix) || end < prefix.length()) {
            return "";
        }
        // Takes the text up to the last closing brace; "memo={ok}" has prefix length 6 and end 8,
        // giving "ok".
        return content.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
