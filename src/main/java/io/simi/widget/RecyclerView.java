/*
 * Wraps the support RecyclerView with a fixed vertical LinearLayoutManager. It keeps its
 * TemplateAdapter so that a click listener can be passed on, and turns scroll events into requests
 * for more data.
 */
package io.simi.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

/**
 * A vertical list of TemplateAdapter rows that asks OnLackDataListener for more near its end.
 */
public class RecyclerView extends android.support.v7.widget.RecyclerView {
    private TemplateAdapter adapter;

    public interface OnLackDataListener {
        void onLackData();

        boolean isLoading();

        /**
         * More is asked for once the last visible row is this close to the end.
         */
        int minNumber();
    }

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // onScrolled casts the layout manager to LinearLayoutManager, so this manager must not be
        // replaced.
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setTemplateAdapter(TemplateAdapter adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
    }

    public void setOnItemClickListener(TemplateAdapter.OnItemClickListener listener) {
        // Call setTemplateAdapter first; until then adapter is null.
        adapter.onItemClickListener = listener;
    }

    public void setOnLackDataListener(final OnLackDataListener listener) {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(android.support.v7.widget.RecyclerView recyclerView, int dx, int dy) {
                int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                // With 20 rows and a minNumber of 5, more data is asked for once row 15 is
                // visible. The isLoading check stops later scroll events from asking again while
                // that load runs.
                if (!listener.isLoading() && last >= getAdapter().getItemCount() - listener.minNumber()) {
                    listener.onLackData();
                }
            }
        });
    }
}
