/*
 * Base fragment that inflates the layout from getLayoutResId() into binding, then calls the
 * subclass's onCreateView(Bundle) overload with binding already set, and returns the binding's
 * root as the fragment view.
 */
package io.simi.app;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Description：基本fragment，binding由getLayoutResId()填充
 */
public abstract class TemplateFragment<B extends ViewDataBinding> extends Fragment {
    protected B binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        onCreateView(savedInstanceState);
        return binding.getRoot();
    }

    protected abstract void onCreateView(Bundle savedInstanceState);

    protected abstract int getLayoutResId();
}
