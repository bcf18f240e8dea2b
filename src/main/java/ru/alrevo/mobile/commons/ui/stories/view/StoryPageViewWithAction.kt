/*
 * A full-screen story page built on ContourLayout, with the title centred vertically, the image
 * above it, and the description and button stacked below it. Every other view is positioned
 * relative to the title. Assigning props fills the views from resource ids. Button clicks, left
 * and right side taps and long presses go to nullable callback properties, which are read only
 * when each event fires.
 */
package ru.alrevo.mobile.commons.ui.stories.view

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import com.google.android.material.button.MaterialButton
import com.squareup.contour.ContourLayout

import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.ui.stories.extension.setLeftRightSideClickListeners
import ru.alrevo.mobile.tradingplatform.ui.core.extension.color
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString

class StoryPageViewWithAction @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ContourLayout(context, attrs) {

    /**
     * The callbacks are looked up at event time, so they can be set or replaced after
     * construction; a null callback means the event is ignored.
     */
    var onLeftSideClickListener: (() -> Unit)? = null
    var onRightSideClickListener: (() -> Unit)? = null
    var onButtonClickListener: (() -> Unit)? = null
    var onLongClickListener: (() -> Unit)? = null
    var onLongClickFinishedListener: (() -> Unit)? = null

    private val title = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Headline5)
        setTextColor(color(R.color.cold_gray_1200))
        gravity = Gravity.CENTER
    }

    private val description = TextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body2)
        setTextColor(color(R.color.cold_gray_1200))
        gravity = Gravity.CENTER
    }

    private val image = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private val backgroundImage = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    private val button = MaterialButton(context).apply {
        setBackgroundColor(color(R.color.cold_gray_1200))
        setTextColor(color(R.color.pear_600))
        // dip(140) turns 140 dp into pixels for this density.
        minWidth = dip(140)
    }

    init {
        initListeners()
        initLayout()
    }

    private fun initLayout() {
        contourWidthMatchParent()
        contourHeightMatchParent()

        // The title anchors the column: the image hangs above it and the description and button
        // follow below it.
        layoutBy(
            title,
            matchParentX(16.dip, 16.dip),
            centerVerticallyTo { parent.centerY() }
        )
        layoutBy(
            description,
            matchParentX(16.dip, 16.dip),
            topTo { title.bottom() + 16.ydip }
        )
        // The background's bottom tracks the image's bottom, and its top is left unconstrained.
        // The lambda refers to image, whose position ContourLayout works out when layout runs.
        layoutBy(
            backgroundImage,
            matchParentX(),
            bottomTo { image.bottom() }
        )
        layoutBy(
            image,
            matchParentX(32.dip, 32.dip),
            bottomTo { title.top() - 16.ydip }
        )
        layoutBy(
            button,
            matchParentX(32.dip, 32.dip),
            topTo { description.bottom() + 16.ydip }
        )
    }

    private fun initListeners() {
        button.setOnClickListener {
            onButtonClickListener?.invoke()
        }

        // Each callback is wrapped in a lambda that reads the property, so a listener assigned
        // later still receives the events.
        setLeftRightSideClickListeners(
            { onLeftSideClickListener?.invoke() },
            { onRightSideClickListener?.invoke() },
            { onLongClickListener?.invoke() },
            { onLongClickFinishedListener?.invoke() }
        )
    }

    var props: StoryPageViewProps? = null
        set(value) {
            field = value
            // Null props clear the title text.
            title.text = value?.let { getString(it.titleRes) }
            // The description string is parsed as HTML. API 24 and up use compact mode; older
            // versions fall back to the deprecated single-argument overload.
            description.text =
                value?.descriptionRes?.let { id ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(getString(id), Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        @Suppress("DEPRECATION")
                        Html.fromHtml(getString(id))
                    }
                }
            // The image is changed only for non-null props, so setting null leaves the last image
            // in place.
            value?.let { image.setImageResource(it.imageRes) }
            // setImageResource returns Unit, which is non-null, so the run branch executes only
            // when backgroundImageRes is null, and that hides the view.
            value?.backgroundImageRes?.let { id ->
                backgroundImage.setImageResource(id)
                backgroundImage.isVisible = true
            } ?: run {
                backgroundImage.isVisible = false
            }

            // Without buttonTextRes the text is cleared, but the button stays visible and
            // clickable.
            button.text = value?.buttonTextRes?.let { getString(it) }
        }
}
