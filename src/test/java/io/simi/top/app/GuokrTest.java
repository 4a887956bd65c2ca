package io.simi.top.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.TextView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import io.simi.top.*;
import io.simi.top.fragment.AskFragment;
import io.simi.top.model.GuokrModel;
import io.simi.widget.ImageView;
import sites.SitesServer;

@RunWith(RobolectricTestRunner.class)
public class GuokrTest {
    SitesServer server;
    MainActivity main;
    View ask;
    ViewGroup rows;

    @Before
    public void openAskTab() throws Exception {
        server = Sites.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.mViewController)).getChildAt(1)).getChildAt(2).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof AskFragment) ask = f.getView();
        rows = (ViewGroup) ask.findViewById(R.id.mRecyclerView);
        Sites.waitFor(() -> rows.getChildCount() > 2); // q1, q3 (page 1), q4 (page 2)
    }

    @After
    public void stop() { server.stop(); }

    /** Job 6; q2 lacks its p: skipped. */
    @Test
    public void askTabListsPagesOfQuestions() {
        String s = "";
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 3; j++) s += ((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(j)).getText() + "|";
        assertEquals("为什么天空是蓝色的？|3 回答|因为瑞利散射。\n|人能听到多高的声音？|2 回答|大约两万赫兹。\n|"
                + "咖啡为什么能提神？|4 回答|咖啡因阻断腺苷受体。\n|", s);
        assertEquals(View.GONE, ask.findViewById(R.id.mLoadingView).getVisibility());
    }

    /** Job 7; the author/major split, image paragraphs. */
    @Test
    public void tappingAQuestionReadsItsPage() throws Exception {
        rows.getChildAt(0).performClick();
        Intent in = shadowOf(main).getNextStartedActivity();
        assertEquals(30001, in.getIntExtra("code", 0));
        assertEquals("http://m.guokr.com/question/1/", ((GuokrModel) in.getSerializableExtra("value")).getUrl());
        ReadActivity read = Robolectric.buildActivity(ReadActivity.class, in).setup().get();
        Sites.waitFor(() -> read.findViewById(R.id.mLoadingView).getVisibility() == View.GONE);
        assertEquals("果壳问答", ((TextView) read.findViewById(R.id.toolbar_title)).getText().toString());
        ViewGroup page = (ViewGroup) read.findViewById(R.id.read_layout);
        String s = "";
        for (int i = 0; i < page.getChildCount(); i++) {
            View v = page.getChildAt(i);
            s += (v instanceof TextView ? ((TextView) v).getText() : v instanceof ImageView ? "img" : "-") + "|";
        }
        assertEquals("为什么天空是蓝色的？|来自 果壳问答 · 科学人|img|晴天抬头看，天空总是蓝色的。\n|傍晚却变成了红色，这是为什么？\n|"
                + "-|最佳答案|-|张三 \t\t物理学博士|2016-03-01|短波长的蓝光被大气散射得更多。图片来源：\n网络\n|img|", s);
        assertEquals(0xFF56ABE4, ((TextView) page.getChildAt(0)).getCurrentTextColor()); // Blue
        assertEquals(0xFF888888, ((TextView) page.getChildAt(1)).getCurrentTextColor()); // Gray
    }

    /** A 404 (q9); tasks run in turn, so q1 done means q9 done. */
    @Test
    public void aPageThatCannotBeFetchedKeepsTheLoadingView() throws Exception {
        Activity[] r = new Activity[2];
        for (int i = 0; i < 2; i++)
            r[i] = Robolectric.buildActivity(ReadActivity.class, new Intent().putExtra("code", 30001).putExtra("value",
                    new GuokrModel("", "http://m.guokr.com/question/" + (9 - 8 * i) + "/", "", ""))).setup().get();
        Sites.waitFor(() -> r[1].findViewById(R.id.mLoadingView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, r[0].findViewById(R.id.mLoadingView).getVisibility());
        assertEquals(0, ((ViewGroup) r[0].findViewById(R.id.read_layout)).getChildCount());
    }
}
