/*
 * Renders a clickable list row with an icon, leading and trailing titles, and optional subtitles
 * under each title. Assigning props pushes texts, icon, tint and clickability into the inflated
 * child views. When subtitle presence changes, the setter rebuilds the constraints from a snapshot
 * taken right after inflation, attaching the icon and titles to the parent's bottom where a
 * subtitle is absent. Row clicks are passed to clickListener together with the current props. The
 * snapshot is taken in a field initializer and props is set in init, so the constraint fields must
 * stay declared before props and init.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.view

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.ListItem4x4ViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setOnSingleClickListener
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledColor
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledDrawable

class ListItem4x4View @JvmOverloads constructor(context: Context) : ConstraintLayout(context) {
    private val binding = ListItem4x4ViewBinding.inflate(context.layoutInflater, this)
    /**
     * Captures the inflated layout's constraints once; every rebuild starts from a clone of it, so
     * changes made by earlier modifiers never pile up.
     */
    private val constraintSetDefault = ConstraintSet().apply { clone(this@ListItem4x4View) }
    /**
     * With no leading subtitle, both the icon and the leading title are pinned to the parent's
     * bottom instead.
     */
    private val modifierMissingLeadingSubtitle: (ConstraintSet) -> ConstraintSet = { constraints ->
        constraints.connect(R.id.itemIcon, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraints.connect(R.id.titleLeading, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraints
    }
    private val modifierMissingTrailingSubtitle: (ConstraintSet) -> ConstraintSet = { constraints ->
        constraints.connect(R.id.titleTrailing, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraints
    }

    data class Props(
            val id: String,
            val titleLeading: CharSequence,
            val subtitleLeading: CharSequence?,
            val titleTrailing: CharSequence,
            val subtitleTrailing: CharSequence?,
            val isClickable: Boolean,
            @DrawableRes val iconResource: Int,
            val enableStyledIconTint: Boolean = false,
            val timestamp: Long = 0
    )

    var props: Props? = null
        set(value) {
            // Must be computed before field is overwritten, since it compares the old props with
            // the new ones.
            val layoutChanged = isLayoutChanged(field, value)
            field = value
            // Null props leave the row not clickable.
            isClickable = value?.isClickable ?: false
            binding.titleLeading.text = value?.titleLeading
            binding.subtitleLeading.text = value?.subtitleLeading
            binding.titleTrailing.text = value?.titleTrailing
            binding.subtitleTrailing.text = value?.subtitleTrailing
            // The icon and tint are only touched for non-null props; setting the tint list to null
            // removes any tint that earlier props applied.
            value?.let {
                binding.itemIcon.setImageResource(it.iconResource)
                binding.itemIcon.imageTintList =
                    if (it.enableStyledIconTint) ColorStateList.valueOf(styledColor(R.attr.iconColor)) else null
            }
            if (layoutChanged) {
                val constraints = ConstraintSet().apply {
                    clone(constraintSetDefault)
                }
                var result = constraints
                // For example, props with subtitleLeading "A" and subtitleTrailing null get only
                // the trailing modifier, so only the trailing title is pinned to the parent's
                // bottom.
                if (value?.subtitleLeading == null) result = modifierMissingLeadingSubtitle(result)
                if (value?.subtitleTrailing == null) result = modifierMissingTrailingSubtitle(result)
                result.applyTo(this)
            }
            // Absent subtitles are set to GONE so they take no space in the layout.
            binding.subtitleLeading.visibility = if (value?.subtitleLeading != null) View.VISIBLE else View.GONE
            binding.subtitleTrailing.visibility = if (value?.subtitleTrailing != null) View.VISIBLE else View.GONE
        }

    var clickListener: ((Props) -> Unit)? = null

    init {
        // Runs the setter once with null, so the first constraints treat both subtitles as absent.
        props = null
        background = styledDrawable(R.attr.selectableItemBackground)
        dip(16).also {
            setPadding(it, it, it, it)
        }
        minHeight = dip(72)
        setOnSingleClickListener {
            clickListener?.invoke(props!!)
        }
    }

    // The layout changes when there was no previous value or a subtitle appears or disappears.
    private fun isLayoutChanged(previousValue: Props?, newValue: Props?): Boolean {
        // Returns false only when a previous value exists and neither subtitle changes its
        // null-ness; for example, an old subtitleLeading of "A" and a new one of null gives true.
        return !(previousValue != null
                && previousValue.subtitleLeading == null == (newValue?.subtitleLeading == null)
                && previousValue.subtitleTrailing == null == (newValue?.subtitleTrailing == null))
    }
}
