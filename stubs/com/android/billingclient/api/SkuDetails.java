// Stand-in for Google Play Billing (not served).
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String a() {
        return sku;
    }
}
