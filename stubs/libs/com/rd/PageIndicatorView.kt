// Stand-in for PageIndicatorView (not served by any registry): a row of dots, one per page, the current
// page's dot in the selected colour; attached to a ViewPager it follows the pager's pages and position.
package com.rd

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * The attributes are handed only to View: unlike the library's view, which reads its own piv_ XML
 * attributes such as count and colours, this stub reads none of them, so those settings must be
 * made in code.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Radius and gap are fixed at 3 dp and 8 dp, with no setRadius, setPadding or setAnimationType
     * as in the library.
     */
    private val radius = 3 * resources.displayMetrics.density
    private val spacing = 8 * resources.displayMetrics.density

    private var count = 0
    private var selection = 0
    private var selectedColor = Color.WHITE
    var unselectedColor: Int = Color.GRAY
        set(value) {
            field = value
            invalidate()
        }

    private var viewPager: ViewPager? = null
    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = setSelection(position)
    }
    private val dataObserver = object : DataSetObserver() {
        override fun onChanged() = followPager()
    }

    fun setSelectedColor(color: Int) {
        selectedColor = color
        invalidate()
    }

    fun getCount() = count

    fun setCount(count: Int) {
        this.count = count.coerceAtLeast(0)
        if (selection >= this.count) selection = (this.count - 1).coerceAtLeast(0)
        requestLayout()
        invalidate()
    }

    fun getSelection() = selection

    fun setSelection(position: Int) {
        selection = position.coerceIn(0, (count - 1).coerceAtLeast(0))
        invalidate()
    }

    fun setViewPager(pager: ViewPager?) {
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = pager
        pager?.addOnPageChangeListener(pageListener)
        pager?.adapter?.registerDataSetObserver(dataObserver)
        followPager()
    }

    private fun followPager() {
        val pager = viewPager ?: return
        setCount(pager.adapter?.count ?: 0)
        setSelection(pager.currentItem)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paddingLeft + paddingRight + (count * 2 * radius + (count - 1).coerceAtLeast(0) * spacing).toInt()
        val height = paddingTop + paddingBottom + (2 * radius).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val rowWidth = count * 2 * radius + (count - 1).coerceAtLeast(0) * spacing
        var x = paddingLeft + (width - paddingLeft - paddingRight - rowWidth) / 2 + radius
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (page in 0 until count) {
            paint.color = if (page == selection) selectedColor else unselectedColor
            canvas.drawCircle(x, y, radius, paint)
            x += 2 * radius + spacing
        }
    }
}
