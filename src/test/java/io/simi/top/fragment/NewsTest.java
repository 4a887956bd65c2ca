/*
 * Robolectric tests of the news tab, run against the local fake sites. They cover paged loading,
 * merging with rows already stored, error answers, the back-to-exit flow that saves the newest
 * title, the read-position notice and opening an article. Each test starts the server, either
 * directly or through start(), and @After stops it. The helpers walk the view tree on every call:
 * fragment() finds the news fragment among the activity's fragments, list() gets its RecyclerView,
 * binding() gets a row's data binding and message() gets the current snackbar text, or null when
 * none is shown.
 */
package io.simi.top.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.simi.top.R;
import io.simi.top.Sites;
import io.simi.top.app.MainActivity;
import io.simi.top.databinding.NewsItemBinding;
import io.simi.top.db.dao.NewsEntityDao;
import io.simi.top.db.model.NewsEntity;
import io.simi.top.utils.DataManager;
import io.simi.top.utils.DatabaseCore;
import sites.SitesServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    static final String T1 = "新款旗舰手机发布", T2 = "无人车完成城市路测", T4 = "芯片企业发布财报", T5 = "机器人学会下围棋";
    private SitesServer server;
    private MainActivity activity;

    @After
    public void stop() {
        // Every test must set server first, or this throws a NullPointerException.
        server.stop();
    }

    @Test
    public void listLoadsNewestFirstThenPagesOnWithTheLastIdUntilRet1() throws Exception {
        start();
        // The snackbar only appears once loading has ended, so waiting for it is the signal that
        // the list is complete.
        Sites.waitFor(() -> message() != null);
        assertEquals("新闻的产出需要时间酝酿，稍后再来!", message());
        assertEquals(T1 + T2 + T4 + T5, String.join("", titles()));
        List<String> news = new ArrayList<>();
        // Pulls the last_id parameter out of each list request. The first request carries an empty
        // cursor and each later one carries the id the previous page ended on; the request after
        // the last page gets ret 1, which ends paging.
        for (String request : server.requests()) {
            if (request.contains("getQQNewsUnreadList")) {
                news.add(request.replaceAll(".*last_id=(\\w*).*", "$1"));
            }
        }
        assertEquals("[, TEC2016030100003, TEC2016030100005]", news.toString());
        // Each shown title is also stored as one database row.
        assertEquals(4, dao().count());
        // The refresh spinner must be off once paging stops.
        assertFalse(((SwipeRefreshLayout) newsView().findViewById(R.id.mSwipeRefreshLayout)).isRefreshing());
    }

    @Test
    public void refreshPutsNewerOnTopOnceAndRowZeroShowsNoNotice() throws Exception {
        // The server is started here without start(), because rows are inserted and the read title
        // saved before the activity exists.
        server = Sites.start();
        dao().insert(new NewsEntity(null, "TEC2016030100002", T2, "2016-03-01 09:00:00", null, null, null));
        dao().insert(new NewsEntity(null, "TEC2016030100004", T4, "2016-03-01 07:00:00", null, null, null));
        DataManager.setReadLastNewsTitle(T1);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Sites.waitFor(() -> message() != null);
        // Fetched items merge with the two stored ones: four titles in order, with no duplicates
        // and no extra rows.
        assertEquals(T1 + T2 + T4 + T5, String.join("", titles()));
        assertEquals(4, dao().count());
        // Row 0 holds the saved title T1, yet it shows no notice.
        assertEquals(View.GONE, binding(0).newsItemNoticeLayout.getVisibility());
    }

    @Test
    public void anotherRetOrAnErrorStatusShowsNetworkErrorAndALaterPullAnnouncesEachNewRow() throws Exception {
        server = Sites.start();
        // A one-element array, so the handler lambda reads a status the test changes later.
        final int[] status = {200};
        // A second local server that answers every request with ret 2, at the status held in
        // status[0].
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", exchange -> {
            byte[] body = "{\"ret\":2}".getBytes();
            exchange.sendResponseHeaders(status[0], body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        broken.start();
        // Swapping the http.proxyPort property sends requests made after this to the broken server
        // instead of the fake sites.
        System.setProperty("http.proxyPort", String.valueOf(broken.getAddress().getPort()));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Sites.waitFor(() -> message() != null);
        // A ret of 2 with status 200 gives the network error message and no rows.
        assertEquals("网络异常!", message());
        assertEquals(0, titles().size());

        status[0] = 500;
        TencentTechNewsFragment news = (TencentTechNewsFragment) fragment();
        // A refresh against status 500 must also end loading, which the following wait checks.
        news.onRefresh();
        Sites.waitFor(() -> !news.isLoading());
        broken.stop(0);
        // Points requests back at the fake sites before the next pull.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        final int[] inserted = {0};
        ((RecyclerView) list()).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });
        news.onRefresh();
        Sites.waitFor(() -> titles().size() == 4 && !news.isLoading());
        assertEquals(4, inserted[0]);
    }

    @Test
    public void backToTheNewsTabShowsEachRowOnce() throws Exception {
        start();
        Sites.waitFor(() -> message() != null);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.mViewController)).getChildAt(1);
        // Switching to the third tab and back may rebuild the news view; the list must still show
        // each title once.
        tabs.getChildAt(2).performClick();
        tabs.getChildAt(0).performClick();
        Sites.waitFor(() -> !((TencentTechNewsFragment) fragment()).isLoading());
        assertEquals(T1 + T2 + T4 + T5, String.join("", titles()));
    }

    @Test
    public void backTwiceSavesTheNewestTitleWhichMarksItsRowNextStart() throws Exception {
        start();
        Sites.waitFor(() -> message() != null);
        // The first back press only shows the exit prompt and does not finish the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Sites.waitFor(() -> "再按一次返回键，退出应用!".equals(message()));
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        // Exiting saves the title of the top row, T1.
        assertEquals(T1, DataManager.getReadLastNewsTitle());

        // A newer row stored after exit lands on top at the next start and pushes T1 to row 1.
        // That row then carries the notice, and row 2 does not.
        dao().insert(new NewsEntity(null, "TEC2016030200001", "更新的新闻", "2016-03-02 08:00:00", null, null, null));
        // A new activity instance replaces the field, so the helpers now read from it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Sites.waitFor(() -> titles().size() > 2);
        assertEquals(T1, binding(1).getNews().getTitle());
        assertEquals(View.VISIBLE, binding(1).newsItemNoticeLayout.getVisibility());
        assertEquals(View.GONE, binding(2).newsItemNoticeLayout.getVisibility());
    }

    @Test
    public void tappingARowOpensItsArticle() throws Exception {
        start();
        Sites.waitFor(() -> titles().size() == 4);
        list().getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The article screen receives the code and the clicked row's entity as "value", the same
        // extras ReadActivityTest builds by hand.
        assertEquals(30000, intent.getIntExtra("code", 0));
        assertEquals(T1, ((NewsEntity) intent.getSerializableExtra("value")).getTitle());
    }

    private void start() throws Exception {
        server = Sites.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private NewsEntityDao dao() {
        return DatabaseCore.getDaoSession().getNewsEntityDao();
    }

    private Fragment fragment() {
        // Returns the first TencentTechNewsFragment the support fragment manager holds, or null
        // when none is attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TencentTechNewsFragment) {
                return fragment;
            }
        }
        return null;
    }

    private View newsView() {
        return fragment().getView();
    }

    private ViewGroup list() {
        return (ViewGroup) newsView().findViewById(R.id.mRecyclerView);
    }

    private NewsItemBinding binding(int row) {
        // Rows are data-bound views, so their binding gives back the NewsEntity each one shows.
        return DataBindingUtil.getBinding(list().getChildAt(row));
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            titles.add(binding(i).getNews().getTitle());
        }
        return titles;
    }

    private String message() {
        // Looks up the design library's snackbar text view; null means no snackbar is showing.
        TextView text = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
