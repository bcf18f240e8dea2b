/*
 * Builds an empty-state panel from XML attributes (an image, a title and a message), which are
 * read once when the view is constructed. The layout is inflated and attached to this
 * LinearLayout, then each attribute is applied to its child view. No setters exist, so nothing can
 * change afterwards.
 */
package view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zensavia.core.R
import com.zensavia.core.databinding.ViewEmptyContentStateBinding

class EmptyContentStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ViewEmptyContentStateBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyContentStateView)
        val image = typedArray.getDrawable(R.styleable.EmptyContentStateView_image)
        val title = typedArray.getText(R.styleable.EmptyContentStateView_title)
        val message = typedArray.getText(R.styleable.EmptyContentStateView_message)
        val centerMessageText = typedArray.getBoolean(
            R.styleable.EmptyContentStateView_centerMessageText, false
        )

        binding.ivEmptyState.apply {
            setImageDrawable(image)
        }
        binding.tvTitle.apply {
            setText(title)
            // A missing attribute gives null, which TextView stores as empty text, so the title is
            // removed from layout instead of leaving blank space.
            if (text.isEmpty()) visibility = GONE
        }
        binding.tvMessage.apply {
            setText(message)
            if (text.isEmpty()) visibility = GONE
        }
        if (centerMessageText) {
            binding.tvMessage.gravity = Gravity.CENTER
        }
        typedArray.recycle()
    }
}
