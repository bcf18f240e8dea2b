/*
 * Displays a single footer label taken from the label XML attribute, which is read once during
 * construction before the attribute array is recycled; no method exists to change the text later.
 */
package view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zensavia.core.R
import com.zensavia.core.databinding.ViewListFooterBinding

class ListFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ViewListFooterBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ListFooterView)
        val label = typedArray.getText(R.styleable.ListFooterView_label)

        binding.tvFooter.apply {
            setText(label)
        }

        typedArray.recycle()
    }
}
