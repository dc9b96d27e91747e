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

  private final Context deviceProtectedContext;
  private final SharedPreferences preferences;
  private final c publisher;

  private final AtomicBoolean dataCollectionEnabled;

  public a(Context context, String persistenceKey, c publisher) {
    this.deviceProtectedContext = directBootSafe(context);
    this.preferences =
        deviceProtectedContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
    this.publisher = publisher;
    this.dataCollectionEnabled = new AtomicBoolean(readDataCollectionEnabled());
  }

  private boolean readDataCollectionEnabled() {
    if (preferences.contains("firebase_data_collection_default_enabled")) {
      return preferences.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      try {
        PackageManager pm = deviceProtectedContext.getPackageManager();
        if (pm != null) {
          ApplicationInfo appInfo =
              pm.getApplicationInfo(deviceProtectedContext.getPackageName(), PackageManager.GET_META_DATA);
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
    return dataCollectionEnabled.get();
  }

  private static Context directBootSafe(Context ctx) {
    // On API 24+ use a device-protected storage context unless the given one already is
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !ContextCompat.isDeviceProtectedStorage(ctx)) {
      return ContextCompat.createDeviceProtectedStorageContext(ctx);
    }
    return ctx;
  }
}
