/*
 * Merges new instrument ids into the stored selection and keeps at most the last eleven. It reads
 * the current list once from TradingService, appends the new ids and writes the trimmed set back.
 */
package ru.alrevo.mobile.tradingplatform.domain.interactor

import io.reactivex.Completable
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.repository.TradingService

private const val MAX_INSTRUMENTS_IN_LIST = 11

class SaveInstrumentSelectionInteractorImpl @Inject constructor(
    private val tradingService: TradingService,
) : SaveInstrumentSelectionInteractor {

    override fun execute(instrumentIds: Set<String>): Completable =
        tradingService.selectedInstrumentIdList().firstOrError()
            .flatMapCompletable { previousSelectedIds ->
                Completable.fromAction {
                    val list = previousSelectedIds.toMutableList()
                    // Ids that are already selected appear twice here, so the saved set can hold
                    // fewer than eleven.
                    list.addAll(instrumentIds)
                    // Keep only the most recently added instruments
                    val newSelection = list.takeLast(MAX_INSTRUMENTS_IN_LIST).toSet()
                    tradingService.replaceSelectedInstrumentList(newSelection)
                }
            }
}
