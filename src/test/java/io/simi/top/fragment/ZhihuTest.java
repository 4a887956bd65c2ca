/*
 * Robolectric tests of the Zhihu tab. @Before starts the fake sites, opens the main activity, taps
 * the second bottom tab and keeps the topic pager and the first topic's list; @After stops the
 * server. The tests check the topic tab titles and indicator color, rows from the first two pages,
 * and opening an answer in the web view. They also check per-topic page requests, how the HTML
 * parsing task skips incomplete blocks, when the list asks for more data, and that a failed page
 * is asked again exactly once.
 */
package io.simi.top.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.jsoup.Jsoup;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.simi.top.R;
import io.simi.top.Sites;
import io.simi.top.app.MainActivity;
import io.simi.top.app.WebViewActivity;
import io.simi.top.model.ZhihuModel;
import io.simi.top.net.GetHtmlFromZhihuTask;
import io.simi.widget.FlexibleViewPager;
import io.simi.widget.RecyclerView;
import io.simi.widget.TemplateViewAdapter;
import sites.SitesServer;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZhihuTest {
    private SitesServer server;
    private MainActivity activity;
    private FlexibleViewPager pager;
    private RecyclerView list;

    @Before
    public void openSubjectTab() throws Exception {
        server = Sites.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.mViewController)).getChildAt(1)).getChildAt(1).performClick();
        pager = (FlexibleViewPager) ((ViewGroup) activity.findViewById(R.id.mTabController)).getChildAt(1);
        // The list is reached through the first page fragment the adapter keeps, so that
        // fragment's view must already exist after the click.
        list = (RecyclerView) ((TemplateViewAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.mRecyclerView);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void nineTopicTabsAndTheFirstTopicsPagesInTurn() throws Exception {
        TabLayout tabs = (TabLayout) ((ViewGroup) pager.getParent()).getChildAt(0);
        // Reads the tab strip's private indicator paint by reflection to check that it uses the
        // Blue color.
        assertEquals(activity.getColor(R.color.Blue), ((Paint) getField(tabs.getChildAt(0), "mSelectedIndicatorPaint")).getColor());
        String shown = "";
        for (int i = 0; i < 9; i++) {
            shown += tabs.getTabAt(i).getText();
        }
        Sites.waitFor(() -> list.getChildCount() > 3);
        for (int i = 0; i < 6; i++) {
            // For i from 0 to 2 this reads children 0, 1 and 2 of row 0 (title, author, summary);
            // for i from 3 to 5 it reads child 0, the title, of rows 1, 2 and 3.
            shown += "|" + ((TextView) ((ViewGroup) list.getChildAt(Math.max(0, i - 2))).getChildAt(i < 3 ? i : 0)).getText();
        }
        assertEquals("苹果谷歌腾讯百度阿里锤子华为小米新浪|1页：如何评价新款手机？|李四，产品经理|外观很好看，续航一般。\n"
                + "|1页：学编程从哪开始？|2页：为什么要早睡？|2页：怎样读完一本书？", shown.replace("话题19551762第", ""));
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.mLoadingView).getVisibility());
    }

    @Test
    public void tappingARowOpensTheAnswerAndBackCloses() throws Exception {
        Sites.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // Builds the web activity from the intent that the row click started.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("话题19551762第1页：如何评价新款手机？", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("http://m.zhihu.com/question/195517621/answer/11", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        ((View) getField(web.findViewById(R.id.toolbar), "mNavButtonView")).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void eachTopicAsksForItsOwnIdPageByPage() throws Exception {
        // Selecting the ninth topic page must request that topic's own id, for page 1 and then
        // page 2.
        pager.setCurrentItem(8);
        for (int page = 1; page <= 2; page++) {
            String url = "http://m.zhihu.com/topic/19551455/top-answers?page=" + page;
            Sites.waitFor(() -> server.requests().contains(url));
        }
    }

    @Test
    public void aBlockMissingItsLinkAuthorOrSummaryIsSkipped() {
        final StringBuilder got = new StringBuilder();
        // Each of the first three blocks lacks one of link, author div or summary div; only the
        // fourth has all three.
        String a = "<a href=/q>T</a>", b = "<div class=zm-item-answer-author-info>B</div>", c = "<div class=zh-summary>C显示全部</div>";
        new GetHtmlFromZhihuTask(new GetHtmlFromZhihuTask.OnZhihuTaskListener() {
            public void onStart() {
            }

            public void onFailed() {
            }

            public void onCompleted(List<ZhihuModel> models) {
                for (ZhihuModel m : models) {
                    got.append(m.getTitle()).append(m.getUrl()).append(m.getAuthor()).append(m.getContent());
                }
            }
        }) {
            {
                // An instance initializer calls onPostExecute directly with the parsed blocks, so
                // no background work or network is involved.
                onPostExecute(Jsoup.parse("<div class=content>" + String.join("</div><div class=content>", b + c, a + c, a + b, a + b + c)).select(".content"));
            }
        };
        // Only the complete block comes out: title T, url /q, author B, and content C with 显示全部
        // removed and a newline added.
        assertEquals("T/qBC\n", got.toString());
    }

    @Test
    public void moreIsAskedForNearTheEndOnlyWhenNotLoading() throws Exception {
        Sites.waitFor(() -> list.getAdapter().getItemCount() > 3);
        // Element 0 is the loading flag the listener reports, and element 1 counts onLackData
        // calls.
        final int[] loadingAndAsked = {1, 0};
        list.setOnLackDataListener(new RecyclerView.OnLackDataListener() {
            public void onLackData() {
                loadingAndAsked[1]++;
            }

            public boolean isLoading() {
                return loadingAndAsked[0] > 0;
            }

            public int minNumber() {
                return 1;
            }
        });
        // The first scroll to the end happens while loading and must not ask for more; after
        // loading is cleared, scrolling away and back asks exactly once.
        list.scrollBy(0, 999);
        loadingAndAsked[0] = 0;
        list.scrollBy(0, -999);
        list.scrollBy(0, 999);
        assertEquals(1, loadingAndAsked[1]);
    }

    @Test
    public void aFailedPageIsAskedAgainAndOnceWhenTheViewIsRebuiltMeanwhile() throws Exception {
        ZhihuFragment topic = (ZhihuFragment) ((TemplateViewAdapter) pager.getAdapter()).getItem(0);
        String page = "http://m.zhihu.com/topic/19551762/top-answers?page=";
        // Waits until page 2 has been requested and loading has stopped, then counts the page
        // requests so far to know which page comes next.
        Sites.waitFor(() -> server.requests().contains(page + 2) && !topic.isLoading());
        long asked = server.requests().stream().filter(request -> request.startsWith(page)).count();
        // From here, the requests checked are those logged by the server Sites.failOneAsk returns.
        server = Sites.failOneAsk(server, topic);
        topic.onLackData();
        FragmentManager manager = activity.getSupportFragmentManager();
        // Detaching and then attaching rebuilds the fragment's view while the page request is
        // still pending.
        manager.beginTransaction().detach(topic).commit();
        manager.executePendingTransactions();
        manager.beginTransaction().attach(topic).commit();
        manager.executePendingTransactions();
        Sites.waitFor(() -> !topic.isLoading());
        // If pages 1 and 2 were asked, asked is 2, and page 3 must appear exactly once in the new
        // log, despite the retry and the rebuild.
        assertEquals(1, Collections.frequency(server.requests(), page + (asked + 1)));
    }
}
