/*
 * Builds the screen in onCreateView: the toolbar's back icon finishes the activity, the model's
 * title fills the toolbar, and the web view loads the resolved URL.
 */
package io.simi.top.app;

import android.os.Bundle;
import android.view.View;

import java.net.URI;

import io.simi.app.TemplateActivity;
import io.simi.top.R;
import io.simi.top.databinding.WebviewActivityBinding;
import io.simi.top.model.ZhihuModel;

/**
 * Shows one Zhihu answer, the ZhihuModel under "zhihu"; a site-relative link is taken against the
 * Zhihu mobile site.
 */
public class WebViewActivity extends TemplateActivity<WebviewActivityBinding> {

    @Override
    protected void onCreateView(Bundle bundle) {
        setContentView(R.layout.webview_activity);
        binding.toolbar.setNavigationIcon(R.drawable.ic_action_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extra must be present; without it model is null and the next line throws.
        ZhihuModel model = (ZhihuModel) getIntent().getSerializableExtra("zhihu");
        binding.toolbarTitle.setText(model.getTitle());
        binding.webView.loadUrl(URI.create("http://m.zhihu.com/").resolve(model.getUrl()).toString());
    }
}
