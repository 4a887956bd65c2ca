/*
 * Builds a tab pager whose nine tabs each host one ZhihuFragment subclass, with the tab labels
 * taken from TITLES.
 */
package io.simi.top.fragment;

import android.os.Bundle;

import io.simi.app.TemplateFragment;
import io.simi.top.R;
import io.simi.top.databinding.SubjectFragmentBinding;
import io.simi.widget.TemplateViewAdapter;

public class SubjectFragment extends TemplateFragment<SubjectFragmentBinding> {
    private final String[] TITLES = new String[] {"苹果", "谷歌", "腾讯", "百度",
            "阿里", "锤子", "华为", "小米", "新浪"};

    /**
     * Parallel to TITLES: entry i is the fragment class shown under title i, so both arrays must
     * keep the same length and order.
     */
    private final Class[] CLASSES = new Class[] {
            ZhihuAppleFragment.class, ZhihuGoogleFragment.class,
            ZhihuTencentFragment.class, ZhihuBaiduFragment.class,
            ZhihuAliFragment.class, ZhihuSmartisanFragment.class,
            ZhihuHuaweiFragment.class, ZhihuXiaomiFragment.class,
            ZhihuSinaFragment.class};

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        // Uses the activity's support FragmentManager, not this fragment's child manager.
        TemplateViewAdapter viewAdapter = new TemplateViewAdapter(getActivity().getSupportFragmentManager(),
                TITLES, CLASSES);
        viewAdapter.setIndicatorColor(getResources().getColor(R.color.Blue));
        binding.mTabController.setAdapter(viewAdapter);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.subject_fragment;
    }
}
