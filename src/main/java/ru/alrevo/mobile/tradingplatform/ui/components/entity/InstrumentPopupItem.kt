/*
 * Describes one popup entry: its kind, plus string, drawable and color resource ids, the color
 * defaulting to R.color.white_100.
 */
package ru.alrevo.mobile.tradingplatform.ui.components.entity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.alrevo.mobile.tradingplatform.R

data class InstrumentPopupItem(
    val type: Type, @StringRes val titleResource: Int, @DrawableRes val iconResource: Int,
    @ColorRes val colorResource: Int = R.color.white_100,
) {

    enum class Type {
        Favorite, Details
    }
}
