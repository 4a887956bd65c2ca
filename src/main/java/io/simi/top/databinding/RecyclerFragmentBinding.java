/*
 * Holds the views of a list screen: the frame root, the list and the loading text, the last two
 * found by id and public. There are no variables, so setVariable refuses every id and
 * executeBindings only clears the dirty flag. The inflate and bind methods create the instance
 * after checking the root tag.
 */
package io.simi.top.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.simi.top.R;

/**
 * Binding for R.layout.recycler_fragment: a list and its loading view.
 */
public class RecyclerFragmentBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The list goes to slot 1 and the loading text to slot 2; slot 0 holds the root.
        sViewsWithIds.put(R.id.mRecyclerView, 1);
        sViewsWithIds.put(R.id.mLoadingView, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final io.simi.widget.RecyclerView mRecyclerView;
    @NonNull
    public final android.widget.TextView mLoadingView;

    /**
     * Bit 0x1 is the only flag; the constructor's invalidateAll replaces this all-ones start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared after mapping; the list and loading view, found by id, are not
        // cleared.
        this.mboundView0.setTag(null);
        this.mRecyclerView = (io.simi.widget.RecyclerView) bindings[1];
        this.mLoadingView = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit exists, so setting it marks the whole binding dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns false; the layout binds no data.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // There is nothing to write to the views; clearing the flags makes hasPendingBindings
        // false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static RecyclerFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Given a parent, DataBindingUtil inflates recycler_fragment and returns its binding,
        // attached only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<RecyclerFragmentBinding>inflate(inflater, R.layout.recycler_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recycler_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerFragmentBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // A root with a different or null tag throws a RuntimeException naming that tag.
        if (!"layout/recycler_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerFragmentBinding(bindingComponent, view);
    }
}
