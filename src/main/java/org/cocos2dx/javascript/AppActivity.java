/*
 * Lets JS start a Google Play purchase through a static method and sends text back to JS as
 * console.log scripts run on the GL thread. StartGooglePay reaches the instance that onCreate last
 * stored in the static app, so it throws a NullPointerException if called before any onCreate.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    private static AppActivity app;
    private GooglePay googlePay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;
        googlePay = new GooglePay();
        googlePay.Init(this);
    }
    // JS 通过反射调用: 购买物品
    public static void StartGooglePay(final String itemId){
        app.googlePay.StartGooglePay(itemId);
    }
    // 把消息交给 JS 打印
    public void CallToJS(final String msg){
        this.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("console.log(\"" + msg + "\")");
            }
        });
    }
}
