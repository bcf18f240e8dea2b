/*
 * Shows a row of image indicators inside an inflated container. Construction reads a size
 * attribute and inflates that many images. activate then gives the first count images the active
 * drawable and the rest the inactive one.
 */
package ru.alrevo.common.widget.circle_progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import ru.alrevo.accountComponent.R

class CircleProgressView : RelativeLayout {

    constructor(mContext: Context) : this(mContext, null)

    constructor(mContext: Context, set: AttributeSet?) : this(mContext, set, 0)

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    ) {
        this.mContext = mContext
        initializeView(attrs, defStyleAttr)
    }

    private val mContext: Context
    private lateinit var roundContainer: ViewGroup
    /**
     * Property initializers run after the super call and before the constructor body, so this list
     * exists when initializeView fills it.
     */
    private val roundViews: MutableList<ImageView> = ArrayList()
    private var inActive: Int = -1
    private var active: Int = -1
    private var activeCount: Int = 0


    private fun initializeView(attrs: AttributeSet?, defStyleAttr: Int) {
        val array = mContext.theme
                .obtainStyledAttributes(attrs, R.styleable.CircleProgressView, defStyleAttr, 0)
        try {
            // roundContainer, which setSize needs, is assigned only here, and only when attributes
            // are given outside the layout editor.
            if (attrs != null && !isInEditMode) {
                inActive = R.drawable.bg_pin_code_inactive
                active = R.drawable.bg_pin_code_active
                val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                roundContainer =
                        inflater.inflate(R.layout.sdk_v_circle_progress, this).findViewById(R.id.round_container)
                setSize(array.getInt(R.styleable.CircleProgressView_size, 0))
            }
        } finally {
            // The typed array is recycled in finally, so it is returned even if inflation throws.
            array.recycle()
        }
    }

    fun activate(count: Int) {
        activeCount = count
        for (i in 0 until roundViews.size) {
            // Index i is active when i < count. With four images, count 2 lights 0 and 1, count 0
            // or less clears all, and counts above the size light all.
            if (count - 1 >= i) {
                roundViews[i].setImageResource(active)
            } else {
                roundViews[i].setImageResource(inActive)
            }
        }

    }

    /**
     * New drawables show only at the next activate call.
     */
    fun setInactiveDrawable(@DrawableRes inActive: Int) {
        this.inActive = inActive
    }

    fun setActiveDrawable(@DrawableRes active: Int) {
        this.active = active
    }

    fun setSize(pinLength: Int) {
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Images are appended, not replaced, so calling this again adds to the existing ones. The
        // call then resets every image to inactive.
        for (i in 0 until pinLength) {
            val image = inflater
                .inflate(
                    R.layout.sdk_v_square_image,
                    roundContainer, false
                ) as ImageView
            roundContainer.addView(image)
            roundViews.add(image)
        }
        activate(0)
    }

    fun getSize(): Int = roundViews.size
}
