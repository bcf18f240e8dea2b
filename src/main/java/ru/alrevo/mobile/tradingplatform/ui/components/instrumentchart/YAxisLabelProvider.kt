/*
 * Formats tick labels and the cursor label identically, as Double values using the scale given at
 * construction. A non-Double value fails the cast with ClassCastException.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import com.ixvevio.charting.numerics.labelProviders.LabelProviderBase
import com.ixvevio.charting.visuals.axes.NumericAxis
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString

class YAxisLabelProvider(private val valueScale: Int) : LabelProviderBase<NumericAxis>(NumericAxis::class.java) {

    override fun formatLabel(value: Comparable<*>): CharSequence? = (value as Double).formatToString(valueScale)

    override fun formatCursorLabel(value: Comparable<*>): CharSequence? = (value as Double).formatToString(valueScale)
}
