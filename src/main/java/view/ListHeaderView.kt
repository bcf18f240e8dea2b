/*
 * Displays a single header label from the label XML attribute, applied once in the constructor. If
 * the attribute is absent, the TextView receives null and shows no text, and no setter exists to
 * change it afterwards.
 */
package view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zensavia.core.R
import com.zensavia.core.databinding.ViewListHeaderBinding

class ListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ViewListHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ListHeaderView)
        val label = typedArray.getText(R.styleable.ListHeaderView_label)

        binding.tvHeader.apply {
            setText(label)
        }

        typedArray.recycle()
    }
}
