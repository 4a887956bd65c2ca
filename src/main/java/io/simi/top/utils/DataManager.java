/*
 * Static wrapper around a private preferences file named "top" that stores one string, the last
 * read news title. initialize must run first; until then the static field is null and both
 * accessors throw NullPointerException.
 */
package io.simi.top.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DataManager {
    private static SharedPreferences sharedPreferences;
    private static final String READ_LAST_NEWS_TITLE = "READ_LAST_NEWS_TITLE";

    public static void initialize(final Context application) {
        sharedPreferences = application.getSharedPreferences("top", Context.MODE_PRIVATE);
    }

    public static void setReadLastNewsTitle(String aReadLastNewsTitle) {
        // apply updates the in-memory value at once and writes to disk asynchronously.
        DataManager.sharedPreferences.edit().putString(READ_LAST_NEWS_TITLE, aReadLastNewsTitle).apply();
    }

    public static String getReadLastNewsTitle() {
        // Returns an empty string when no title has been stored.
        return DataManager.sharedPreferences.getString(READ_LAST_NEWS_TITLE, "");
    }
}
