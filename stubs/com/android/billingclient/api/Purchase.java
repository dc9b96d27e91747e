// Stand-in for Google Play Billing (not served).
package com.android.billingclient.api;

import java.util.UUID;

public class Purchase {
    /**
     * Ids and tokens are random UUIDs here, where Google Play issues them with the purchase.
     */
    private final String id = UUID.randomUUID().toString();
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

    public String a() {
        return id;
    }

    public String b() {
        return sku;
    }

    public long c() {
        return time;
    }

    public String d() {
        return token;
    }

    public int e() {
        return state;
    }

    public String f() {
        return "GPA." + id;
    }

    public boolean g() {
        return acknowledged;
    }
}
