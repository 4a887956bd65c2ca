/*
 * Fetches one page of top answers for a topic in the background and reports parsed ZhihuModel
 * items to a listener. The flow matches the other scraping task: onStart before the fetch, a Jsoup
 * select of div.content blocks off the UI thread, then one model per block and onCompleted, or
 * onFailed when nothing came back. A null listener is tolerated at every callback.
 */
package io.simi.top.net;

import android.os.AsyncTask;
import android.util.Log;

import io.simi.top.model.ZhihuModel;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GetHtmlFromZhihuTask extends AsyncTask<String, Void, Elements> {// <execute参数,,execute返回结果>
    /**
     * Both placeholders are %s, so the first execute argument fills the topic path segment and the
     * second the page query value.
     */
    private static final String BASE_URL = "http://m.zhihu.com/topic/%1$s/top-answers?page=%2$s";

    public interface OnZhihuTaskListener {
        void onStart();

        void onFailed();

        void onCompleted(List<ZhihuModel> modellist);
    }

    private OnZhihuTaskListener onZhihuTaskListener;// 任务监听器

    public GetHtmlFromZhihuTask(OnZhihuTaskListener onZhihuTaskListener) {
        this.onZhihuTaskListener = onZhihuTaskListener;
    }

    @Override
    protected void onPreExecute() {
        if (onZhihuTaskListener != null) {
            onZhihuTaskListener.onStart();
        }
    }

    // 在后台线程抓取网页，params为话题id和页码
    @Override
    protected Elements doInBackground(String... params) {

        // Needs two arguments; fewer makes params[1] throw.
        final String url = String.format(BASE_URL, params[0], params[1]);

        Elements elements = null;

        // Any exception from the fetch leaves elements null, which onPostExecute turns into
        // onFailed.
        try {
            Document document = Jsoup.connect(url).get();
            elements = document.select("div.content");// 会得到document里的所有的div.content
        } catch (Exception ex) {

        }

        return elements;
    }

    /*指定onPostExecute方法是用于在Activity界面中执行后续的UI操作*/
    @Override
    protected void onPostExecute(Elements elements) {
        super.onPostExecute(elements);
        // A null result means the fetch failed, and then onFailed is called instead.
        if (elements != null) {
            List<ZhihuModel> modellist = new ArrayList<>();
            // Reused across nodes; each value reaches the constructor before being overwritten.
            String[] values = new String[4];
            for (Element node : elements) {
                try {
                    // The block's first anchor supplies both the title text and the link href.
                    Element link = node.select("a").first();
                    values[0] = link.text();
                    values[1] = link.attr("href");
                    values[2] = node.select("div.zm-item-answer-author-info").first().text();
                    // A missing author-info or summary div makes first() null and text() throw, so
                    // the catch logs and skips that block; in the summary, each occurrence of the
                    // marker text is replaced with a line break.
                    values[3] = node.select("div.zh-summary").first().text().replace("显示全部", "\n");
                    modellist.add(new ZhihuModel(values[0], values[1], values[2], values[3]));
                } catch (Exception ex) {

                    Log.e("E", ex.toString());
                }
            }

            if (onZhihuTaskListener != null) {
                // Called even with an empty list when no block parsed.
                onZhihuTaskListener.onCompleted(modellist);
            }
        } else if (onZhihuTaskListener != null) {
            onZhihuTaskListener.onFailed();
        }
    }
}
