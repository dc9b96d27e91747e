// Stand-in for Google Play Billing (not served).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static final BillingResult OK = new BillingResult(0, "");
    private static boolean paid;
    private PurchasesUpdatedListener listener;

    // Only a test's own call makes the billing flow end with a purchase.
    public static void testSetPaid(boolean value) {
        paid = value;
    }

    public static BillingClient newBuilder(Context context) {
        return new BillingClient();
    }

    public BillingClient a() {
        return this;
    }

    public BillingClient setListener(PurchasesUpdatedListener listener) {
        this.listener = listener;
        return this;
    }

    public BillingClient b() {
        return this;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // The real client connects to Google Play asynchronously and can fail, while this stub
        // reports OK at once on the calling thread.
        stateListener.onBillingSetupFinished(OK);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        responseListener.onSkuDetailsResponse(OK, details);
    }

    // The user's answer comes after the flow is launched.
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final String sku = params.skuDetails.a();
        new Handler(Looper.getMainLooper()).post(() -> {
            // The static paid flag, not a user in Google Play's purchase screen, picks the
            // outcome.
            if (paid) {
                listener.onPurchasesUpdated(OK, Collections.singletonList(new Purchase(sku, 1, false)));
            } else {
                listener.onPurchasesUpdated(new BillingResult(1, "User canceled"), null);
            }
        });
        return OK;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        consumeListener.onConsumeResponse(OK, params.token);
    }
}
