/*
 * Keeps one static greenDAO session for the whole process. initialize opens top.db for writing,
 * and getDaoSession returns null until initialize has run.
 */
package io.simi.top.utils;

import android.content.Context;

import de.greenrobot.dao.query.QueryBuilder;
import io.simi.top.db.dao.DaoMaster;
import io.simi.top.db.dao.DaoSession;

/**
 * The greenDAO session of the app's database; initialize before getDaoSession.
 */
public class DatabaseCore {
    private static DaoSession daoSession;

    public static void initialize(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "top.db", null);
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public static void enableQueryBuilderLog() {
        // Turns on logging of SQL and bound values for every QueryBuilder in the process.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
