/*
 * Creates a fresh order draft for an instrument as a lazy Completable that does nothing until
 * subscribed. The one-argument execute reads the active instrument id and passes it to the
 * two-argument execute. That one loads the instrument, deletes its pending and open edit drafts,
 * and saves the new draft. It then adds the instrument to the selected list and marks it active on
 * the main thread. Each step runs only after the previous one succeeds, so any error stops the
 * rest.
 */
package ru.alrevo.mobile.tradingplatform.domain.usecase

import androidx.annotation.CheckResult

import com.gojuno.koptional.rxjava2.filterSome

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.domain.interactor.SaveInstrumentSelectionInteractor
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.OrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft

class CreateOrderDraftUseCaseImpl @Inject constructor(
    private val saveInstrumentSelectionInteractor: SaveInstrumentSelectionInteractor,
    private val tradingService: TradingService,
    private val orderDraftRepository: OrderDraftRepository,
    private val editPendingOrderDraftRepository: EditPendingOrderDraftRepository,
    private val openOrderDraftRepository: EditOpenOrderDraftRepository
) : CreateOrderDraftUseCase {
    /**
     * Takes one snapshot of the active id; when it is empty, filterSome gives an empty Maybe and
     * the Completable completes without creating a draft.
     */
    @Suppress("CheckResult")
    override fun execute(mode: OrderDraft.Mode): Completable =
        tradingService.activeInstrumentId()
            .firstOrError()
            .filterSome()
            .flatMapCompletable { execute(it, mode) }

    /**
     * Waits for the first present instrument; if the source ends without one, firstOrError fails
     * and nothing is written or selected.
     */
    @CheckResult
    override fun execute(instrumentId: String, mode: OrderDraft.Mode): Completable =
        tradingService
            .instrument(instrumentId)
            .filterSome()
            .firstOrError()
            .flatMapCompletable { instrument ->
                Completable.fromAction {
                    // Both edit drafts are deleted before the save, so an exception from either
                    // delete fails the Completable and skips the save.
                    editPendingOrderDraftRepository.delete(instrumentId)
                    openOrderDraftRepository.delete(instrumentId)
                    orderDraftRepository.save(
                        OrderDraft(
                            mode,
                            instrument.id,
                            null,
                            null,
                            null,
                            instrument.volumeMin,
                            instrument.volumeMin,
                            instrument.volumeMax,
                            instrument.volumeStep,
                            when (instrument.executionMode) {
                                // Market and Multiple both map to Market; any other mode throws
                                // inside fromAction, so the draft is not saved and the later steps
                                // never run.
                                Instrument.ExecutionMode.Instant -> OrderDraft.ExecutionMode.Instant
                                Instrument.ExecutionMode.Market,
                                Instrument.ExecutionMode.Multiple -> OrderDraft.ExecutionMode.Market
                                else -> error("Unexpected executionMode=${instrument.executionMode}")
                            },
                            null
                        )
                    )
                }
            }
            .andThen(
                maybeAddInstrumentToSelectedList(instrumentId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        // Runs on the main thread, and only after the selection update completes
                        // without error.
                        tradingService.setActiveInstrumentId(instrumentId)
                    }
            )

    @CheckResult
    private fun maybeAddInstrumentToSelectedList(instrumentId: String): Completable =
        tradingService
            .selectedInstrumentIdList()
            .firstOrError()
            .flatMapCompletable {
                // Passes the first emitted selection, with instrumentId added, to the interactor.
                saveInstrumentSelectionInteractor.execute(it + instrumentId)
            }
}
