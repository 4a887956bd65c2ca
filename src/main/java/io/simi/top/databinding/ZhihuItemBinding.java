/*
 * Binds one ZhihuModel to the zhihu_item layout: the constructor maps the four views and marks
 * everything dirty, and setZhihu stores the model and sets a dirty bit. executeBindings later
 * copies the model's title, author and content into the three text views. A long of dirty bits,
 * guarded by synchronized(this), is the state shared by the setters and the binding pass; setters
 * only request a rebind and never write views directly. The static inflate and bind methods are
 * how an instance is obtained, and bind refuses views without this layout's tag.
 */
package io.simi.top.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.simi.top.BR;
import io.simi.top.R;
import io.simi.top.model.ZhihuModel;

public class ZhihuItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mTitleView;
    @NonNull
    private final android.widget.TextView mAuthorView;
    @NonNull
    private final io.simi.widget.JustifyTextView mContentView;
    // variables
    @Nullable
    private ZhihuModel mZhihu;

    // Getter for Bound Variables
    @Nullable
    public ZhihuModel getZhihu() {
        return mZhihu;
    }

    // Binding Impl
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ZhihuItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's four views into an array indexed 0 to 3, which the casts below
        // rely on; no included layouts or id-only views are used, hence the two null statics.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is cleared, and setRootTag then ties this binding to the root
        // view.
        this.mRootLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mAuthorView = (android.widget.TextView) bindings[2];
        this.mAuthorView.setTag(null);
        this.mContentView = (io.simi.widget.JustifyTextView) bindings[3];
        this.mContentView.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the texts are written even if setZhihu is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced; 0x2 alone still passes
            // the 0x3 mask, so every view is rewritten.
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
        // Any id other than BR.zhihu returns false, so callers can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        switch (variableId) {
            case BR.zhihu:
                setZhihu((ZhihuModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The field is written before the lock is taken; the dirty bit is then OR-ed in so that a
     * pending invalidation is kept.
     */
    public void setZhihu(@Nullable ZhihuModel Zhihu) {
        this.mZhihu = Zhihu;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a ZhihuModel after it is set
        // do not trigger a rebind; call setZhihu again or invalidateAll.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset together under the lock, so a setter that runs during
            // this pass marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String zhihuContent = null;
        io.simi.top.model.ZhihuModel zhihu = mZhihu;
        java.lang.String zhihuTitle = null;
        java.lang.String zhihuAuthor = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the three strings stay null, so, for example, setZhihu(null)
                // after a model clears all three text views.
                if (zhihu != null) {
                    // read zhihu.content
                    zhihuContent = zhihu.getContent();
                    // read zhihu.title
                    zhihuTitle = zhihu.getTitle();
                    // read zhihu.author
                    zhihuAuthor = zhihu.getAuthor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mTitleView.setText(zhihuTitle);
            this.mAuthorView.setText(zhihuAuthor);
            this.mContentView.setText(zhihuContent);
        }
    }
    @NonNull
    public static ZhihuItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZhihuItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ZhihuItemBinding>inflate(inflater, R.layout.zhihu_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ZhihuItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZhihuItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.zhihu_item, null, false), bindingComponent);
    }
    @NonNull
    public static ZhihuItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ZhihuItemBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // The tag marks this layout's root; a view from any other layout, or one with no tag,
        // throws here.
        if (!"layout/zhihu_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ZhihuItemBinding(bindingComponent, view);
    }
}
