/*
 * Shows one article full-screen, chosen by the "code" intent extra. For TENCENT it fetches the
 * news body through Retrofit, splits it at image placeholders and interleaves text views with
 * images. For GUOKR it downloads the question page with Jsoup on a background task and rebuilds
 * the question, the best-answer header and the answer as views. Both paths append views to
 * readLayout in reading order and hide the loading view only after a successful parse. Every image
 * is sized by OnImageDownloadListener from the shared imageWidth and code fields.
 */
package io.simi.top.app;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.umeng.analytics.MobclickAgent;

import io.simi.app.TemplateActivity;
import io.simi.net.ApiService;
import io.simi.top.R;
import io.simi.top.databinding.ReadActivityBinding;
import io.simi.top.db.model.NewsEntity;
import io.simi.top.model.GuokrModel;
import io.simi.top.model.NewsModel;
import io.simi.top.net.Api;
import io.simi.top.utils.NewsConverterFactory;
import io.simi.utils.Utils;
import io.simi.widget.ImageView;
import io.simi.widget.JustifyTextView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ReadActivity extends TemplateActivity<ReadActivityBinding> {
    public final static int TENCENT = 30000;
    public final static int GUOKR = 30001;
    /**
     * imageWidth and code are set once in onCreateView and read later by OnImageDownloadListener
     * when each image finishes loading.
     */
    private int imageWidth, code;

    @Override
    protected void onCreateView(Bundle bundle) {
        setContentView(R.layout.read_activity);
        binding.toolbar.setNavigationIcon(R.drawable.ic_action_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Every image is laid out at this fixed width; for example, if dp2px(32f) gives 96 on a
        // 1080-pixel-wide screen, imageWidth is 984.
        imageWidth = metrics.widthPixels - Utils.dp2px(32f);
        // -1 is the fallback when no code extra is present; it matches neither case, so nothing is
        // requested and the loading view stays visible.
        code = getIntent().getIntExtra("code", -1);
        switch (code) {
            case TENCENT: {
                NewsEntity entity = (NewsEntity) getIntent().getSerializableExtra("value");
                binding.toolbarTitle.setText(entity.getTitle());
                getTencentNewsContent(entity.getIdentification());
            }
            break;
            case GUOKR: {
                GuokrModel entity = (GuokrModel) getIntent().getSerializableExtra("value");
                binding.toolbarTitle.setText("果壳问答");
                new GetHtmlFromGuokrTask().execute(entity.getUrl());
            }


            break;
            default:
                break;
        }

    }

    /**
     * 获取腾讯技术新闻文章内容
     *
     * @param id
     */
    private void getTencentNewsContent(String id) {
        // instance replaces the shared Retrofit in ApiService with one for the Tencent base URL
        // and news converter, and the Api proxy is created directly from it rather than through
        // ApiService.api.
        ApiService.instance(Api.TENCENT_TECH_URL, NewsConverterFactory.create())
                .create(Api.class)
                .getTencentTechNewsContent(id)
                .enqueue(new Callback<NewsModel>() {
                    @Override
                    public void onResponse(Response<NewsModel> response, Retrofit retrofit) {
                        NewsModel model = response.body();
                        //请求状态码为0
                        if (model != null && model.getRet() == 0) {
                            String text = model.getContent().getText();
                            //如果有首图，则以“<P><!--IMG_0-->”开头
                            parserTencentTechContent(model, text.startsWith("<P><!--IMG_0-->"));
                        }
                    }

                    // Network failures are ignored, leaving the loading view visible.
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    /**
     * 解析并加载腾讯科技内容
     */
    private void parserTencentTechContent(NewsModel model, boolean isExistImage) {
        // The leading image is placed before any text and then dropped from both the markup and
        // the attribute list, so the remaining attributes line up with the text blocks by index.
        if (isExistImage) {
            String src = model.getAttribute().get(0).getUrl();
            binding.readLayout.addView(getImageView(src));
            //首图有则去除
            model.getContent().setText(
                    model.getContent().getText().replace("<P><!--IMG_0--></P>", ""));
            model.getAttribute().remove(0);//移除已加载的首图
        }
        //将“<P><!--IMG_[数字:1,2,3...]--></P>”替换为"[图片]"
        String source = model.getContent().getText()
                .replaceAll("<P><!--IMG_[0-9]*--></P>", "[图片]");
        // Trace: with text "<P><!--IMG_0--></P><P>A</P><P><!--IMG_1--></P><P>B</P>" and attributes
        // [img0, img1], img0 is shown first and removed, leaving [img1]. The placeholder swap
        // gives "<P>A</P>[图片]<P>B</P>", which splits into two blocks. Block 0 shows A followed by
        // img1; block 1 shows B with no image, since index 1 is past the list. String.split also
        // drops trailing empty blocks.
        String[] textBlocks = source.split("\\[图片\\]");
        for (int i = 0; i < textBlocks.length; i++) {
            //去除HTML，行尾追加\n
            String value = Html.fromHtml(textBlocks[i]).toString().trim() + "\n";
            JustifyTextView textView = new JustifyTextView(this);
            textView.setTextIsSelectable(true);
            textView.setText(value);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            binding.readLayout.addView(textView);
            // The bounds check and empty-URL check skip the image when text blocks outnumber the
            // remaining attributes or a URL is blank.
            if (i < model.getAttribute().size() && !TextUtils.isEmpty(model.getAttribute().get(i).getUrl()))
                binding.readLayout.addView(getImageView(model.getAttribute().get(i).getUrl()));
        }
        binding.mLoadingView.setVisibility(View.GONE);
    }

    /**
     * 获得ImageView
     *
     * @param src 图片url
     * @return
     */
    private ImageView getImageView(String src) {
        // The view starts without explicit size; OnImageDownloadListener sets its layout once the
        // real image dimensions are known.
        ImageView imageView = new ImageView(this);
        imageView.setController(Fresco.newDraweeControllerBuilder()
                .setControllerListener(new OnImageDownloadListener(imageView))
                .setUri(Uri.parse(src))
                .build());
        return imageView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 图片下载完成后，获取图片大小给ImageView
     */
    class OnImageDownloadListener extends BaseControllerListener<ImageInfo> {
        private ImageView imageView;

        public OnImageDownloadListener(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
            super.onFinalImageSet(id, imageInfo, anim);
            // Keeps the aspect ratio at the fixed width, using integer division; for example, an
            // 800x600 image with imageWidth 984 gets height 984*600/800 = 738.
            int height = imageWidth * imageInfo.getHeight() / imageInfo.getWidth();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imageWidth, height);
            // Only the bottom margin differs by source: 16dp between Tencent images and 12dp
            // between Guokr images.
            switch (code) {
                case TENCENT:
                    lp.setMargins(0, 0, 0, Utils.dp2px(16f));//下边距
                    break;
                case GUOKR:
                    lp.setMargins(0, 0, 0, Utils.dp2px(12f));//下边距
                    break;
                default:
                    break;
            }
            imageView.setLayoutParams(lp);
        }
    }

    /**
     * 从果壳拉取网页文本内容和图片
     ***/
    class GetHtmlFromGuokrTask extends AsyncTask<String, Void, Element> {

        @Override
        protected Element doInBackground(String... params) {
            Element layout = null;
            try {
                // Runs off the main thread; any exception, including a network error, is swallowed
                // and yields null, as does a page without div.msite-container.
                Document doc = Jsoup.connect(params[0]).get();
                layout = doc.select("div.msite-container").first();
            } catch (Exception e) {
            }
            return layout;
        }

        @Override
        protected void onPostExecute(Element layout) {
            super.onPostExecute(layout);
            // A null layout adds nothing and leaves the loading view visible; otherwise the views
            // are appended in reading order: title, source, question body, best-answer header,
            // author, date, answer body.
            if (layout != null) {
                //问题
                Element ask = layout.select("article.content-main.question").first();
                //问题标题
                TextView askTitle = new TextView(ReadActivity.this);
                askTitle.setText(ask.select("h1.title").first().text());
                askTitle.setTextColor(getResources().getColor(R.color.Blue));
                askTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                binding.readLayout.addView(askTitle);

                //问题来源
                TextView source = new TextView(ReadActivity.this);
                source.setText(ask.select("header.header").select("div").first().text());
                source.setTextColor(getResources().getColor(R.color.Gray));
                source.setPadding(0, 0, 0, Utils.dp2px(12f));
                source.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                binding.readLayout.addView(source);

                //问题内容
                Elements content = ask.select("div#askContent").select("p");
                for (Element item : content) {
                    Elements images = item.select("img");
                    // A paragraph that contains images contributes only its images, and its text
                    // is not shown; a paragraph without images contributes its text unless that
                    // text is empty.
                    if (images != null && images.size() > 0) {
                        //问题图片
                        for (Element image : images) {
                            binding.readLayout.addView(getImageView(image.attr("src")));
                        }
                    } else {
                        //问题文本内容
                        String str = item.text();
                        if (!TextUtils.isEmpty(str)) {
                            JustifyTextView textView = new JustifyTextView(ReadActivity.this);
                            textView.setText(str + "\n");
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                            binding.readLayout.addView(textView);

                        }
                    }
                }

                //加载最佳答案标识
                View lineTop = new View(ReadActivity.this);
                lineTop.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(2f)));
                lineTop.setBackgroundColor(0xFF83D0C1);
                binding.readLayout.addView(lineTop);

                //最佳答案
                TextView answerTitle = new TextView(ReadActivity.this);
                answerTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(42f)));
                answerTitle.setGravity(Gravity.CENTER);
                answerTitle.setText("最佳答案");
                answerTitle.setTextColor(0xFF83D0C1);
                binding.readLayout.addView(answerTitle);

                View lineEnd = new View(ReadActivity.this);
                lineEnd.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dp2px(2f)));
                lineEnd.setBackgroundColor(0xFF83D0C1);
                binding.readLayout.addView(lineEnd);

                //答案信息
                Elements answer = layout.select("div#answersList");
                String major = answer.select("footer").select("span.author-major").eq(0).text();
                //品牌达人+作者
                String author = answer.select("footer").select("h6.author").eq(0).text();
                // Separates the author's name from the title by inserting two tabs before the
                // title; for example, author "Li Chemist" with major "Chemist" becomes "Li
                // \t\tChemist". Every occurrence of the title is replaced.
                if (!TextUtils.isEmpty(major) && author.contains(major))
                    author = author.replace(major, "\t\t" + major);

                TextView authorView = new TextView(ReadActivity.this);
                authorView.setPadding(0, Utils.dp2px(16f), 0, 0);
                authorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                authorView.setTextColor(0xFFEC6C3F);
                authorView.setText(author);
                binding.readLayout.addView(authorView);

                //答案时间
                TextView date = new TextView(ReadActivity.this);
                date.setTextColor(getResources().getColor(R.color.Gray));
                date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                date.setPadding(0, 0, 0, Utils.dp2px(16f));
                date.setText(answer.select("time.date").eq(0).text());
                binding.readLayout.addView(date);

                //答案内容
                Elements answerContent = answer.select("div.askcontent").select("p");
                for (Element item : answerContent) {
                    Elements images = item.select("img");
                    if (images != null && images.size() > 0) {
                        //答案图片
                        for (Element image : images) {
                            binding.readLayout.addView(getImageView(image.attr("src")));
                        }
                    } else {
                        //文本内容
                        String str = item.text();
                        if (!TextUtils.isEmpty(str)) {
                            JustifyTextView textView = new JustifyTextView(ReadActivity.this);
                            // Breaks the line after the image-source label so the credit starts on
                            // its own line.
                            textView.setText(str.replace("图片来源：", "图片来源：\n") + "\n");
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                            binding.readLayout.addView(textView);
                        }
                    }
                }
                // Reached only after the whole page has been rebuilt, so the loading view hides
                // only on a successful parse.
                binding.mLoadingView.setVisibility(View.GONE);
            }
        }
    }
}
