/*
 * Maps an optional pending-order edit draft to optional edit view props. The props are labelled
 * with a fixed instrument's name and use text from the view model's resource reader.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

import ru.alrevo.mobile.tradingplatform.storage.EditPendingOrderDraft
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toUiModel

private class EditPendingOrderPropsMapper(
    private val instrument: Instrument,
    private val model: TradingMainViewModel
) : Function1<Optional<EditPendingOrderDraft>, Optional<EditPendingOrderView.Props>> {
    /**
     * Unlike the open-order mapper, no profit is involved here. None passes straight through as
     * None, so no props exist while there is no draft.
     */
    override fun invoke(draftOpt: Optional<EditPendingOrderDraft>): Optional<EditPendingOrderView.Props> =
        when (draftOpt) {
            is Some -> Some(
                draftOpt.value.toUiModel(instrument.name, model.resourceReader)
            )
            is None -> None
        }
}
