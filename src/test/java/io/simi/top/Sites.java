package io.simi.top;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;

import io.simi.widget.RecyclerView;

import sites.SitesServer;

/**
 * Starts the sites' stand-in and points the JVM proxy at it; waits for the app's background work.
 */
public final class Sites {
    public static SitesServer start() throws IOException {
        SitesServer server = SitesServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Stops the server, asks the list for more until that ask has failed, and starts a new server. */
    public static SitesServer failOneAsk(SitesServer server, RecyclerView.OnLackDataListener list) throws Exception {
        server.stop();
        // With the task queue held, the page counts as loading from the moment it is asked for.
        Semaphore busy = new Semaphore(0);
        AsyncTask.SERIAL_EXECUTOR.execute(busy::acquireUninterruptibly);
        list.onLackData();
        boolean loading = list.isLoading();
        busy.release();
        assertTrue(loading);
        waitFor(() -> !list.isLoading());
        return start();
    }
}
