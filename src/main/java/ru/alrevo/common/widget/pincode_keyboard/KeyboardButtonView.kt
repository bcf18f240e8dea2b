/*
 * Builds one pin-code keyboard key from a layout, filling its label and optional icon from XML
 * attributes and recoloring the label while its ripple area is touched. All setup happens once
 * during construction: the attributes are read, the layout is attached to this view, the child
 * views are looked up, and then the touch listener is set. The container passes each touch it sees
 * to its own onTouchEvent without intercepting it.
 */
package ru.alrevo.common.widget.pincode_keyboard

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import ru.alrevo.accountComponent.R
import ru.alrevo.uicore.styledColor

class KeyboardButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var mKeyboardButtonClickedListener: KeyboardButtonClickedListener? = null

    private lateinit var mRippleView: RelativeLayout
    private lateinit var textView: TextView
    private lateinit var imageView: ImageView

    init {
        initializeView(attrs, defStyleAttr)
    }

    private fun initializeView(attrs: AttributeSet?, defStyleAttr: Int) {
        // Setup runs only with XML attributes outside the layout editor. Otherwise the lateinit
        // views stay unassigned, and setText or setTextSize would throw.
        if (attrs != null && !isInEditMode) {
            val typedArray: TypedArray = context.theme.obtainStyledAttributes(
                    attrs, R.styleable.KeyboardButtonView, defStyleAttr, 0)
            val buttonText = typedArray.getString(R.styleable.KeyboardButtonView_lp_keyboard_button_text)
            // A result of 0 means there is no image attribute, so the icon's setup below is
            // skipped.
            val resourceId = typedArray.getResourceId(R.styleable.KeyboardButtonView_lp_keyboard_button_image, 0)

            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // With this view as root, inflate attaches the layout and returns this view itself, so
            // the cast holds and the lookups search its new children.
            val buttonView = inflater.inflate(R.layout.sdk_v_keyboard_button, this) as KeyboardButtonView

            textView = buttonView.findViewById<View>(R.id.keyboard_button_textview) as TextView
            imageView = buttonView.findViewById<View>(R.id.keyboard_button_imageview) as ImageView

            if (buttonText != null) {
                textView.text = buttonText
            }

            if (resourceId != 0) {
                val drawable = AppCompatResources.getDrawable(context, resourceId)
                imageView.setImageDrawable(drawable)
                imageView.visibility = View.VISIBLE
            }

            mRippleView = buttonView.findViewById<View>(R.id.pin_code_keyboard_button_ripple) as RelativeLayout
            // Highlights the label while the button is pressed and restores it on release
            mRippleView.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN,
                    MotionEvent.ACTION_MOVE -> {
                        textView.setTextColor(styledColor(R.attr.colorSecondary))
                    }

                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        textView.setTextColor(styledColor(R.attr.colorOnSurface))
                    }
                }
                // Returning true consumes the gesture on the ripple view, so it keeps receiving
                // the later MOVE, UP and CANCEL events that switch the colors.
                true
            }
        }
    }

    fun setOnRippleAnimationEndListener(keyboardButtonClickedListener: KeyboardButtonClickedListener?) {
        // This replaces any earlier listener, and null clears it.
        mKeyboardButtonClickedListener = keyboardButtonClickedListener
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        onTouchEvent(event)
        // Returning false never intercepts, so the children still get every event after
        // onTouchEvent has seen it.
        return false
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun setTextSize(size: Float) {
        textView.textSize = size
    }
}
