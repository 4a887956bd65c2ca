/*
 * Behaves as a plain ViewPager. The two constructors only pass through, and the AttributeSet one
 * lets layouts inflate it from XML.
 */
package io.simi.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of TabController and ViewController.
 */
public class FlexibleViewPager extends ViewPager {

    public FlexibleViewPager(Context context) {
        super(context);
    }

    public FlexibleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
