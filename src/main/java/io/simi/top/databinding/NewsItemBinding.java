/*
 * Binds one NewsEntity to a row of three text views and exposes the notice layout, found by id,
 * for callers to use directly. setNews stores the entity, sets dirty bit 0x1 and requests a
 * rebind; executeBindings then writes title, source and time into the views. The constructor calls
 * invalidateAll, so the first pass fills the views even before any entity is set. The dirty flags
 * are shared between these methods under the instance lock.
 */
package io.simi.top.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.simi.top.BR;
import io.simi.top.R;
import io.simi.top.db.model.NewsEntity;

/**
 * Binding for R.layout.news_item: title, source and time of one NewsEntity, and its notice view.
 */
public class NewsItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The notice layout takes slot 4 by id, after the root in slot 0 and the three tagged text
        // views in slots 1 to 3.
        sViewsWithIds.put(R.id.news_item_notice_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.LinearLayout newsItemNoticeLayout;
    // variables
    @Nullable
    private NewsEntity mNews;

    @Nullable
    public NewsEntity getNews() {
        return mNews;
    }

    /**
     * Bit 0x1 marks a new entity and 0x2 a full refresh; both lead to the same view update.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NewsItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Its tag is not cleared, since it was found by id, unlike the four tagged views above.
        this.newsItemNoticeLayout = (android.widget.LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2 rather than adding to them; since the update tests the
            // 0x3 mask, the outcome is the same.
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
        // Only BR.news is handled; other ids return false and leave the entity as is.
        boolean variableSet = true;
        switch (variableId) {
            case BR.news:
                setNews((NewsEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNews(@Nullable NewsEntity News) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mNews = News;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsTime = null;
        // The entity is read once into a local so all three getters use the same object.
        io.simi.top.db.model.NewsEntity news = mNews;
        java.lang.String newsTitle = null;
        java.lang.String newsSource = null;

        // Example: if the pass runs before any setNews the flags are 0x2, news is null, and each
        // text view gets setText(null); after setNews(e) they are 0x1 and the views show e's
        // title, source and time.
        if ((dirtyFlags & 0x3L) != 0) {
                if (news != null) {
                    newsTime = news.getTime();
                    newsTitle = news.getTitle();
                    newsSource = news.getSource();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setText(newsTitle);
            this.mboundView2.setText(newsSource);
            this.mboundView3.setText(newsTime);
        }
    }
    @NonNull
    public static NewsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<NewsItemBinding>inflate(inflater, R.layout.news_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewsItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the root tag must match news_item.
        return bind(inflater.inflate(R.layout.news_item, null, false), bindingComponent);
    }
    @NonNull
    public static NewsItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsItemBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException for a root tagged by another layout or untagged.
        if (!"layout/news_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewsItemBinding(bindingComponent, view);
    }
}
