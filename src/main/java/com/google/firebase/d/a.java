package com.google.firebase.d;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.a.c;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reads whether automatic data collection is enabled by default, first from the stored
 * preferences and then from the application's manifest metadata.
 */
public class a {

  private final Context a_4;
  private final SharedPreferences b;
  private final c c;

  private final AtomicBoolean d;

  public a(Context context, String persistenceKey, c dependency) {
    this.a_4 = a(context);
    this.b =
        a_4.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
    this.c = dependency;
    this.d = new AtomicBoolean(b());
  }

  private boolean b() {
    if (b.contains("firebase_data_collection_default_enabled")) {
      return b.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      try {
        PackageManager pm = a_4.getPackageManager();
        if (pm != null) {
          ApplicationInfo appInfo =
              pm.getApplicationInfo(a_4.getPackageName(), PackageManager.GET_META_DATA);
          if (appInfo != null && appInfo.metaData != null) {
            if (appInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
              return appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        // fall through to the default
      }
      return true;
    }
  }
  /**
   * Returns whether automatic data collection is enabled.
   */
  public boolean a() {
    return d.get();
  }

  private static Context a(Context ctx) {
    // On API 24+ use a device-protected storage context unless the given one already is
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !ContextCompat.isDeviceProtectedStorage(ctx)) {
      return ContextCompat.createDeviceProtectedStorageContext(ctx);
    }
    return ctx;
  }
}
