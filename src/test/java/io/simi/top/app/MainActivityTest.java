/*
 * Launches the main activity under Robolectric and checks its bottom tab bar: three tabs with
 * their titles in order, the first tab showing its selected icon and accent color, and that
 * clicking the third tab moves the pager to page 2 and moves the selected icon and color from the
 * first tab to the third.
 */
package io.simi.top.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.simi.top.R;
import io.simi.widget.ViewController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsThreeTabsAndATapSwitchesPage() {
        // Guards that Robolectric built the app's own Application subclass rather than a default
        // one.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewController controller = (ViewController) activity.findViewById(R.id.mViewController);
        // Child 1 of the controller is the tab bar and child 0 is its ViewPager; each tab is a
        // LinearLayout holding an ImageView and then a TextView.
        LinearLayout bar = (LinearLayout) controller.getChildAt(1);
        assertEquals(3, bar.getChildCount());
        String[] titles = {"新闻", "知乎", "果壳"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) ((LinearLayout) bar.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        assertTab(bar, 0, R.drawable.ic_tab_news_selected, 0XFF58BC9C);
        assertTab(bar, 2, R.drawable.ic_tab_ask, 0xff888888);

        bar.getChildAt(2).performClick();
        assertEquals(2, ((android.support.v4.view.ViewPager) controller.getChildAt(0)).getCurrentItem());
        assertTab(bar, 0, R.drawable.ic_tab_news, 0xff888888);
        assertTab(bar, 2, R.drawable.ic_tab_ask_selected, 0XFFF4C600);
    }

    private void assertTab(LinearLayout bar, int i, int icon, int color) {
        LinearLayout tab = (LinearLayout) bar.getChildAt(i);
        // Robolectric's drawable shadow records the resource id the drawable was created from, so
        // icons are compared by id rather than by pixels.
        assertEquals(icon, shadowOf(((ImageView) tab.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(color, ((TextView) tab.getChildAt(1)).getCurrentTextColor());
    }
}
