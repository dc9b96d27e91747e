// Stand-in for Google Play Billing (not served).
package com.android.billingclient.api;

public class ConsumeParams {
    String token;

    public static ConsumeParams b() {
        return new ConsumeParams();
    }

    public ConsumeParams a(String token) {
        this.token = token;
        return this;
    }

    public ConsumeParams build() {
        return this;
    }
}
