/*
 * Robolectric tests of the article reader, which takes its source in the "code" extra and the news
 * entity in "value". One opens a news article through the local fake sites and checks the title,
 * the built layout and the back button. Another checks that an error answer leaves the loading
 * view up. The last calls the image download listener directly with a made-up image size and
 * checks the layout parameters it sets.
 */
package io.simi.top.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.simi.top.R;
import io.simi.top.Sites;
import io.simi.top.db.model.NewsEntity;
import io.simi.utils.Utils;
import io.simi.widget.ImageView;
import io.simi.widget.JustifyTextView;
import sites.SitesServer;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

    @Test
    public void newsArticleShowsLeadImageThenTextsWithImagesBetweenAndBackCloses() throws Exception {
        // The fake sites are started before the activity, because setup already begins the article
        // fetch.
        SitesServer server = Sites.start();
        Intent intent = new Intent().putExtra("code", ReadActivity.TENCENT)
                .putExtra("value", new NewsEntity(null, "TEC2016030100001", "新款旗舰手机发布", "2016-03-01 10:00:00", null, null, null));
        ReadActivity activity = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
        assertEquals("新款旗舰手机发布", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        final LinearLayout layout = (LinearLayout) activity.findViewById(R.id.read_layout);
        // Loading is asynchronous, so the test polls until the first view is added and stops the
        // server only after that.
        Sites.waitFor(() -> layout.getChildCount() > 0);
        server.stop();
        // The expected order is lead image, first text, an image between the texts, then the
        // second text.
        assertEquals(4, layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof ImageView);
        assertTrue(((JustifyTextView) layout.getChildAt(1)).getText().toString().startsWith("第一段"));
        assertTrue(layout.getChildAt(2) instanceof ImageView);
        assertTrue(((JustifyTextView) layout.getChildAt(3)).getText().toString().startsWith("第二段"));
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.mLoadingView).getVisibility());

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The navigation button has no id, so every ImageButton in the toolbar is clicked; one of
        // those clicks must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anArticleAnsweredWithAnErrorStatusKeepsTheLoadingView() throws Exception {
        SitesServer server = Sites.start();
        // The fake server holds no article with this identification, so it answers the request
        // with a 404.
        ReadActivity activity = Robolectric.buildActivity(ReadActivity.class, new Intent().putExtra("code", ReadActivity.TENCENT)
                .putExtra("value", new NewsEntity(null, "TEC2016039999999", "", "", null, null, null))).setup().get();
        // First waits for the request to reach the server, then a fixed extra second so that a
        // late response would have time to hide the loading view before the check.
        Sites.waitFor(() -> !server.requests().isEmpty());
        final long settled = System.currentTimeMillis() + 1000;
        Sites.waitFor(() -> System.currentTimeMillis() > settled);
        server.stop();
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.mLoadingView).getVisibility());
    }

    @Test
    public void aLoadedImageTakesTheScreenWidthLess32dpWithItsAspect() {
        // No network is used here, so an empty entity is enough; the listener is invoked by hand.
        ReadActivity activity = Robolectric.buildActivity(ReadActivity.class,
                new Intent().putExtra("code", ReadActivity.TENCENT).putExtra("value", new NewsEntity())).setup().get();
        ImageView image = new ImageView(activity);
        // OnImageDownloadListener is an inner class and so needs the activity instance; it
        // receives a fake 800 by 600 image.
        activity.new OnImageDownloadListener(image).onFinalImageSet("id", new ImageInfo() {
            public int getWidth() {
                return 800;
            }

            public int getHeight() {
                return 600;
            }

            public QualityInfo getQualityInfo() {
                return null;
            }
        }, null);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) image.getLayoutParams();
        // If the screen is 1080 px wide and 32dp comes to 84 px, the width is 996 and the height
        // is 996 * 600 / 800 = 747, which keeps the 4:3 aspect.
        int width = activity.getResources().getDisplayMetrics().widthPixels - Utils.dp2px(32f);
        assertEquals(width, lp.width);
        assertEquals(width * 600 / 800, lp.height);
        assertEquals(Utils.dp2px(16f), lp.bottomMargin);
    }
}
