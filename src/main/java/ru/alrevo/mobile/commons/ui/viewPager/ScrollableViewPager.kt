/*
 * Lets swiping be switched off. Touch events reach the parent pager only while scrollable is true,
 * the view is enabled and, for onTouchEvent, it has children; otherwise they are reported as not
 * handled. The flag is read from the ScrollableViewPager styleable at construction and may be
 * changed later.
 */
package ru.alrevo.mobile.commons.ui.viewPager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import ru.alrevo.mobile.R

class ScrollableViewPager : MeasuredSizeViewPager {

    private var mAttrs: AttributeSet? = null
    private lateinit var mContext: Context

    var scrollable: Boolean = false

    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext  = context
        mAttrs = attrs
        init()
    }

    private fun init() {
        val asset = mContext.obtainStyledAttributes(mAttrs, R.styleable.ScrollableViewPager)
        try {
            // Index 0 of the styleable. When the attribute or attrs is absent, the default true
            // makes the pager scrollable.
            scrollable = asset.getBoolean(0, true)
        } finally {
            asset.recycle()
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            if (scrollable && this.isEnabled && this.childCount != 0 && !(this.currentItem == 0 && this.childCount == 0)) {
                super.onTouchEvent(ev)

            } else {
                false
            }
        } catch (e: IndexOutOfBoundsException) {
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            if (scrollable && this.isEnabled && !(this.currentItem == 0 && this.childCount == 0)) {
                super.onInterceptTouchEvent(ev)
            } else {
                false
            }
        } catch (e: IndexOutOfBoundsException) {
            false
        }
    }
}
