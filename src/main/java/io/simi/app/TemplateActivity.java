/*
 * Base activity whose own setContentView(int) fills binding; onCreate hands control to the
 * subclass's onCreateView, which must call setContentView(int) before it touches binding.
 */
package io.simi.app;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Description：基本activity，setContentView(int)后binding可用
 */
public abstract class TemplateActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // With a null parent, the layout's root gets no layout params from a container.
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        super.setContentView(binding.getRoot());
    }

    protected abstract void onCreateView(Bundle bundle);
}
