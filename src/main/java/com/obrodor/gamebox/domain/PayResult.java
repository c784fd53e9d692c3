/*
 * Copies three entries out of a result map once, at construction. A null map leaves all three
 * fields null, and keys missing from the map read as null too.
 */
package com.obrodor.gamebox.domain;

import java.util.Map;

/** Wraps the result map of PayTask.payV2. */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
