// Stand-in for Google Play Billing (not served).
package com.android.billingclient.api;

/**
 * Unlike Play Billing, builder and built params are one object.
 */
public class BillingFlowParams {
    SkuDetails skuDetails;

    public static BillingFlowParams j() {
        return new BillingFlowParams();
    }

    public BillingFlowParams setSkuDetails(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
        return this;
    }

    public BillingFlowParams build() {
        return this;
    }
}
