/*
 * Maps an optional pair of an open-order edit draft and its computed profit to optional edit view
 * props. A present pair becomes props, and an empty input gives an empty result.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

import ru.alrevo.mobile.tradingplatform.storage.EditOpenOrderDraft
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.components.EditOpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toUiModel
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProfit

/**
 * The instrument supplies the name shown in the props, and the model supplies the resource reader.
 * Both are fixed for the mapper's lifetime.
 */
private class EditOpenOrderPropsMapper(
    private val instrument: Instrument,
    private val model: TradingMainViewModel
) : Function1<Optional<Pair<EditOpenOrderDraft, OrderProfit>>, Optional<EditOpenOrderView.Props>> {
    /**
     * The pair is destructured into draft and profit. From the profit, only its formatted string
     * reaches the props.
     */
    override fun invoke(draftOpt: Optional<Pair<EditOpenOrderDraft, OrderProfit>>): Optional<EditOpenOrderView.Props> =
        when (draftOpt) {
            is Some -> draftOpt.value.let { (draft, profit) ->
                Some(
                    draft.toUiModel(
                        instrument.name,
                        model.resourceReader,
                        profit.formattedProfit
                    )
                )
            }
            is None -> None
        }
}
