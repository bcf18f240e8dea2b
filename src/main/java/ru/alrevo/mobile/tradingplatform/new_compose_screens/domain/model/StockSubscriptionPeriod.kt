/*
 * Lists the periods a stock subscription can have, each tied to a string resource for its display
 * label. StockSubscription writes these to a Parcel by constant name and restores them with
 * valueOf.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model

import androidx.annotation.StringRes
import ru.alrevo.mobile.tradingplatform.R

enum class StockSubscriptionPeriod(@param:StringRes val labelResId: Int) {
    ONCE(R.string.stock_subscription_period_once),
    DAILY(R.string.stock_subscription_period_daily),
    WEEKLY(R.string.stock_subscription_period_weekly),
    MONTHLY(R.string.stock_subscription_period_monthly),
    QUARTERLY(R.string.stock_subscription_period_quarterly),
    YEARLY(R.string.stock_subscription_period_yearly),
    CUSTOM(R.string.stock_subscription_period_custom)
}
