/*
 * Launches MainActivity under Robolectric with the HTTP proxy pointed at a local SitesServer and
 * waits until the app reaches it. It then prints the server's requests and every visible non-empty
 * text as an indented tree.
 */
package io.simi.top;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.simi.top.app.MainActivity;
import sites.SitesServer;

/**
 * The README's start command: the real Application and MainActivity against the sites' stand-in,
 * then what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        SitesServer server = Sites.start();
        // visible() shows the window, which the visibility check in print depends on.
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Sites.waitFor(() -> !server.requests().isEmpty());
        // Gives background work one more second before the screen is read.
        Thread.sleep(1000);
        Sites.waitFor(() -> true);
        System.out.println("Requests: " + server.requests());
        print(activity.getWindow().getDecorView(), "");
        server.stop();
    }

    private static void print(View view, String indent) {
        // An invisible view prunes its whole subtree, including its children.
        if (!view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
