/*
 * Runs the purchase path through Robolectric and checks the scripts that reached the logging JS
 * bridge stub. The static paid flag of the BillingClient stub picks whether the posted billing
 * answer cancels or buys, and the third test feeds pending and acknowledged purchases straight to
 * onPurchasesUpdated.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * paid is static in the stub, so resetting it keeps a paid test from turning later tests paid.
     */
    @After
    public void unpaid() {
        BillingClient.testSetPaid(false);
    }

    // What reached JS, each script up to its else
    private static List<String> js() {
        // Only the text before the first "else" is kept, so "a()else{b()}" becomes "a()" and a
        // script without "else" stays whole.
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(item -> item.msg.split("else")[0]).collect(Collectors.toList());
    }

    private static List<String> buy() {
        Robolectric.setupActivity(AppActivity.class);
        AppActivity.StartGooglePay("coin_100");
        // The stub posts the purchase outcome to the main looper, so idle() must run it before the
        // scripts are read.
        shadowOf(getMainLooper()).idle();
        return js();
    }

    @Test
    public void unpaidFlowIsCancelled() {
        List<String> js = buy();
        assertTrue(js.contains("console.log(\"发起购买 支付 sku:coin_100\")"));
        assertEquals(List.of("console.log(\"取消支付\")", "if(purchaseCallback){purchaseCallback(0)}"),
                js.subList(js.size() - 2, js.size()));
    }

    @Test
    public void paidFlowConsumesThePurchase() {
        BillingClient.testSetPaid(true);
        List<String> js = buy();
        assertTrue(js.get(js.size() - 2).contains("productId:coin_100"));
        assertEquals("if(purchaseCallback){purchaseCallback(1)}", js.get(js.size() - 1));
    }

    @Test
    public void pendingAndAcknowledgedPurchasesGiveZero() {
        GooglePay pay = new GooglePay();
        pay.Init(Robolectric.setupActivity(AppActivity.class));
        // Purchase state 2 is pending and state 1 is purchased, and the second purchase is already
        // acknowledged.
        pay.onPurchasesUpdated(new BillingResult(0, ""),
                List.of(new Purchase("coin_100", 2, false), new Purchase("coin_100", 1, true)));
        assertEquals(List.of("console.log(\"02-支付操作回调\")", "console.log(\"支付成功\")",
                "console.log(\"03-物品处理\")", "console.log(\"未完成支付\")", "if(purchaseCallback){purchaseCallback(0)}",
                "console.log(\"03-物品处理\")", "console.log(\"已确认过物品\")", "if(purchaseCallback){purchaseCallback(0)}"), js());
    }
}
