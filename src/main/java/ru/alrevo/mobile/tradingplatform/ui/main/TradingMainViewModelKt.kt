/*
 * Aliases naming nested pairs that join a list of order profits with the edited open-order draft,
 * or one profit with its draft.
 */
@file:JvmName("TradingMainViewModelKt")

package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.storage.EditOpenOrderDraft
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProfit

internal typealias ProfitsWithSettings = Pair<Pair<List<OrderProfit>, EditOpenOrderDraft>, Boolean>
/**
 * The Int is the selected position; in the alias above, the Boolean is a setting flag.
 */
internal typealias ProfitsWithSelectedPosition = Pair<Pair<List<OrderProfit>, EditOpenOrderDraft>, Int>
internal typealias ProfitWithRequest = Pair<EditOpenOrderDraft, OrderProfit>
