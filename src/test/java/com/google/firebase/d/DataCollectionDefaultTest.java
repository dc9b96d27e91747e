/*
 * Checks in three steps, on one Robolectric application, which value a(context, "app",
 * publisher).a() gives. It is expected to be true with nothing set, false once manifest meta-data
 * sets the key false, and true again once device-protected preferences set it true, so the
 * preference wins over the manifest.
 */
package com.google.firebase.d;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.a.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionDefaultTest {
    private static final String KEY = "firebase_data_collection_default_enabled";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void preferenceThenManifestThenTrue() {
        assertEquals(true, new a(context, "app", new c() {}).a());
        Bundle metaData = new Bundle();
        metaData.putBoolean(KEY, false);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
        assertEquals(false, new a(context, "app", new c() {}).a());
        // The preferences file name ends in the name "app" passed to each a, and commit() finishes
        // the write synchronously before the next a is built.
        context.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:app", 0).edit().putBoolean(KEY, true).commit();
        assertEquals(true, new a(context, "app", new c() {}).a());
    }
}
