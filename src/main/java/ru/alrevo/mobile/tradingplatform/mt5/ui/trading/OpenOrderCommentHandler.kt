/*
 * Stores a new comment on the new-order panel in its string form; null props stay unchanged.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import org.decimal4j.api.Decimal

internal class OpenOrderCommentHandler(
    private val fragment: TradingMT5Fragment
) : (Decimal<*>?) -> Unit {

    override fun invoke(newComment: Decimal<*>?) {
        fragment.binding.openOrderView.props = fragment.binding
            .openOrderView.props?.copy(comment = newComment?.toString())
    }
}
