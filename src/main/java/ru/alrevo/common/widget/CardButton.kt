/*
 * Shows a clickable, uppercased text label on a card, with separate colors for the enabled and
 * disabled states. Each constructor runs initDefault. It inflates the layout into this frame,
 * reads the CardButton attributes into color resource ids and a text size, and applies the enabled
 * look. setEnabled later picks between the enabled and disabled color pairs. Disabling swaps the
 * card's background for a tinted shape and keeps the original, so enabling can put it back.
 */
package ru.alrevo.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.widget.TextViewCompat
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.common.injection.views.dimenFrom
import ru.alrevo.common.injection.views.drawableFrom
import ru.alrevo.common.injection.views.pxToDp
import java.util.Locale

open class CardButton : FrameLayout {
    constructor(context: Context) : super(context) {
        initDefault(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initDefault(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initDefault(context, attrs)
    }

    private lateinit var cardView: CardView
    private lateinit var textView: TextView

    private var textColor: Int = 0
    private var bgColor: Int = 0
    private var textColorDisabled: Int = 0
    private var bgColorDisabled: Int = 0
    private var backgroundCard: Drawable? = null
    private var tvTextSize: Int = -1

    /**
     * Clicks are handled by the inner card, so a listener set on this frame is passed to cardView.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        cardView.setOnClickListener(l)
    }

    private fun initDefault(context: Context, attrs: AttributeSet?) {
        // отключаем фон в самом карт-вью
        super.setBackgroundColor(Color.TRANSPARENT)

        // getLayout is called from the constructor, so an override runs before the subclass's own
        // properties are initialized. The layout it returns must hold views with ids cardView and
        // textView.
        LayoutInflater.from(context).inflate(getLayout(), this, true)

        cardView = findViewById(R.id.cardView)
        textView = findViewById(R.id.textView)

        val typedArray =
                context.theme.obtainStyledAttributes(attrs, R.styleable.CardButton, 0, 0)

        try {
            val text = typedArray.getString(R.styleable.CardButton_text)
            setText(text?.uppercase(Locale.ROOT) ?: "")

            // The color fields keep resource ids, not resolved colors. colorFrom turns them into
            // colors each time they are applied.
            bgColor = typedArray.getResourceId(
                    R.styleable.CardButton_bgColor,
                    R.color.sdk_btn_bg_primary
            )

            bgColorDisabled = typedArray.getResourceId(
                    R.styleable.CardButton_bgColorDisabled,
                    R.color.sdk_btn_bg_primary_disabled
            )

            textColor = typedArray.getResourceId(
                    R.styleable.CardButton_cb_textColor,
                    R.color.sdk_text_primary
            )

            textColorDisabled = typedArray.getResourceId(
                    R.styleable.CardButton_textColorDisabled,
                    R.color.sdk_text_primary_disabled
            )

            // UNDEFINED (-1) means no textS was set, and updateTextView reads that as a request
            // for uniform auto-sizing.
            tvTextSize = typedArray
                    .getDimensionPixelSize(R.styleable.CardButton_textS, UNDEFINED)

            setCardViewBackground(true, bgColor)

            updateTextView()

        } finally {
            typedArray.recycle()
        }
    }

    private fun updateTextView() {
        setTextColor(textColor)
        // With no fixed size the text scales to fit the view. Otherwise the pixel size from the
        // attribute goes through pxToDp before setTextSize.
        if (tvTextSize ==  UNDEFINED) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        }
        else textView.setTextSize(pxToDp(this, tvTextSize))
    }

    open fun getLayout(): Int {
        return R.layout.sdk_v_button
    }

    private fun setCardViewBackground(enabled: Boolean, @ColorRes background: Int) {
        // A background id of 0 falls back to the enabled bgColor.
        val bgDibled = background == 0
        val bg = if (bgDibled) bgColor else background

        if (!enabled) {
            // The original background is saved only once, before the first swap, so repeated
            // disabling never stores the disabled shape as the one to restore.
            if (backgroundCard == null) backgroundCard = cardView.background
            val shape = drawableFrom(this, R.drawable.bg_sdk_button_disabled)
            cardView.background = shape
            cardView.background.setColorFilter(colorFrom(this, bg), PorterDuff.Mode.SRC_IN)
        } else {
            // If the button was never disabled, nothing is saved and only the card color changes.
            backgroundCard?.let {
                cardView.background = it
            }
            cardView.setCardBackgroundColor(colorFrom(this, bg))
        }
    }

    private fun setTextColor(@ColorRes textColor: Int) {
        // An id of 0 means no color was given, and the enabled text color is used instead.
        val color = if (textColor == 0) this.textColor else textColor
        textView.setTextColor(colorFrom(this, color))
    }

    override fun setEnabled(enable: Boolean) {
        cardView.elevation = if (enable) dimenFrom(this, R.dimen.sdk_card_elevation) else 0F

        cardView.isEnabled = enable
        setCardViewBackground(enable, if (enable) bgColor else bgColorDisabled)
        setTextColor(if (enable) textColor else textColorDisabled)
    }

    fun setText(text: String) {
        // Locale.ROOT keeps uppercasing independent of the device language, so "i" always becomes
        // "I".
        textView.text = text.uppercase(Locale.ROOT)
    }

    private fun setDrawableColor(drawable: Drawable?, @ColorInt color: Int) {
        drawable?.setTint(color)
    }

    companion object {
        const val UNDEFINED = -1
    }
}
