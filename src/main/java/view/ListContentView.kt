/*
 * Shows up to four stacked text lines (overline, body, bold caption, caption) taken from XML
 * attributes, and hides each one whose text is empty. After the attributes are applied and
 * released, the init block reads the context's layout direction and passes it to changeGravity.
 * Callers can later replace the body or the bold caption, which recomputes that line's visibility.
 * They can also recolor the two captions from color resources.
 */
package view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.zensavia.core.R
import com.zensavia.core.databinding.ViewListContentBinding
import extensions.isLayoutDirectionRtl

class ListContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ViewListContentBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ListContentView)
        val overline = typedArray.getText(R.styleable.ListContentView_overline)
        val body = typedArray.getText(R.styleable.ListContentView_body)
        val captionBold = typedArray.getText(R.styleable.ListContentView_captionBold)
        val caption = typedArray.getText(R.styleable.ListContentView_caption)

        binding.tvOverline.apply {
            setText(overline)
            if (text.isEmpty()) visibility = GONE
        }
        binding.tvBody.apply {
            setText(body)
            if (text.isEmpty()) visibility = GONE
        }
        binding.tvCaptionBold.apply {
            setText(captionBold)
            if (text.isEmpty()) visibility = GONE
        }
        binding.tvCaption.apply {
            setText(caption)
            if (text.isEmpty()) visibility = GONE
        }

        typedArray.recycle()

        val isRtl = context.isLayoutDirectionRtl()
        changeGravity(isRtl)
    }

    /**
     * Either argument may be null. When both are given, the resource is applied last and wins.
     * When both are null, the text is left as it was and only visibility is recomputed, so a line
     * hidden at inflation stays hidden until non-empty text arrives.
     */
    fun setBody(body: String?, @StringRes bodyRes: Int?) {
        body?.let { binding.tvBody.text = it }
        bodyRes?.let { binding.tvBody.setText(it) }
        binding.tvBody.visibility = if (binding.tvBody.text.isNotEmpty()) VISIBLE else GONE
    }

    fun setCaptionBold(captionBold: String?, @StringRes captionBoldRes: Int?) {
        captionBold?.let { binding.tvCaptionBold.text = it }
        captionBoldRes?.let { binding.tvCaptionBold.setText(it) }
        binding.tvCaptionBold.visibility = if (binding.tvCaptionBold.text.isNotEmpty()) VISIBLE else GONE
    }

    /**
     * Takes a color resource id, not a color value; the id is resolved through the context before
     * it is applied.
     */
    fun setCaptionColor(@ColorRes color: Int) {
        binding.tvCaption.setTextColor(context.getColor(color))
    }

    fun setCaptionBoldColor(@ColorRes color: Int) {
        binding.tvCaptionBold.setTextColor(context.getColor(color))
    }

    /**
     * Also called from init with the direction read from the context. In RTL no gravity is set
     * here. Otherwise START gravity is set, which resolves to the left edge in a left-to-right
     * layout.
     */
    fun changeGravity(isRtl: Boolean) {
        binding.apply {
            when (isRtl) {
                // In RTL the texts are laid out left-to-right instead of changing gravity
                true -> {
                    tvOverline.layoutDirection = LAYOUT_DIRECTION_LTR
                    tvBody.layoutDirection = LAYOUT_DIRECTION_LTR
                    tvCaptionBold.layoutDirection = LAYOUT_DIRECTION_LTR
                    tvCaption.layoutDirection = LAYOUT_DIRECTION_LTR
                }
                else -> {
                    tvOverline.gravity = Gravity.START
                    tvBody.gravity = Gravity.START
                    tvCaptionBold.gravity = Gravity.START
                    tvCaption.gravity = Gravity.START
                }
            }
        }
    }
}
