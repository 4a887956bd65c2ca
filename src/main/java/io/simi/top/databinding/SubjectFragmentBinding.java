/*
 * Holds the views of the topic-tabs layout: the frame root and the tab controller, which is found
 * by id and public. With no variables, setVariable refuses every id and executeBindings only
 * clears the dirty flag. The static inflate and bind methods build the instance after the root tag
 * is checked.
 */
package io.simi.top.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.simi.top.R;

/**
 * Binding for R.layout.subject_fragment: the Zhihu topic tabs.
 */
public class SubjectFragmentBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The tab controller takes slot 1 of the mapped array; slot 0 is the root.
        sViewsWithIds.put(R.id.mTabController, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final io.simi.widget.TabController mTabController;

    /**
     * Only bit 0x1 is used; the constructor's invalidateAll replaces this all-ones start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SubjectFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the one mapped id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared once read, while the tab controller, found by id, is not
        // cleared here.
        this.mboundView0.setTag(null);
        this.mTabController = (io.simi.widget.TabController) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // With one bit, this marks the whole binding dirty.
        synchronized (this) {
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
        // Every id returns false; the layout takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass updates no views; it only clears the flags so hasPendingBindings turns false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static SubjectFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubjectFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Given a parent, DataBindingUtil inflates subject_fragment and attaches it only if
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<SubjectFragmentBinding>inflate(inflater, R.layout.subject_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SubjectFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubjectFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.subject_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static SubjectFragmentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubjectFragmentBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for another layout, or untagged, throws a RuntimeException naming its tag.
        if (!"layout/subject_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubjectFragmentBinding(bindingComponent, view);
    }
}
