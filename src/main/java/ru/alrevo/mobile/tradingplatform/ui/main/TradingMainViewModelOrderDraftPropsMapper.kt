/*
 * Turns a pair of an optional order draft and an optional trading-disabled reason into optional
 * props for the open-order view. The mapping uses the instrument's name and execution mode and the
 * view model's resource reader.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView

internal class TradingMainViewModelOrderDraftPropsMapper(private val instrument: Instrument, private val model: TradingMainViewModel) : (Pair<Optional<OrderDraft>, Optional<String>>) -> Optional<OpenOrderView.Props> {
    override fun invoke(pair: Pair<Optional<OrderDraft>, Optional<String>>): Optional<OpenOrderView.Props> {
        val (draftOptional, tradingDisabledReasonOptional) = pair
        // An absent draft yields None whatever the reason holds. A present draft is mapped through
        // toUiModel, with an absent reason passed as null.
        return when (draftOptional) {
            is Some -> Some(
                    draftOptional.value.toUiModel(
                            instrument.name,
                            instrument.executionMode,
                            model.resourceReader,
                            tradingDisabledReasonOptional.toNullable()
                    )
            )
            is None -> None
        }
    }
}
