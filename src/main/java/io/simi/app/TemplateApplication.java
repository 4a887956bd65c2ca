/*
 * Base application that, at process start, initialises the Utils helpers and then the Fresco image
 * pipeline with the application context.
 */
package io.simi.app;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import io.simi.utils.Utils;

/**
 * Description：基本application
 */
public class TemplateApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.initialize(getApplicationContext());
        Fresco.initialize(getApplicationContext());
    }
}
