// Stand-in for Google Play Billing (not served).
package com.android.billingclient.api;

/**
 * Pairs a response code, from a(), with a message, from b().
 */
public class BillingResult {
    private final int code;
    private final String message;

    public BillingResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
