/*
 * Builds in code a tab strip over a swipeable pager: a scrollable TabLayout 36 dp tall, a
 * FlexibleViewPager below it, and a faint line plus a shadow strip drawn just under the tabs.
 * setAdapter connects a TemplateViewAdapter to the pager and tabs, then copies titles and colors
 * from it. Until setAdapter is called, the pager has no pages and the tabs are empty. The
 * TabController adds only these four children itself.
 */
package io.simi.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import io.simi.R;
import io.simi.utils.Utils;

public class TabController extends RelativeLayout {
    protected TabLayout mTabLayout;
    protected FlexibleViewPager mViewPager;
    protected View mTabColorLineView;
    protected View mTabShadowLineView;
    protected TemplateViewAdapter adapter;

    public TabController(Context context) {
        super(context);
        // Every constructor ends in initView, so the children exist whichever constructor the
        // layout inflater or code uses.
        initView();
    }

    public TabController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TabController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21.
     */
    @TargetApi(21)
    public TabController(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Utils is initialized with this context before its dp2px and generateViewId calls below.
        Utils.initialize(getContext());

        int tabLayoutHeight = 36;
        RelativeLayout.LayoutParams tabLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(tabLayoutHeight));
        mTabLayout = new TabLayout(getContext());
        // A generated id is needed so the BELOW rules of the other children can refer to the tabs.
        mTabLayout.setId(Utils.generateViewId());
        mTabLayout.setLayoutParams(tabLayoutParams);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        addView(mTabLayout);

        RelativeLayout.LayoutParams viewPagerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The pager starts right under the tabs.
        viewPagerLayoutParams.addRule(RelativeLayout.BELOW, mTabLayout.getId());
        mViewPager = new FlexibleViewPager(getContext());
        mViewPager.setId(Utils.generateViewId());
        mViewPager.setLayoutParams(viewPagerLayoutParams);
        addView(mViewPager);

        // 添加tab下方的线条
        float tabColorLineHeight = 0.6F;

        RelativeLayout.LayoutParams tabColorLineLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(tabColorLineHeight));
        // The line and shadow are also placed BELOW the tabs but added after the pager, so
        // RelativeLayout draws them over the pager's top edge instead of pushing it down.
        tabColorLineLayoutParams.addRule(RelativeLayout.BELOW, mTabLayout.getId());
        mTabColorLineView = new View(getContext());
        mTabColorLineView.setLayoutParams(tabColorLineLayoutParams);
        // Light gray with alpha 0x44, about 27% opaque.
        mTabColorLineView.setBackgroundColor(0x44cccccc);
        addView(mTabColorLineView);

        int tabShadowLineHeight = 4;
        RelativeLayout.LayoutParams tabShadowLineLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(tabShadowLineHeight));
        tabShadowLineLayoutParams.addRule(RelativeLayout.BELOW, mTabLayout.getId());
        mTabShadowLineView = new View(getContext());
        mTabShadowLineView.setLayoutParams(tabShadowLineLayoutParams);
        // The shadow strip is 4 dp tall and also overlays the pager.
        mTabShadowLineView.setBackgroundResource(R.drawable.bottom_shadow);
        addView(mTabShadowLineView);
    }

    public void setAdapter(TemplateViewAdapter adapter) {
        this.adapter = adapter;
        // The wiring runs immediately, so setting a new adapter rebuilds the tabs and resets the
        // page.
        update();
    }

    private void update() {
        mViewPager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page; the loop then sets each tab's text
        // from getPageTitle by index.
        mTabLayout.setupWithViewPager(mViewPager);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(adapter.getPageTitle(i));
            }
        }
        mTabLayout.setSelectedTabIndicatorColor(adapter.getIndicatorColor());
        int titleDefaultColor = adapter.getTitleDefaultColor();
        // Unselected tabs use the default color and the selected tab uses the indicator color, so
        // its text matches the underline.
        mTabLayout.setTabTextColors(titleDefaultColor, adapter.getIndicatorColor());
        // Each setAdapter call returns to the first page.
        mViewPager.setCurrentItem(0);
    }
}
