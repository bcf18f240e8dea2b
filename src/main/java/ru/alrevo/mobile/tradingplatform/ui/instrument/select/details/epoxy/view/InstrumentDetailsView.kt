/*
 * Expandable row that shows an instrument detail's title and value, and a description only while
 * expanded. Content comes from props, and expansion comes from a separate isExpanded flag. Both
 * paths set the hint icon's selected state, the divider and the description visibility in the same
 * way. Tapping the icon only reports the props id through onExpandClickListener, and the view
 * never changes isExpanded itself, so the owner must set it for the row to change.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import ru.alrevo.mobile.tradingplatform.databinding.InstrumentDetailsItemViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

class InstrumentDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    data class Props(
        val id: String,
        val title: String,
        val description: String,
        val value: CharSequence
    )

    private val binding = InstrumentDetailsItemViewBinding.inflate(context.layoutInflater, this)

    var props: Props? = null
        set(value) {
            // Null fields or null props leave earlier texts in place. The expansion state is
            // applied again on every set, and a null isExpanded counts as collapsed: the icon is
            // unselected, the divider is visible and the description is gone.
            field = value
            value?.title?.let {
                binding.instrumentDetailsTitle.text = it
            }
            value?.description?.let {
                binding.instrumentDetailsDescription.text = it
            }
            value?.value?.let {
                binding.instrumentDetails.text = it
            }
            binding.instrumentDetailsHintIcon.isSelected = isExpanded ?: false
            binding.instrumentDetailsDivider.visibility =
                if (isExpanded == true) View.GONE else View.VISIBLE
            binding.instrumentDetailsDescription.visibility =
                if (isExpanded == true) View.VISIBLE else View.GONE
        }

    var onExpandClickListener: ((String) -> Unit)? = null

    var isExpanded: Boolean? = null
        set(value) {
            // Returning on an equal value avoids restarting the transition when the same state is
            // bound again.
            if (field == value) return
            field = value
            val isExpanded = value ?: false
            binding.instrumentDetailsHintIcon.isSelected = isExpanded
            binding.instrumentDetailsDivider.visibility =
                if (isExpanded) View.GONE else View.VISIBLE
            binding.instrumentDetailsDescription.visibility =
                if (isExpanded) View.VISIBLE else View.GONE

            // Only expanding is animated; collapsing switches the visibilities at once.
            if (isExpanded) {
                TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
            }
        }

    init {

        binding.instrumentDetailsHintIcon.setOnClickListener {
            onExpandClickListener?.invoke(props!!.id)
        }

        layoutDirection = View.LAYOUT_DIRECTION_LTR

        props = null
    }
}
