/*
 * Runs a one-item in-app purchase through the Play Billing library and reports each step, plus a
 * final numeric result, to the JavaScript side of a Cocos2d-x game. Init must run first to store
 * the activity; StartGooglePay then builds a client, connects, queries details for the single item
 * id and launches a billing flow for each detail returned. The outcome of that flow arrives in
 * onPurchasesUpdated, which hands each purchase to handlePurchase for consumption. Results reach
 * the script through buyFinished, with 1 after a consume whose result passes the zero check and 0
 * on the other reported paths.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class GooglePay implements PurchasesUpdatedListener {
    /**
     * Gives the anonymous listeners below a direct reference to this instance for calling
     * buyFinished.
     */
    final GooglePay self = this;
    private static final String TAG = "GooglePay";
    private BillingClient mBillingClient;
    private AppActivity app;
    /**
     * Must be called before StartGooglePay, which dereferences app on its first line.
     */
    public void Init(AppActivity app){
        this.app = app;

    }
    // 启动谷歌支付
    public void StartGooglePay(final String itemId){

        this.app.CallToJS("01—开启谷歌支付 itemId:"+itemId);
        // A new client is built on every call and stored in the shared field, so handlePurchase
        // consumes through whichever client was built most recently; registering this as listener
        // routes flow results to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this.app).a().setListener(this).b();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                //当与Google Play的连接以某种方式丢失时调用
                app.CallToJS("建立连接失败回调");
                // A lost connection ends the attempt by reporting 0 to the script.
                self.buyFinished(0);
            }

            @Override
            public void onBillingSetupFinished(BillingResult responseCode) {
                // Only a zero value continues to the item query; any other value reports 0 at the
                // else branch.
                if (responseCode.a() == 0) {
                    //向Google查询可购买的物品和价格
                    List<String> skuList = new ArrayList<String>();
                    skuList.add(itemId);
                    // The query holds exactly the one requested item id, with type "inapp".
                    SkuDetailsParams.Builder params = SkuDetailsParams.d();
                    params.setSkusList(skuList).setType("inapp");
                    mBillingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {

                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                if (billingResult.a() == 0) {
                                    app.CallToJS("开启谷歌支付 获取商品列表");
                                    //发起购买
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        String sku = skuDetails.a();
                                        app.CallToJS("发起购买 支付 sku:"+sku);

                                        //加载订单信息
                                        BillingFlowParams billingParams = BillingFlowParams
                                                .j()
                                                .setSkuDetails(skuDetails)
                                                .build();

                                        // The value returned here is only logged; the actual
                                        // purchase result comes later through onPurchasesUpdated.
                                        int responseCode = mBillingClient.launchBillingFlow(app, billingParams)
                                                .a();
                                        app.CallToJS("billingFlow："+responseCode);

                                    }
                                }else{
                                    app.CallToJS("开启谷歌支付 getResponseCode():"+billingResult.a());
                                }
                        }
                    });

                } else {
                    app.CallToJS("建立连接成功回调 getResponseCode() ："+responseCode.a());
                    self.buyFinished(0);
                }
            }
        });

    }
    /**
     * Evaluates the script on the GL thread; for example rep 1 produces the call
     * purchaseCallback(1) if that function exists, otherwise a console log.
     */
    void buyFinished(int rep){
        final int result = rep;
        this.app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.e("==c", "购买成功，发送购买物品");
                String javaFunc = "if(purchaseCallback){purchaseCallback("+result+")}else{console.log(\"==c javascript 支付成功下放物品\")}";
                Cocos2dxJavascriptJavaBridge.evalString(javaFunc);
            }
        });
    }
    void handlePurchase(Purchase purchase) {
        this.app.CallToJS("03-物品处理");
        // Consumption happens only when e() returns 1 and g() returns false; value 2 and any other
        // value are logged, then fall through to report 0.
        if (purchase.e()==1) {
            if (!purchase.g()) {
                //获取Token
                ConsumeParams consumeParams =
                        ConsumeParams
                                .b()
                                .a(purchase.d())
                                .build();
                mBillingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String outToken) {
                            app.CallToJS("消耗品 response:"+billingResult.a()+ " ,  msg = "+billingResult.b()+"Token:"+outToken);
                            int rep = 0;
                            if (billingResult.a() == 0) {
                                String purId = purchase.a();
                                String orderId = purchase.f();
                                String productId = purchase.b();
                                long time = purchase.c();
                                app.CallToJS("消费 id:"+purId+"developerplayload:"+orderId+"productId:"+productId+"time:"+time);
                                // 1 is reported only when the consume result's a() is 0; failures
                                // keep 0.
                                rep = 1;
                            }else{
                                app.CallToJS("消费失败,后面查询消费记录后再次消费，否则，就只能等待退款");
                            }
                            self.buyFinished(rep);
                    }
                });

                // Returning here stops the report of 0 below, so the script hears only the consume
                // callback's result.
                return;//Token处理完毕再通知逻辑
            } else {
                this.app.CallToJS("已确认过物品");
            }
        }else if(purchase.e()==2){
            this.app.CallToJS("未完成支付");
        }else {
            this.app.CallToJS("物品处理 getPurchaseState:"+purchase.e());
        }
        self.buyFinished(0);
    }

    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List<Purchase> purchases) {
        this.app.CallToJS("02-支付操作回调");
        // Each purchase in the list gets its own handlePurchase call, so a list of two purchases
        // produces two buyFinished reports.
        if (responseCode.a() == 0 && purchases!=null){//0应是OK
            this.app.CallToJS("支付成功");
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
            // handle purchases
        } else if (responseCode.a() == 1) {
            // A value of 1 is treated as cancellation and reports 0.
            this.app.CallToJS("取消支付");
            // handle user canceling the purchase flow
            self.buyFinished(0);
        } else {
            // Any other value, or 0 with a null list, is logged and reports 0.
            this.app.CallToJS("支付操作回调 .getResponseCode()："+responseCode.a());
            self.buyFinished(0);
            // handle any other error codes
        }

    }
}
