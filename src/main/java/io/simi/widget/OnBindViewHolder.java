package io.simi.widget;

/**
 * Fills one row's binding for its position.
 */
public interface OnBindViewHolder<B> {
    void onBindViewHolder(B element, int position);
}
