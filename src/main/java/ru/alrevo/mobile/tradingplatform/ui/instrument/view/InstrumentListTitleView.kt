/*
 * A horizontal header row for an instrument list that inflates its binding into itself, pads all
 * sides by 8 dp, and shows or hides a selector spacer and a day-difference title from optional
 * Props. Props are applied only through the setter, so visibility changes only when a new value is
 * assigned.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible

import ru.alrevo.mobile.tradingplatform.databinding.InstrumentListTitleViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

class InstrumentListTitleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: InstrumentListTitleViewBinding

    var props: Props? = null
        set(value) {
            // Props is a data class, so it is compared by value: assigning equal props skips
            // reapplying visibility.
            if (field == value) return
            field = value

            binding.instrumentListSelectorSpace.isVisible = value != null && value.isSelectorVisible
            binding.instrumentListDayDifferenceTitle.isVisible = value != null && value.isTodayChangeFeatureEnabled
            if (value != null && !value.isChangePriceFeatureEnabled)
                binding.instrumentListDayDifferenceTitle.isVisible = false
        }

    init {
        binding = InstrumentListTitleViewBinding.inflate(context.layoutInflater, this)
        orientation = HORIZONTAL
        setPadding(dip(8), dip(8), dip(8), dip(8))
        props = null
    }

    data class Props(
            var isSelectorVisible: Boolean,
            var isChangePriceFeatureEnabled: Boolean,
            var isTodayChangeFeatureEnabled: Boolean
    )
}
