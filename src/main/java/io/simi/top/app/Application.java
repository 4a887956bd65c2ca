/*
 * Extends the base startup: after super.onCreate sets up Utils and Fresco, it initialises
 * DataManager and DatabaseCore and enables query-builder logging.
 */
package io.simi.top.app;

import io.simi.app.TemplateApplication;
import io.simi.top.utils.DataManager;
import io.simi.top.utils.DatabaseCore;

public class Application extends TemplateApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        DataManager.initialize(getApplicationContext());
        DatabaseCore.initialize(getApplicationContext());
        DatabaseCore.enableQueryBuilderLog();
    }
}
