/*
 * Wraps one informer rate for display and formats its prices, daily change and colors as text on
 * each read. updateByWsRate is the only path that changes prices: it sets the ask and bid trends,
 * then overwrites infRate so the next update is compared with the newest values.
 */
package ru.alrevo.mobile.content.pages.rates.commons.vm

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.ValueFormatter
import ru.alrevo.mobile.commons.model.rates.InformerRate
import ru.alrevo.mobile.commons.model.rates.WsRate

class RateVM(
    var infRate: InformerRate,
    var categoryId: Int,
    var isFavorite: Boolean = false
) {
    enum class Trend {
        UP,
        DOWN,
        EQUALS,
        NONE
    }

    /**
     * The stored value is never used; each read recomputes it. The result is UP when the current
     * ask is above the session-start ask, DOWN otherwise, and NONE when there is no session-start
     * ask.
     */
    var diffTrend: Trend = Trend.NONE
        get() {
            return infRate.sessionStartAsk?.let {
                if (it < infRate.ask) Trend.UP else Trend.DOWN
            } ?: Trend.NONE
        }
        private set
    var trendAsk: Trend = Trend.NONE
        private set
    var trendBid: Trend = Trend.NONE
        private set

    private var wsRate: WsRate? = null

    fun updateByWsRate(wsRate: WsRate) {
        // Only a changed ask applies an update. With the same ask, the bid and both trends keep
        // their previous values.
        if (this.wsRate?.ask != wsRate.ask) {
            this.wsRate = wsRate.copy()
            // Both trends compare against the prices from before this update. For example, an ask
            // of 1.10 followed by 1.12 gives UP.
            trendAsk = when {
                infRate.ask == wsRate.ask -> Trend.EQUALS
                infRate.ask < wsRate.ask -> Trend.UP
                else -> Trend.DOWN
            }
            trendBid = when {
                infRate.bid == wsRate.bid -> Trend.EQUALS
                infRate.bid < wsRate.bid -> Trend.UP
                else -> Trend.DOWN
            }
            // This is written after the trend checks so that they still see the old prices.
            infRate = infRate.copy(
                ask = wsRate.ask,
                bid = wsRate.bid
            )
        }
    }

    fun changeFavoriteState() {
        isFavorite = !isFavorite
    }

    val symbol: String
        get() = infRate.symbol

    val ask: String
        get() = ValueFormatter.number(infRate.ask, infRate.decimals, infRate.decimals)

    val bid: String
        get() = ValueFormatter.number(infRate.bid, infRate.decimals, infRate.decimals)

    val diffPercentText: String?
        get() {
            // This is null without a session-start ask. Otherwise an ask of 1.1 against a start of
            // 1.0 gives 10 percent, and only positive values get a plus sign.
            return infRate.sessionStartAsk?.let { dailyAsk ->
                fun calcDiffPercent(): Double {
                    val diff = (infRate.ask - dailyAsk)
                    return diff / dailyAsk * 100
                }
                calcDiffPercent().let { value ->
                    return ValueFormatter.percent(value, positivePlus = value > 0)
                }
            }
        }

    /**
     * Only UP and DOWN map to fixed colors. EQUALS and NONE fall back to the caller's default.
     */
    @ColorRes
    fun getColor(trend: Trend, @ColorRes defColor: Int): Int {
        return when (trend) {
            Trend.UP -> R.color.rate_increase
            Trend.DOWN -> R.color.rate_decrease
            else -> defColor
        }
    }

    fun enlargeEndOfString(tv: TextView, raw: String): CharSequence {
        val count = calculateEnlargeCharsCount(raw)
        // When the count covers the whole string, including an empty string, the plain text is
        // returned without a span.
        if (count >= raw.length) return raw
        // A text size of 42px gives a 50px span once it is truncated to Int.
        val enlargedSize = tv.textSize * 1.2
        with(SpannableStringBuilder(raw)) {
            AbsoluteSizeSpan(enlargedSize.toInt()).let { sizeSpan ->
                setSpan(
                    sizeSpan,
                    raw.length - count,
                    raw.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return this
        }
    }

    // Trailing digits to enlarge: two for a five-digit fraction, one otherwise, none without a fraction
    private fun calculateEnlargeCharsCount(value: String): Int {
        val dividerStr = when {
            value.contains(".") -> "."
            value.contains(",") -> ","
            else -> ""
        }
        return with(
            if (dividerStr.isNotEmpty()) {
                // This counts the digits after the first separator, with dot checked before comma.
                // For example, "1.23456" gives 5, so two digits are enlarged.
                value.substringAfter(dividerStr).length
            } else {
                0
            }
        ) {
            when {
                this == 0 -> 0
                this == 5 -> 2
                else -> 1
            }
        }
    }
}
