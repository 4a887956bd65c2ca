/*
 * Scrapes one page of a question list on a background thread and hands parsed GuokrModel items to
 * a listener. onPreExecute calls onStart on the UI thread, doInBackground fetches and selects the
 * link elements with Jsoup, and onPostExecute turns each element into a model before calling
 * onCompleted or onFailed. The listener may be null, and every callback checks it first.
 */
package io.simi.top.net;

import android.os.AsyncTask;
import android.util.Log;

import io.simi.top.model.GuokrModel;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GetHtmlFromGuokrTask extends AsyncTask<Integer, Void, Elements> {// <execute参数,,execute返回结果>
    /**
     * %1$d takes the first execute argument, so execute(2) requests page=2.
     */
    private static final String BASE_URL = "http://m.guokr.com/ask/?page=%1$d";

    public interface OnGuokrTaskListener {
        void onStart();

        void onFailed();

        void onCompleted(List<GuokrModel> modellist);
    }

    private OnGuokrTaskListener onGuokrTaskListener;// 任务监听器

    public GetHtmlFromGuokrTask(OnGuokrTaskListener onGuokrTaskListener) {
        this.onGuokrTaskListener = onGuokrTaskListener;
    }

    @Override
    protected void onPreExecute() {
        if (onGuokrTaskListener != null) {
            onGuokrTaskListener.onStart();
        }
    }

    // 在后台线程抓取网页
    @Override
    protected Elements doInBackground(Integer... params) {

        // execute must be given at least one Integer, since params[0] is read unguarded.
        final String url = String.format(BASE_URL, params[0]);

        Elements elements = null;

        // Any exception from the fetch leaves elements null, which onPostExecute reports through
        // onFailed.
        try {
            Document document = Jsoup.connect(url).get();
            // Keeps every anchor under any ul.ask-list, so each question link becomes one element
            // to parse.
            elements = document.select("ul.ask-list").select("a");
        } catch (Exception ex) {

        }

        return elements;
    }

    /*指定onPostExecute方法是用于在Activity界面中执行后续的UI操作，而doInBackground方法是执行在另外开启的子线程当中*/
    @Override
    protected void onPostExecute(Elements elements) {
        super.onPostExecute(elements);
        // A null result means the fetch failed, and then onFailed is called instead.
        if (elements != null) {
            List<GuokrModel> modellist = new ArrayList<>();
            // One array is reused for all nodes; each value is passed to the constructor before
            // the next iteration overwrites it.
            String[] values = new String[4];
            for (Element node : elements) {
                // If an anchor lacks an h4, span or p, first() returns null and text() throws; the
                // catch logs it and skips that node, so the list can be shorter than elements or
                // empty.
                try {
                    values[0] = node.select("h4").first().text();
                    values[1] = node.attr("href");
                    values[2] = node.select("span").first().text();
                    values[3] = node.select("p").first().text() + '\n';
                    modellist.add(new GuokrModel(values[0], values[1], values[3], values[2]));
                } catch (Exception ex) {

                    Log.e("E", ex.toString());
                }
            }

            if (onGuokrTaskListener != null) {
                // Called even with an empty list when the page matched no usable anchors.
                onGuokrTaskListener.onCompleted(modellist);
            }
        } else if (onGuokrTaskListener != null) {
            onGuokrTaskListener.onFailed();
        }
    }
}
