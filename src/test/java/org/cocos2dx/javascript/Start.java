package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.google.firebase.a.c;
import com.google.firebase.d.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (see README): Robolectric hosts AppActivity, then this does the JS side's part,
 * buying each item id of -Ditems, and prints what reached JS.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        for (String itemId : System.getProperty("items", "").split(",")) {
            AppActivity.StartGooglePay(itemId);
            shadowOf(getMainLooper()).idle();
        }
        String key = System.getProperty("key", "default");
        System.out.println("data collection enabled (" + key + "): " + new a(activity, key, new c() {}).a());
    }
}
