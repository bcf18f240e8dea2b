/*
 * A ViewPager subclass that adds no behaviour of its own; both constructors pass their arguments
 * straight to ViewPager.
 */
package ru.alrevo.mobile.commons.ui.vp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager the app's layouts declare.
 */
public class MViewPager extends ViewPager {

    public MViewPager(Context context) {
        super(context);
    }

    public MViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
