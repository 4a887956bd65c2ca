/*
 * Runs MainActivity against a local SitesServer and opens its third tab to reach AskFragment. The
 * tests check the question rows, the ReadActivity page that a row opens, failed and partial pages,
 * and that a failed list page is fetched again exactly once. Each test starts from openAskTab's
 * state: the server, activity, tab bar, fragment and row list, with at least three rows shown.
 */
package io.simi.top.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.jsoup.Jsoup;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.simi.top.R;
import io.simi.top.Sites;
import io.simi.top.fragment.AskFragment;
import io.simi.top.model.GuokrModel;
import io.simi.widget.ImageView;
import sites.SitesServer;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GuokrTest {
    private SitesServer server;
    private MainActivity main;
    private ViewGroup tabs;
    private AskFragment fragment;
    private View ask;
    private ViewGroup rows;

    @Before
    public void openAskTab() throws Exception {
        server = Sites.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 1 of the ViewController is its tab bar; child 0 is the pager.
        tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.mViewController)).getChildAt(1);
        tabs.getChildAt(2).performClick();
        // The fragment is found by its type among the fragment manager's fragments.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AskFragment) {
                this.fragment = (AskFragment) fragment;
            }
        }
        ask = fragment.getView();
        rows = (ViewGroup) ask.findViewById(R.id.mRecyclerView);
        // q1 and q3 of page 1 (q2 lacks its p), then q4 of page 2
        Sites.waitFor(() -> rows.getChildCount() > 2);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void askTabListsPagesOfQuestionsSkippingAnIncompleteOne() {
        // Joins the first three children of each of the three rows (question, answer count and
        // content), with a bar after each one.
        String shown = "";
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                shown += ((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(j)).getText() + "|";
            }
        }
        assertEquals("为什么天空是蓝色的？|3 回答|因为瑞利散射。\n|人能听到多高的声音？|2 回答|大约两万赫兹。\n|"
                + "咖啡为什么能提神？|4 回答|咖啡因阻断腺苷受体。\n|", shown);
        assertEquals(View.GONE, ask.findViewById(R.id.mLoadingView).getVisibility());
    }

    @Test
    public void tappingAQuestionReadsItsPage() throws Exception {
        rows.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The row tap starts ReadActivity with code 30001 and the question's model. The later
        // tests build these same extras by hand.
        assertEquals(30001, intent.getIntExtra("code", 0));
        assertEquals("http://m.guokr.com/question/1/", ((GuokrModel) intent.getSerializableExtra("value")).getUrl());
        // getNextStartedActivity only records the intent, so the test builds ReadActivity from it.
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class, intent).setup().get();
        Sites.waitFor(() -> read.findViewById(R.id.mLoadingView).getVisibility() == View.GONE);
        assertEquals("果壳问答", ((TextView) read.findViewById(R.id.toolbar_title)).getText().toString());
        ViewGroup page = (ViewGroup) read.findViewById(R.id.read_layout);
        assertEquals("为什么天空是蓝色的？|来自 果壳问答 · 科学人|img|晴天抬头看，天空总是蓝色的。\n|傍晚却变成了红色，这是为什么？\n|"
                + "-|最佳答案|-|张三 \t\t物理学博士|2016-03-01|短波长的蓝光被大气散射得更多。图片来源：\n网络\n|img|", shown(page));
        // The title is in Blue and the source line in Gray.
        assertEquals(main.getColor(R.color.Blue), ((TextView) page.getChildAt(0)).getCurrentTextColor());
        assertEquals(main.getColor(R.color.Gray), ((TextView) page.getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void aPageThatCannotBeFetchedKeepsTheLoadingView() throws Exception {
        // The tasks run in turn, so once question 1 is shown the missing question 9 is done too.
        Activity[] read = new Activity[2];
        // i = 0 opens question 9, which the server lacks; i = 1 opens question 1 (9 - 8 = 1).
        for (int i = 0; i < 2; i++) {
            read[i] = Robolectric.buildActivity(ReadActivity.class, new Intent().putExtra("code", 30001).putExtra("value",
                    new GuokrModel("", "http://m.guokr.com/question/" + (9 - 8 * i) + "/", "", ""))).setup().get();
        }
        Sites.waitFor(() -> read[1].findViewById(R.id.mLoadingView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, read[0].findViewById(R.id.mLoadingView).getVisibility());
        // The failed page adds no views at all.
        assertEquals(0, ((ViewGroup) read[0].findViewById(R.id.read_layout)).getChildCount());
    }

    @Test
    public void aQuestionWithNoAnswerOrAnAuthorWithNoMajorStillShows() {
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class, new Intent().putExtra("code", 30001)
                .putExtra("value", new GuokrModel("", "http://m.guokr.com/question/9/", "", ""))).setup().get();
        String question = "<div class=msite-container><article class='content-main question'><header class=header>"
                + "<h1 class=title>Q</h1><div>S</div></header></article>";
        // Calls onPostExecute directly with hand-built HTML and skips the fetch. The first call
        // passes a question with no answers list; the second passes one whose answer has an author
        // without a major.
        read.new GetHtmlFromGuokrTask().onPostExecute(Jsoup.parse(question).select("div.msite-container").first());
        read.new GetHtmlFromGuokrTask().onPostExecute(Jsoup.parse(question + "<div id=answersList><footer>"
                + "<h6 class=author>A</h6><time class=date>D</time></footer></div>").select("div.msite-container").first());
        // Both calls append to the same layout. The first leaves the author and date empty; the
        // second shows A and D.
        assertEquals("Q|S|-|最佳答案|-|||Q|S|-|最佳答案|-|A|D|", shown((ViewGroup) read.findViewById(R.id.read_layout)));
        assertEquals(View.GONE, read.findViewById(R.id.mLoadingView).getVisibility());
    }

    @Test
    public void aFailedPageIsAskedAgainAndOnceWhenTheViewIsRebuiltMeanwhile() throws Exception {
        // Lets the first pages finish so that the count below is complete.
        Sites.waitFor(() -> !fragment.isLoading());
        String page = "http://m.guokr.com/ask/?page=";
        // Counts the pages asked so far, numbered from 1. The next page is asked + 1, for example
        // page=3 after two pages.
        long asked = server.requests().stream().filter(request -> request.startsWith(page)).count();
        // That next page fails against the stopped server, and a fresh server takes over.
        server = Sites.failOneAsk(server, fragment);
        // Asking again, then leaving and reopening the tab to rebuild the fragment's view, must
        // still fetch the failed page only once.
        fragment.onLackData();
        tabs.getChildAt(0).performClick();
        tabs.getChildAt(2).performClick();
        Sites.waitFor(() -> !fragment.isLoading());
        assertEquals(1, Collections.frequency(server.requests(), page + (asked + 1)));
    }

    private static String shown(ViewGroup page) {
        String shown = "";
        for (int i = 0; i < page.getChildCount(); i++) {
            View view = page.getChildAt(i);
            // A TextView adds its text, the app's ImageView adds img, and any other view adds a
            // dash.
            shown += (view instanceof TextView ? ((TextView) view).getText() : view instanceof ImageView ? "img" : "-") + "|";
        }
        return shown;
    }
}
