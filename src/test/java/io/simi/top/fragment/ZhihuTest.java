package io.simi.top.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.view.*;
import android.widget.TextView;
import io.simi.top.*;
import io.simi.top.app.*;
import io.simi.top.model.ZhihuModel;
import io.simi.top.net.GetHtmlFromZhihuTask;
import io.simi.widget.*;
import java.util.*;
import org.jsoup.Jsoup;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ZhihuTest {
    sites.SitesServer server;
    MainActivity activity;
    FlexibleViewPager pager;
    RecyclerView rv;

    @Before
    public void start() throws Exception {
        server = Sites.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.mViewController)).getChildAt(1)).getChildAt(1).performClick();
        pager = (FlexibleViewPager) ((ViewGroup) activity.findViewById(R.id.mTabController)).getChildAt(1);
        rv = (RecyclerView) ((TemplateViewAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.mRecyclerView);
    }

    @After public void stop() { server.stop(); }

    @Test @org.robolectric.annotation.Config(qualifiers = "h1200dp")
    public void job4TopicPages() throws Exception {
        TabLayout tabs = (TabLayout) ((ViewGroup) pager.getParent()).getChildAt(0);
        assertEquals(activity.getColor(R.color.Blue), ((Paint) getField(tabs.getChildAt(0), "mSelectedIndicatorPaint")).getColor());
        String s = "";
        for (int i = 0; i < 9; i++) s += tabs.getTabAt(i).getText();
        Sites.waitFor(() -> rv.getChildCount() > 3);
        for (int i = 0; i < 6; i++) s += "|" + ((TextView) ((ViewGroup) rv.getChildAt(Math.max(0, i - 2))).getChildAt(i < 3 ? i : 0)).getText();
        assertEquals("苹果谷歌腾讯百度阿里锤子华为小米新浪|1页：如何评价新款手机？|李四，产品经理|外观很好看，续航一般。\n|1页：学编程从哪开始？|2页：为什么要早睡？|2页：怎样读完一本书？", s.replace("话题19551762第", ""));
        assertEquals(View.GONE, ((View) rv.getParent()).findViewById(R.id.mLoadingView).getVisibility());
    }

    @Test
    public void job5RowOpensAnswer() throws Exception {
        Sites.waitFor(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(WebViewActivity.class.getName(), web.getIntent().getComponent().getClassName());
        assertEquals("话题19551762第1页：如何评价新款手机？", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("http://m.zhihu.com/question/195517621/answer/11", shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        ((View) getField(web.findViewById(R.id.toolbar), "mNavButtonView")).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void urlFromTopicAndPage() throws Exception {
        String[] ids = "19551762 19565870 19550757 19551460 19551577 19770034 19565956 19552883 19551455".split(" ");
        for (int i = 0; i < 18; i++) {
            pager.setCurrentItem(i / 2);
            String url = "http://m.zhihu.com/topic/" + ids[i / 2] + "/top-answers?page=" + (i % 2 + 1);
            Sites.waitFor(() -> server.requests().contains(url));
        }
    }

    @Test
    public void incompleteBlocksSkipped() {
        String[] got = {""};
        String a = "<a href=/q>T</a>", b = "<div class=zm-item-answer-author-info>B</div>", c = "<div class=zh-summary>C显示全部</div>";
        new GetHtmlFromZhihuTask(new GetHtmlFromZhihuTask.OnZhihuTaskListener() {
            public void onStart() {}
            public void onCompleted(List<ZhihuModel> l) { for (ZhihuModel m : l) got[0] += m.getTitle() + m.getUrl() + m.getAuthor() + m.getContent(); }
        }) {{ onPostExecute(Jsoup.parse("<div class=content>" + String.join("</div><div class=content>", b + c, a + c, a + b, a + b + c)).select(".content")); }};
        assertEquals("T/qBC\n", got[0]);
    }

    @Test
    public void pagingOnlyWhenNotLoading() throws Exception {
        Sites.waitFor(() -> rv.getAdapter().getItemCount() > 3);
        int[] n = {1, 0}; // loading, asked
        rv.setOnLackDataListener(new RecyclerView.OnLackDataListener() {
            public void onLackData() { n[1]++; }
            public boolean isLoading() { return n[0] > 0; }
            public int minNumber() { return 1; }
        });
        rv.scrollBy(0, 999);
        n[0] = 0;
        rv.scrollBy(0, -999);
        rv.scrollBy(0, 999);
        assertEquals(1, n[1]);
    }
}
