/*
 * Binds one GuokrModel to a row of three text views. setGuokr stores the model, sets dirty bit 0x1
 * and asks for a rebind; executeBindings later copies title, label and content into the views. The
 * static inflate and bind methods build the instance, and the constructor marks everything dirty
 * so the first pass fills the views. mDirtyFlags is read and written under the instance lock.
 */
package io.simi.top.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.simi.top.BR;
import io.simi.top.R;
import io.simi.top.model.GuokrModel;

/**
 * Binding for R.layout.guokr_item: title, label and content of one GuokrModel.
 */
public class GuokrItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final io.simi.widget.JustifyTextView mboundView3;
    // variables
    @Nullable
    private GuokrModel mGuokr;

    @Nullable
    public GuokrModel getGuokr() {
        return mGuokr;
    }

    /**
     * Bit 0x1 means the model changed and 0x2 means a full refresh; the constructor replaces this
     * all-ones start value through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GuokrItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a four-slot array: slot 0 is the root and slots 1 to 3 the tagged text
        // views, whose tags are cleared once each view is read.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (io.simi.widget.JustifyTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs, so any earlier model bit is dropped; the 0x3 mask in
            // executeBindings still covers both cases.
            mDirtyFlags = 0x2L;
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
        // Only BR.guokr is accepted; any other id returns false, and a value that is not a
        // GuokrModel throws ClassCastException on the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.guokr:
                setGuokr((GuokrModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setGuokr(@Nullable GuokrModel Guokr) {
        this.mGuokr = Guokr;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a set made during this pass schedules a
        // new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String guokrContent = null;
        io.simi.top.model.GuokrModel guokr = mGuokr;
        java.lang.String guokrTitle = null;
        java.lang.String guokrLabel = null;

        // Example: after setGuokr alone the flags are 0x1, 0x1 & 0x3 is nonzero, and the views get
        // the model's text; a null model passes null to setText for all three views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (guokr != null) {
                    guokrContent = guokr.getContent();
                    guokrTitle = guokr.getTitle();
                    guokrLabel = guokr.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(guokrTitle);
            this.mboundView2.setText(guokrLabel);
            this.mboundView3.setText(guokrContent);
        }
    }
    @NonNull
    public static GuokrItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GuokrItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<GuokrItemBinding>inflate(inflater, R.layout.guokr_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GuokrItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GuokrItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.guokr_item, null, false), bindingComponent);
    }
    @NonNull
    public static GuokrItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GuokrItemBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from guokr_item, judged by the root tag string.
        if (!"layout/guokr_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuokrItemBinding(bindingComponent, view);
    }
}
