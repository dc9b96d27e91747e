// Stand-in for Google Play Billing.
package com.android.billingclient.api;

import java.util.UUID;

public class Purchase {
    private final String orderId = "GPA." + UUID.randomUUID();
    private final String token = UUID.randomUUID().toString();
    private final long time = System.currentTimeMillis();
    private final String sku;
    private final int state;
    private final boolean acknowledged;

    // state: 1 purchased, 2 pending
    public Purchase(String sku, int state, boolean acknowledged) {
        this.sku = sku;
        this.state = state;
        this.acknowledged = acknowledged;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return time;
    }

    public String getPurchaseToken() {
        return token;
    }

    public int getPurchaseState() {
        return state;
    }

    public String getDeveloperPayload() {
        return "";
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
