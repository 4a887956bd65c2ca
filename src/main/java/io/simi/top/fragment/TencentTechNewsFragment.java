/*
 * Shows a news list cached in the greenDAO NewsEntity table and refreshed through a Retrofit API.
 * On creation the cache is loaded and sorted, and with fewer than 10 cached items a refresh starts
 * at once. onLoadData serves both pull-to-refresh, which puts new items at the top, and the
 * recycler's lack-data callback, which adds them at the bottom; it saves each new article and
 * keeps mLastID and firstEntity across calls. isLoading is set at each request and cleared by the
 * completion methods, and the parent MainActivity receives the first title and any error message.
 */
package io.simi.top.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import io.simi.app.TemplateFragment;
import io.simi.net.ApiService;
import io.simi.top.R;
import io.simi.top.app.MainActivity;
import io.simi.top.app.ReadActivity;
import io.simi.top.databinding.NewsFragmentBinding;
import io.simi.top.databinding.NewsItemBinding;
import io.simi.top.db.dao.NewsEntityDao;
import io.simi.top.db.model.NewsEntity;
import io.simi.top.model.ApiNewsListModel;
import io.simi.top.model.NewsListModel;
import io.simi.top.net.Api;
import io.simi.top.utils.DataManager;
import io.simi.top.utils.DatabaseCore;
import io.simi.utils.Utils;
import io.simi.widget.OnBindViewHolder;
import io.simi.widget.RecyclerView;
import io.simi.widget.TemplateAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class TencentTechNewsFragment extends TemplateFragment<NewsFragmentBinding>
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerView.OnLackDataListener {
    private TemplateAdapter<NewsEntity, NewsItemBinding> adapter;
    private MainActivity parent;
    private List<NewsEntity> models = new ArrayList<>();
    private NewsEntityDao dao;
    /**
     * Holds the entity that sorts first by NewsEntity.compareTo among those seen; its title is
     * copied to the parent's tencentLastTitle.
     */
    private NewsEntity firstEntity;
    private String deviceID = Utils.deviceID();
    /**
     * Id of the last item of the previous response, sent with the next request; it starts empty
     * and is shared by refresh and lack-data loads.
     */
    private String mLastID = "";
    private boolean isLoading = false;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // Sets the base URL before onLoadData makes any ApiService.api call.
        ApiService.initialize(Api.TENCENT_TECH_URL);
        // Assumes the host activity is a MainActivity; any other host makes this cast throw.
        parent = (MainActivity) getActivity();
        dao = DatabaseCore.getDaoSession().getNewsEntityDao();
        adapter = new TemplateAdapter<>(getContext(), R.layout.news_item, models, new OnBindViewHolder<NewsItemBinding>() {
            @Override
            public void onBindViewHolder(NewsItemBinding element, int position) {
                element.setNews(models.get(position));
                // The notice row appears on any item but the first whose title equals the
                // last-read title kept by DataManager; the else branch is needed because recycled
                // rows keep their old visibility.
                if (position != 0 && models.get(position).getTitle().equals(DataManager.getReadLastNewsTitle())) {
                    element.newsItemNoticeLayout.setVisibility(View.VISIBLE);
                } else {
                    element.newsItemNoticeLayout.setVisibility(View.GONE);
                }
            }
        });

        binding.mRecyclerView.setTemplateAdapter(adapter);
        binding.mRecyclerView.setOnItemClickListener(onItemClickListener);
        binding.mRecyclerView.setOnLackDataListener(this);
        binding.mSwipeRefreshLayout.setColorSchemeResources(R.color.Purple, R.color.Purple, R.color.Purple);
        binding.mSwipeRefreshLayout.setOnRefreshListener(this);
        initializeLocalData();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.news_fragment;
    }

    private void initializeLocalData() {
        // models outlasts the view, so it is refilled from the cache when the view is rebuilt.
        models.clear();
        models.addAll(dao.loadAll());
        // Sorted with NewsEntity's compareTo, so index 0 is the entity that sorts first.
        Collections.sort(models);
        if (models.size() > 0) {
            firstEntity = models.get(0);
            parent.tencentLastTitle = firstEntity.getTitle();
        }

        // Fewer than 10 cached items, an empty cache included, starts a network refresh; the
        // spinner call is posted because the layout may not be attached yet.
        if (models.size() < 10) {
            binding.mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.mSwipeRefreshLayout.setRefreshing(true);
                }
            });
            onRefresh();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void onLoadData(final boolean isRefresh) {
        isLoading = true;
        ApiService.api(Api.class).getTencentTechNewsList(mLastID, deviceID, Utils.currentTimeMillis()).enqueue(new Callback<ApiNewsListModel>() {
            @Override
            public void onResponse(Response<ApiNewsListModel> response, Retrofit retrofit) {
                // ret 0 is success, 1 shows a no-new-news message, and anything else, or an error
                // status without a body, shows a network error.
                switch (response.isSuccess() ? response.body().getRet() : -1) {
                    case 0:
                        List<NewsListModel> modelList = response.body().getNewslist();
                        if (modelList.size() > 0) {
                            // Taken in the server's order, before the sort below reorders the
                            // list.
                            mLastID = modelList.get(modelList.size() - 1).getId();
                        }

                        Collections.sort(modelList);
                        NewsEntity entity;
                        if (modelList.size() > 0) {
                            entity = new NewsEntity(modelList.get(0));
                            // Only the first item after sorting is compared: it replaces
                            // firstEntity when firstEntity would sort after it, for example when
                            // compareTo returns 1.
                            if (firstEntity == null) {
                                firstEntity = entity;
                            } else if (firstEntity.compareTo(entity) > 0)
                                firstEntity = entity;
                        }

                        if (firstEntity != null) {
                            parent.tencentLastTitle = firstEntity.getTitle();
                        }

                        if (isRefresh) {
                            // New items are each inserted at index 0, so reversing first keeps
                            // them in sorted order: sorted A, B, C becomes C, B, A and ends up as
                            // A, B, C at the top.
                            Collections.reverse(modelList);
                        }

                        for (NewsListModel model : modelList) {
                            // Only article type "0" is listed and stored; other types are skipped.
                            if ("0".equals(model.getArticleType())) {
                                entity = new NewsEntity(model);
                                // Duplicates are judged by models.contains, so by NewsEntity's
                                // equals; an item already in the list is neither saved again nor
                                // shown twice.
                                if (!models.contains(entity)) {
                                    dao.insertOrReplace(entity);
                                    if (isRefresh) {
                                        models.add(0, entity);
                                        adapter.notifyItemInserted(0);
                                    } else {
                                        models.add(entity);
                                        // Appended items are announced one at a time at the list's
                                        // new last index.
                                        adapter.notifyItemInserted(models.size() - 1);
                                    }
                                }
                            }
                        }

                        // The visible range is rebound as well, so a row moved down from row 0
                        // shows its notice.
                        if (isRefresh) {
                            LinearLayoutManager manager = (LinearLayoutManager) binding.mRecyclerView.getLayoutManager();
                            int firstItemPosition = manager.findFirstVisibleItemPosition();
                            int lastItemPosition = manager.findLastVisibleItemPosition();
                            for (int i = firstItemPosition; i <= lastItemPosition; i++) {
                                adapter.notifyItemChanged(i);
                            }
                        }
                        break;
                    case 1:
                        parent.showMessage("新闻的产出需要时间酝酿，稍后再来!");
                        break;
                    default:
                        parent.showMessage("网络异常!");
                        break;
                }

                // Runs after every response, ret 1 and errors included, so isLoading is cleared on
                // each path.
                if (isRefresh) {
                    onRefreshCompleted();
                } else {
                    onLackDataCompleted();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure shows no message; it only ends the load.
                if (isRefresh) {
                    onRefreshCompleted();
                } else {
                    onLackDataCompleted();
                }
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRefresh() {
        onLoadData(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLackData() {
        onLoadData(false);
    }

    /**
     * Clears isLoading first, then hides the refresh spinner. The hide is posted so it follows the
     * spinner call of initializeLocalData, which waits for the view to be attached.
     */
    public void onRefreshCompleted() {
        onLackDataCompleted();
        binding.mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public void onLackDataCompleted() {
        // Only clears the flag; onRefreshCompleted calls it and then also hides the spinner.
        isLoading = false;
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
            Intent intent = new Intent(getActivity(), ReadActivity.class);
            // TENCENT tells ReadActivity the value is a NewsEntity.
            intent.putExtra("code", ReadActivity.TENCENT);
            intent.putExtra("value", models.get(position));
            startActivity(intent);
        }
    };
}
