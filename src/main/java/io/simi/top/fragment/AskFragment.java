/*
 * Shows a paged list of GuokrModel items. onCreateView wires the adapter, the click listener and
 * the lack-data listener to the recycler, and onLackData runs a GetHtmlFromGuokrTask for the
 * current page. The task's callbacks drive the isLoading flag that the recycler reads, and a
 * successful load appends the models, advances the page and hides the loading view. Tapping an
 * item opens ReadActivity with that model.
 */
package io.simi.top.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.simi.app.TemplateFragment;
import io.simi.top.R;
import io.simi.top.app.ReadActivity;
import io.simi.top.databinding.GuokrItemBinding;
import io.simi.top.databinding.RecyclerFragmentBinding;
import io.simi.top.model.GuokrModel;
import io.simi.top.net.GetHtmlFromGuokrTask;
import io.simi.widget.OnBindViewHolder;
import io.simi.widget.RecyclerView;
import io.simi.widget.TemplateAdapter;

import java.util.ArrayList;
import java.util.List;

public class AskFragment extends TemplateFragment<RecyclerFragmentBinding> implements RecyclerView.OnLackDataListener {
    private TemplateAdapter<GuokrModel, GuokrItemBinding> adapter;
    /**
     * The adapter holds this same list, so adding to it and notifying is enough to show new rows;
     * the click handler reads it too.
     */
    private List<GuokrModel> models = new ArrayList<>();
    /**
     * Next page to request; only a completed load advances it, so after a failure the same page is
     * asked for again.
     */
    private int page =1;
    private boolean isLoading = false;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        adapter = new TemplateAdapter<>(getContext(), R.layout.guokr_item, models, new OnBindViewHolder<GuokrItemBinding>() {
            @Override
            public void onBindViewHolder(GuokrItemBinding element, int position) {
                element.setGuokr(models.get(position));
            }
        });

        binding.mRecyclerView.setTemplateAdapter(adapter);
        binding.mRecyclerView.setOnItemClickListener(onItemClickListener);
        binding.mRecyclerView.setOnLackDataListener(this);
        // The loading view shows only while the list is empty, as on first creation, and not when
        // the view is rebuilt with items kept.
        binding.mLoadingView.setVisibility(models.size() > 0 ? View.GONE : View.VISIBLE);
        // Loads the first page immediately unless a page is still loading; later pages come from
        // the recycler's lack-data callback.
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
        // isLoading becomes true only when the task calls onStart, and false again on either
        // onFailed or onCompleted.
        new GetHtmlFromGuokrTask(new GetHtmlFromGuokrTask.OnGuokrTaskListener() {
            @Override
            public void onStart() {
                isLoading = true;
            }

            @Override
            public void onFailed() {
                isLoading = false;
            }

            @Override
            public void onCompleted(List<GuokrModel> guokrModels) {
                isLoading = false;
                binding.mLoadingView.setVisibility(View.GONE);
                page++;
                models.addAll(guokrModels);
                adapter.notifyDataSetChanged();
            }
        }).execute(page);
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
        // Value the recycler reads through OnLackDataListener; the other list fragments here
        // return the same 3.
        return 3;
    }

    private TemplateAdapter.OnItemClickListener onItemClickListener = new TemplateAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(getActivity(), ReadActivity.class);
            // GUOKR tells ReadActivity the value is a GuokrModel; the Tencent list sends TENCENT
            // with a NewsEntity.
            intent.putExtra("code", ReadActivity.GUOKR);
            intent.putExtra("value", models.get(position));
            startActivity(intent);
        }
    };
}
