/*
 * Shows a title and a body paragraph, filled from XML attributes at construction and replaceable
 * later through setTitle and setBody. After the attributes are released, the init block reads the
 * layout direction from the context and applies gravity to both texts.
 */
package view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zensavia.core.R
import com.zensavia.core.databinding.ViewParagraphSimpleBinding
import extensions.isLayoutDirectionRtl

class ParagraphSimpleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: ViewParagraphSimpleBinding =
        ViewParagraphSimpleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ParagraphSimpleView)
        val title = typedArray.getText(R.styleable.ParagraphSimpleView_title)
        val body = typedArray.getText(R.styleable.ParagraphSimpleView_body)

        binding.tvTitle.text = title
        binding.tvBody.text = body

        typedArray.recycle()

        val isRtl = context.isLayoutDirectionRtl()
        changeGravity(isRtl)
    }

    /**
     * Replaces only the text; the gravity set in init is kept.
     */
    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setBody(body: String) {
        binding.tvBody.text = body
    }

    /**
     * Both branches set START gravity, which Android resolves against each text view's layout
     * direction: the right edge in RTL and the left edge in LTR.
     */
    fun changeGravity(isRtl: Boolean) {
        binding.apply {
            when (isRtl) {
                true -> {
                    tvTitle.gravity = Gravity.START
                    tvBody.gravity = Gravity.START
                }
                else -> {
                    tvTitle.gravity = Gravity.START
                    tvBody.gravity = Gravity.START
                }
            }
        }
    }
}
