package ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.mapper

import com.lanralor.cpp.mobile.v2.SubscriptionConfig
import java.text.SimpleDateFormat
import java.util.Locale
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.StockSubscription
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.StockSubscriptionPeriod

/**
 * A null name becomes an empty string for both the name and the image URL, and a null freePeriod
 * stays null. timeExpire is multiplied by 1000 because format expects milliseconds: 1_700_000_000
 * s becomes 1_700_000_000_000 ms.
 */
fun SubscriptionConfig.toDomainModel(dateFormat: SimpleDateFormat): StockSubscription =
    StockSubscription(
        id = id,
        name = name.orEmpty(),
        period = toSubscriptionPeriod(period),
        periodCustom = periodCustomDays,
        freePeriod = freePeriod?.let { toSubscriptionPeriod(it) },
        freePeriodCustom = freePeriodCustomDays,
        price = price,
        priceCurrency = priceCurrency,
        imageUrl = toImageUrl(name.orEmpty()),
        symbolsAmount = symbolsAmount,
        status = toSubscriptionStatus(status),
        // timeExpire is in seconds
        dateExpire = dateFormat.format(timeExpire * 1000),
        control = toSubscriptionControl(control),
    )

/**
 * Any value other than the six named periods maps to CUSTOM, which is paired with the periodCustom
 * field.
 */
private fun toSubscriptionPeriod(period: SubscriptionConfig.Period): StockSubscriptionPeriod {
    return when (period) {
        SubscriptionConfig.Period.PERIOD_ONCE -> StockSubscriptionPeriod.ONCE
        SubscriptionConfig.Period.PERIOD_DAILY -> StockSubscriptionPeriod.DAILY
        SubscriptionConfig.Period.PERIOD_WEEKLY -> StockSubscriptionPeriod.WEEKLY
        SubscriptionConfig.Period.PERIOD_MONTHLY -> StockSubscriptionPeriod.MONTHLY
        SubscriptionConfig.Period.PERIOD_QUARTERLY -> StockSubscriptionPeriod.QUARTERLY
        SubscriptionConfig.Period.PERIOD_YEARLY -> StockSubscriptionPeriod.YEARLY
        else -> StockSubscriptionPeriod.CUSTOM
    }
}

/**
 * Lowercases the name with the default locale and replaces only spaces, so "Premium Data" gives
 * staticData + "subscriptions/premium_data.png"; other characters are kept.
 */
private fun toImageUrl(value: String): String =
    WebViewUrlHelper.staticData + "subscriptions/" +
            value.lowercase(Locale.getDefault()).replace(" ", "_") + ".png"


/**
 * Any status other than active or suspended is shown as NOT_ACTIVE.
 */
private fun toSubscriptionStatus(status: SubscriptionConfig.Status): StockSubscription.Status {
    return when (status) {
        SubscriptionConfig.Status.STATUS_ACTIVE -> StockSubscription.Status.ACTIVE
        SubscriptionConfig.Status.STATUS_SUSPENDED -> StockSubscription.Status.SUSPENDED
        else -> StockSubscription.Status.NOT_ACTIVE
    }
}

/**
 * Only the view and unsubscribe values restrict control; every other value grants FULL.
 */
private fun toSubscriptionControl(control: SubscriptionConfig.Control): StockSubscription.Control {
    return when (control) {
        SubscriptionConfig.Control.CONTROL_VIEW -> StockSubscription.Control.VIEW
        SubscriptionConfig.Control.CONTROL_UNSUBSCRIBE -> StockSubscription.Control.UNSUBSCRIBE
        else -> StockSubscription.Control.FULL
    }
}
