/*
 * Holds the model list, a row layout id and an OnBindViewHolder callback. Each row holder wraps a
 * binding inflated from layoutId, and the callback fills that binding for the row's position. The
 * row count is read from the list on every call.
 */
package io.simi.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Inflates layoutId as a binding per row and hands it to OnBindViewHolder.
 */
public class TemplateAdapter<M, B extends ViewDataBinding> extends android.support.v7.widget.RecyclerView.Adapter<TemplateAdapter.ViewHolder> {
    private Context context;
    private int layoutId;
    private List<M> models;
    private OnBindViewHolder<B> onBindViewHolder;
    /**
     * Package-private so that RecyclerView.setOnItemClickListener can set it; while it is null,
     * taps do nothing.
     */
    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public TemplateAdapter(Context context, int layoutId, List<M> models, OnBindViewHolder<B> onBindViewHolder) {
        this.context = context;
        this.layoutId = layoutId;
        this.models = models;
        this.onBindViewHolder = onBindViewHolder;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the row proper layout params, but attaching the row is left to
        // the RecyclerView.
        final ViewHolder holder = new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, because a recycled holder may sit at a
                    // different row than when it was created.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast is unchecked: layoutId must inflate a binding of type B, or the callback fails
        // when it uses it.
        onBindViewHolder.onBindViewHolder((B) holder.binding, position);
        // Applies the bound values now instead of on the next frame, so the row is measured with
        // its content.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    static class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
