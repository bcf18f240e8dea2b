package ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart

import com.ixvevio.charting.numerics.labelProviders.ICategoryLabelProvider
import com.ixvevio.charting.visuals.axes.CategoryDateAxis
import java.util.Date

/** Receiving date for absciss from provider for axis */
fun CategoryDateAxis.convertIndexToDataX(index: Int): Date? {
    // A negative index yields null without consulting the provider.
    if (index < 0) {
        return null
    }
    val provider = labelProvider ?: return null
    var out: Date? = null

    // Only an attached ICategoryLabelProvider can convert. Any other provider, a detached one, or
    // a thrown exception yields null.
    if (provider is ICategoryLabelProvider) {
        if (provider.isAttached) {
            try {
                out = provider.transformIndexToData<Date>(index)
            } catch (exception: Exception) {
                // conversion failed, result stays null
            }

        }
    }
    return out
}

/** Getting index for absciss timestamp
 * @return getting integer value calculated by IxveVio
 */
fun CategoryDateAxis.convertDataToIndexX(timestamp: Long?): Int? {
    if (timestamp == null) {
        return null
    }
    val provider = labelProvider ?: return null
    var out: Int? = null

    if (provider is ICategoryLabelProvider) {
        if (provider.isAttached) {
            try {
                // The timestamp is taken as epoch milliseconds.
                out = provider.transformDataToIndex(Date(timestamp))
            } catch (exception: Exception) {
                // conversion failed, result stays null
            }
        }
    }
    return out
}
