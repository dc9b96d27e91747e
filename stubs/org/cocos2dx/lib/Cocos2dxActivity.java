// Stand-in for the cocos2d-x engine's activity; the engine is not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    // No GL thread here: the UI thread takes its place.
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
