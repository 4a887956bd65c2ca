/*
 * Base for the topic list tabs: it pages ZhihuModel items for the topic id that a subclass returns
 * from getTopicId. onCreateView connects the adapter and listeners to the recycler and loads the
 * first page. Each onLackData call runs a GetHtmlFromZhihuTask with the topic id and page number,
 * and the task's callbacks set isLoading and, on success, append the items and advance the page.
 * Tapping an item opens WebViewActivity with that model.
 */
package io.simi.top.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.simi.app.TemplateFragment;
import io.simi.top.R;
import io.simi.top.app.WebViewActivity;
import io.simi.top.databinding.RecyclerFragmentBinding;
import io.simi.top.databinding.ZhihuItemBinding;
import io.simi.top.model.ZhihuModel;
import io.simi.top.net.GetHtmlFromZhihuTask;
import io.simi.widget.OnBindViewHolder;
import io.simi.widget.RecyclerView;
import io.simi.widget.TemplateAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ZhihuFragment extends TemplateFragment<RecyclerFragmentBinding> implements RecyclerView.OnLackDataListener {
    private TemplateAdapter<ZhihuModel, ZhihuItemBinding> adapter;
    /**
     * The adapter reads this same list, so appending and notifying is what shows new rows.
     */
    private List<ZhihuModel> models = new ArrayList<>();
    /**
     * Starts at 1 and grows only on a completed load, so a failed page is requested again the next
     * time.
     */
    private int page = 1;
    private boolean isLoading = false;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        adapter = new TemplateAdapter<>(getContext(), R.layout.zhihu_item, models, new OnBindViewHolder<ZhihuItemBinding>() {
            @Override
            public void onBindViewHolder(ZhihuItemBinding element, int position) {
                element.setZhihu(models.get(position));
            }
        });

        binding.mRecyclerView.setTemplateAdapter(adapter);
        binding.mRecyclerView.setOnItemClickListener(onItemClickListener);
        binding.mRecyclerView.setOnLackDataListener(this);
        // The loading view is hidden as soon as any items exist, as when the view is rebuilt with
        // the list kept.
        binding.mLoadingView.setVisibility(models.size() > 0 ? View.GONE : View.VISIBLE);
        // Loads the first page at once unless a page is still loading; later pages come from the
        // recycler.
        if (!isLoading) {
            onLackData();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.recycler_fragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLackData() {
        // Both task arguments are strings; the page is converted with String.valueOf, so page 2 is
        // sent as "2".
        new GetHtmlFromZhihuTask(new GetHtmlFromZhihuTask.OnZhihuTaskListener() {
            @Override
            public void onStart() {
                isLoading = true;
            }

            @Override
            public void onFailed() {
                isLoading = false;
            }

            @Override
            public void onCompleted(List<ZhihuModel> zhihuModels) {
                isLoading = false;
                binding.mLoadingView.setVisibility(View.GONE);
                page++;
                models.addAll(zhihuModels);
                adapter.notifyDataSetChanged();
            }
        }).execute(getTopicId(), String.valueOf(page));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int minNumber() {
        return 3;
    }

    private TemplateAdapter.OnItemClickListener onItemClickListener = new TemplateAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // WebViewActivity reads the model under the "zhihu" key.
            intent.putExtra("zhihu", models.get(position));
            startActivity(intent);
        }
    };

    /**
     * Each subclass returns a fixed id; it is the first argument of every page request.
     */
    protected abstract String getTopicId();
}
