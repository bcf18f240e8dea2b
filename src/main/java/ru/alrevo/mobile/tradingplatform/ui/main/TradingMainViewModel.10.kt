package ru.alrevo.mobile.tradingplatform.ui.main

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.core.minus
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.ui.components.ActiveAccountView
import ru.alrevo.mobile.tradingplatform.ui.components.entity.FramedPointBuildCommand
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotBuildCommand
import ru.alrevo.mobile.tradingplatform.ui.components.entity.UpdatePointsCommand
import ru.alrevo.mobile.tradingplatform.ui.components.entity.UpdatePointsState
import ru.alrevo.mobile.tradingplatform.ui.components.mapper.asStringRes
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService
import ru.alrevo.mobile.tradingplatform.ui.instrumentchart.InstrumentChartUpdatesProcessor
import ru.alrevo.mobile.tradingplatform.ui.main.entity.ContentLoadState
import ru.alrevo.mobile.tradingplatform.ui.main.entity.FormattedQuotation
import ru.alrevo.mobile.tradingplatform.ui.main.entity.InstrumentShortDescription
import ru.alrevo.mobile.tradingplatform.ui.main.entity.OrderDialogState
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toActiveAccountProps
import ru.alrevo.mobile.tradingplatform.ui.main.mapper.toPricePosition
import ru.alrevo.mobile.tradingplatform.ui.main.view.InstrumentToolbarItemView
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class TradingMainViewModel internal constructor(
    private val resourceReader: ResourceReader,
    private val tradingService: TradingService,
    private val switchAccountUseCase: SwitchAccountUseCase,
    private val accountRepository: AccountRepository,
    private val quotationTickService: QuotationTickService,
    private val chartUpdatesProcessor: InstrumentChartUpdatesProcessor,
    private val quotationPricePositionRelay: BehaviorRelay<PricePosition>,
    private val orderDialogState: Observable<OrderDialogState>,
) : ViewModel(), LifecycleObserver {

    /**
     * This is a getter, so each read calls the processor again.
     */
    val instrumentPlotBuildCommand: Observable<PlotBuildCommand> get() = chartUpdatesProcessor.instrumentPlotBuildCommand()
    val framedPointBuildCommand: Observable<FramedPointBuildCommand> get() = chartUpdatesProcessor.framedPointBuildCommand()

    /**
     * Only Ready and Failed pass, and repeats are dropped, so a second Ready does not restart the
     * chart subscription. Failed emits a single None.
     */
    val instrumentPlotUpdatesState: Observable<Optional<UpdatePointsState>>
        get() = contentLoadResult
            .filter { state ->
                state is ContentLoadState.Ready || state is ContentLoadState.Failed
            }.distinctUntilChanged()
            .switchMap { state ->
                if (state is ContentLoadState.Ready) {
                    // Within 100 ms only the last command is kept, then a command equal to the one
                    // before it is dropped.
                    chartUpdatesProcessor.instrumentPlotUpdatesState()
                        .debounce(100L, TimeUnit.MILLISECONDS)
                        .distinctUntilChanged()
                        .map {
                            when (it) {
                                UpdatePointsCommand.AppendPoint -> Some(UpdatePointsState.UpdatingLastPoint)
                                // CachePoint and AddPoint both become AddingNewPoint. Repeats are
                                // removed before this mapping, so CachePoint then AddPoint emits
                                // AddingNewPoint twice.
                                UpdatePointsCommand.CachePoint,
                                UpdatePointsCommand.AddPoint -> Some(UpdatePointsState.AddingNewPoint)
                                UpdatePointsCommand.RemovePoint -> Some(UpdatePointsState.RemovingFirstPoint)
                            }
                        }
                } else {
                    Observable.just(None)
                }
            }

    val selectedInstrumentListItems: Observable<List<InstrumentToolbarItemView.Props>>
        get() {

            // Every selected id must be in the instrument list, or first() throws
            // NoSuchElementException and the stream ends with an error. The result follows the
            // order of selectedIds.
            val selectedInstrumentsObservable = Observables.combineLatest(
                tradingService.instrumentList().distinctUntilChanged(),
                tradingService.selectedInstrumentIdList().distinctUntilChanged()
            ) { instruments, selectedIds ->
                selectedIds.map { id -> instruments.first { it.id == id } }
            }

            // Empty lists are filtered out, so subscribers keep the last non-empty toolbar list.
            return selectedInstrumentsObservable
                .map { instruments ->
                    instruments.map { instrument ->
                        InstrumentToolbarItemView.Props(
                            instrument.id,
                            instrument.name,
                            instrument.shortName,
                            instrument.description,
                            instrument.iconDim,
                            instrument.iconSmall,
                            instrument.marketOpen
                        )
                    }
                }
                .filter { it.isNotEmpty() }
        }

    val activeInstrumentId: Observable<String>
        get() = tradingService.activeInstrumentId().filterSome().distinctUntilChanged()

    /**
     * A change of instrument or price position restarts the tick subscription, and switchMap drops
     * ticks of the old instrument.
     */
    val currentQuotation: Observable<FormattedQuotation>
        get() = Observables.combineLatest(
            tradingService.activeInstrument().filterSome(),
            quotationPricePositionRelay
        ) { instrument, position -> instrument to position }
            .switchMap { (instrument, position) ->
                currentQuotationSource(instrument.id, position)
            }

    /**
     * BehaviorRelay replays its current position, so a new subscriber gets a label at once.
     */
    val quotationPricePosition: Observable<String>
        get() = quotationPricePositionRelay.map { pricePosition ->
            resourceReader.getString(pricePosition.asStringRes())
        }

    private var previousQuotations = HashMap<String, Quotation>()

    /**
     * Ticks move to the main thread before previousQuotations is written, so all writes to the map
     * happen there.
     */
    private fun currentQuotationSource(instrumentId: String, position: PricePosition): Observable<FormattedQuotation> =
        quotationTickService.updates(instrumentId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { previousQuotations[instrumentId] = it }
            .map { quotation ->
                val formatted = quotation.format(position)
                FormattedQuotation(quotation, formatted)
            }

    val activeInstrumentShortDescription: Observable<InstrumentShortDescription>
        get() {
            // An OpenOrder dialog uses the price position of its mode for an Open operation. Any
            // other dialog state uses Bid. Each dialog state emission restarts the tick
            // subscription.
            return Observables.combineLatest(
                tradingService.activeInstrument().filterSome(),
                orderDialogState
            ) { instrument, state -> instrument to state }
                .switchMap { (instrument, state) ->

                    val position =
                        if (state is OrderDialogState.OpenOrder) state.props.openOrderMode.toPricePosition(Order.Operation.Open)
                        else PricePosition.Bid

                    currentQuotationSource(instrument.id, position)
                        .map { quotation ->
                            InstrumentShortDescription(
                                instrument.name,
                                instrument.shortName,
                                instrument.description,
                                instrument.isFavorite,
                                quotation
                            )
                        }
                }
        }

    // Spread in points: the digits of the price difference without sign and decimal point
    private fun calculateSpread(bid: Decimal<*>, ask: Decimal<*>): Int =
        (bid - ask).toString()
            .filter { it != '-' && it != '.' }
            .toIntOrNull() ?: 0

    val activeAccount: Observable<Optional<ActiveAccountView.Props>>
        get() = accountSource
            .map {
                when (it) {
                    is Some -> Some(it.value.toActiveAccountProps(resourceReader))
                    is None -> None
                }
            }
            .startWith(None)
            .flatMapSingle {
                // startWith(None) makes the fallback account get requested once on subscription,
                // before the repository answers, and again whenever there is no active account. If
                // the fallback yields no account, None is emitted.
                if (it is Some) Single.just(it)
                else switchAccountUseCase.fallbackAccountOnSwitchError()
                    .map<Optional<ActiveAccountView.Props>> { account ->
                        Some(account.toActiveAccountProps(resourceReader))
                    }.toSingle(None)
            }

    private val accountSource: Observable<Optional<Account>>
        get() = accountRepository.activeAccount()
            .switchMap {
                if (it is Some)
                    // fetchAccountDetails runs on each subscription, before accountFunds is
                    // subscribed. Every funds emission re-emits the same account, so the props are
                    // rebuilt when funds change. switchMap drops the funds stream of the previous
                    // account.
                    Completable
                        .fromAction { tradingService.fetchAccountDetails() }
                        .andThen(tradingService.accountFunds(it.value.id))
                        .map { _ -> Some(it.value) }
                else
                    Observable.just(None)
            }
}
