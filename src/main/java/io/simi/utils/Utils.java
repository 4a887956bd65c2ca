/*
 * Keeps the application context from initialize for the static helpers; dp2px and deviceID depend
 * on it.
 */
package io.simi.utils;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

/**
 * Description：常用工具，initialize后使用
 */
public class Utils {
    private static Context context;

    private Utils() {
    }

    public static void initialize(Context context) {
        // The application context outlives any Activity, so keeping it in a static field holds no
        // screen in memory.
        Utils.context = context.getApplicationContext();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 24 dp at density 1.33 is 31.92, which gives 32
        // instead of 31.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    public static String deviceID() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
