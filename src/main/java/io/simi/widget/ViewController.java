/*
 * Builds its views in code: a FlexibleViewPager that fills the space, with a fixed-height bar
 * below it. setAdapter creates one tab per page, and select repaints every tab from the adapter.
 * Both tab taps (through setCurrentItem) and swipes reach select through the page change listener,
 * so the bar follows the pager.
 */
package io.simi.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.simi.utils.Utils;

/**
 * A pager above a bar of tabs, each an icon over a title. The selected tab shows its selected icon
 * and its title colour, the others their icon and the default title colour; a tap switches page.
 */
public class ViewController extends LinearLayout {
    protected FlexibleViewPager mViewPager;
    protected LinearLayout mTabLayout;
    protected TemplateViewAdapter adapter;

    public ViewController(Context context) {
        this(context, null);
    }

    public ViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mViewPager = new FlexibleViewPager(context);
        // A ViewPager needs its own id, because fragment pager adapters use it to tag the pages
        // they add.
        mViewPager.setId(Utils.generateViewId());
        // A height of 0 with weight 1 lets the pager take all the height that the tab bar leaves.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mTabLayout = new LinearLayout(context);
        mTabLayout.setBackgroundColor(0xFFF8F8F8);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dp2px(52)));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void setAdapter(TemplateViewAdapter adapter) {
        this.adapter = adapter;
        mViewPager.setAdapter(adapter);
        // Clearing first means a second setAdapter call rebuilds the bar instead of appending to
        // it.
        mTabLayout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            // The icon goes first and the title second; select finds them by these child indexes.
            tab.addView(new android.widget.ImageView(getContext()), new LayoutParams(Utils.dp2px(24), Utils.dp2px(24)));
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            tab.addView(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps to the page without scrolling; the page change listener then updates
                    // the tabs.
                    mViewPager.setCurrentItem(position, false);
                }
            });
            mTabLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Paints the initial state, because no page change event fires for the page that is
        // already current.
        select(mViewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            // Depends on adapter being set, which setAdapter does before it creates any tab.
            LinearLayout tab = (LinearLayout) mTabLayout.getChildAt(i);
            ((android.widget.ImageView) tab.getChildAt(0)).setImageResource(i == position ? adapter.getIconSelected(i) : adapter.getIcon(i));
            ((TextView) tab.getChildAt(1)).setTextColor(i == position ? adapter.getTitleColor(i) : adapter.getTitleDefaultColor());
        }
    }
}
