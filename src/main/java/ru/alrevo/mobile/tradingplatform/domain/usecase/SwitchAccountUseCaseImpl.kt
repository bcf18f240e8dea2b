/*
 * Runs an account switch as one guarded task and publishes its progress and outcome through two
 * pairs of replaying relays: one pair for the whole switch and one for the authorization step
 * alone. switchAccount checks that the switch state is Idle and marks both states Running. It then
 * lets the interactor switch, marks authorization done, and fetches instruments before returning
 * the switch state to Idle. Any failure resets both states to Idle and publishes the same error to
 * both result relays, which switchErrors and fallbackAccountOnSwitchError read.
 */
package ru.alrevo.mobile.tradingplatform.domain.usecase

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountSwitchOption
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.domain.entity.TaskState
import ru.alrevo.mobile.tradingplatform.domain.interactor.SwitchActiveAccountInteractor
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.repository.mapper.error.toDomainErrorModel
import timber.log.Timber

/**
 * Last-resort instrument, used when neither the active instrument nor any previously selected one
 * is in the fetched list; if this id is also absent, the first call below throws and the whole
 * switch fails.
 */
private const val DEFAULT_INSTRUMENT_ID = "EURUSD"

class SwitchAccountUseCaseImpl @Inject constructor(
    private val switchActiveAccountInteractor: SwitchActiveAccountInteractor,
    private val tradingService: TradingService,
    private val accountRepository: AccountRepository,
) : SwitchAccountUseCase {

    private val subscriptions = CompositeDisposable()

    /**
     * switchAccount reads only the current value of this relay to decide whether a new switch may
     * start; serialization lets accepts arrive from different threads.
     */
    private val taskStateRelay: Relay<TaskState> = BehaviorRelay.createDefault<TaskState>(TaskState.Idle).toSerialized()
    /**
     * Holds None until the first switch ends, then the latest switch result, which is replayed to
     * each new subscriber.
     */
    private val taskResultRelay: Relay<Optional<Result<Unit, AppError>>> =
        BehaviorRelay.createDefault<Optional<Result<Unit, AppError>>>(None).toSerialized()
    /**
     * Covers only the interactor step: it returns to Idle before data fetching starts, while
     * taskStateRelay stays Running until the fetch completes.
     */
    private val accountAuthTaskStateRelay: Relay<TaskState> = BehaviorRelay.createDefault<TaskState>(TaskState.Idle).toSerialized()
    private val accountAuthTaskResultRelay: Relay<Optional<Result<Unit, AppError>>> =
        BehaviorRelay.createDefault<Optional<Result<Unit, AppError>>>(None).toSerialized()

    override fun switchAccount(option: AccountSwitchOption) {
        // A call made while the state is not Idle fails with TaskRescheduleIsNotSupported, and
        // that error then goes through the same error handler below as a failed switch.
        val completable = taskStateRelay
            .firstOrError()
            .flatMapCompletable { taskState ->
                if (taskState == TaskState.Idle) {
                    // switch to running and perform the task
                    taskStateRelay.accept(TaskState.Running)
                    accountAuthTaskStateRelay.accept(TaskState.Running)
                    switchActiveAccountInteractor
                        .execute(option)
                        .onErrorResumeNext { error ->
                            if (option is AccountSwitchOption.SpecificAccount) {
                                // Logging happens only for a specific account; the error is passed
                                // on unchanged, so the chain still fails.
                                Timber.e("failed to fully authorize on account id=${option.id}, reconnecting to previous account")
                            }
                            Completable.error(error)
                        }
                        .andThen(Completable.fromAction {
                            // Authorization success is published before the data fetch; if the
                            // fetch later fails, the error handler replaces this result with a
                            // Failure.
                            accountAuthTaskStateRelay.accept(TaskState.Idle)
                            accountAuthTaskResultRelay.accept(Result.Success(Unit).toOptional())
                        })
                        .andThen(fetchAccountData())
                        .doOnComplete {
                            // The switch state goes Idle here, before the success result is
                            // accepted on the main thread.
                            taskStateRelay.accept(TaskState.Idle)
                        }
                } else {
                    Completable.error(
                        AppError.TaskRescheduleIsNotSupported("Task is already running. Wait until Idle before submitting next")
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
        // The subscription is stored so that dispose() cancels a switch still in progress.
        subscriptions.add(completable.subscribe({
            taskResultRelay.accept(Result.Success(Unit).toOptional())
        }, {
            // reset both tasks to Idle and publish the error to both results
            taskStateRelay.accept(TaskState.Idle)
            taskResultRelay.accept(Result.Failure(it.toDomainErrorModel()).toOptional())
            accountAuthTaskStateRelay.accept(TaskState.Idle)
            accountAuthTaskResultRelay.accept(Result.Failure(it.toDomainErrorModel()).toOptional())
        }))
    }

    /**
     * The active account is read once; fetchOrders is invoked only when an account is present, and
     * completion depends only on the instrument fetch.
     */
    private fun fetchAccountData(): Completable =
        accountRepository.activeAccount().firstOrError().flatMapCompletable { optionalActiveAccount ->
            if (optionalActiveAccount is Some) {
                // orders are requested without waiting, only instruments are awaited
                tradingService.fetchOrders()
            }
            fetchInstruments()
        }

    /**
     * ambWith races the fetch-then-select chain against the first item from
     * tradingService.errors(); if the service emits an error first, it is thrown and the fetch is
     * dropped.
     */
    private fun fetchInstruments(): Completable =
        tradingService.fetchFeedInstruments().andThen(maybeSetDefaultInstrument()).ambWith(
            tradingService.errors().take(1).map { throw it }.ignoreElements()
        )

    /**
     * Maybe switches current instrument based on following rules:
     * - if current instrument is defined and exists then no change is needed
     * - otherwise try to revert to last selected instrument (most recent one that exists)
     * - otherwise use default instrument
     *
     * When a new instrument is picked, it is added to the selected instrument list and set as active.
     */
    private fun maybeSetDefaultInstrument() = tradingService.activeInstrumentId().firstOrError().flatMapCompletable { activeInstrument ->
        Completable.fromAction {
            val activeInstrumentId = activeInstrument.toNullable()
            val instrumentList = tradingService.instrumentListSync()
            // Example: the active instrument "A" is missing from the list, and the selected list
            // is [B, C, D] where only B and D exist; D, the last existing one, becomes active.
            if (activeInstrumentId == null || instrumentList.find { it.id == activeInstrumentId } == null) {
                val previouslySelectedInstrumentId: String? =
                    tradingService.selectedInstrumentIdListSync().filter { id ->
                        instrumentList.any { instrument -> instrument.id == id }
                    }.lastOrNull()

                val instrumentId = previouslySelectedInstrumentId
                    ?: instrumentList.first { it.id == DEFAULT_INSTRUMENT_ID }.id

                // A newly picked id is appended to the selected list before it is made active.
                tradingService.addToSelectedInstrumentList(instrumentId)
                tradingService.setActiveInstrumentId(instrumentId)
            }
        }
    }

    /**
     * distinctUntilChanged hides repeated equal states, for example an Idle accepted by the error
     * handler while already Idle.
     */
    override fun switchAccountState(): Observable<TaskState> = taskStateRelay.distinctUntilChanged()

    /**
     * Replays the latest value, including the initial None, to each subscriber.
     */
    override fun switchResults(): Observable<Optional<Result<Unit, AppError>>> = taskResultRelay

    override fun accountAuthState(): Observable<TaskState> = accountAuthTaskStateRelay.distinctUntilChanged()

    override fun accountAuthResults(): Observable<Optional<Result<Unit, AppError>>> = accountAuthTaskResultRelay

    override fun switchErrors(emitLastOnSubscribe: Boolean): Observable<AppError> {
        // skip(1) drops the value the relay replays on subscribe, so only results produced
        // afterwards are seen.
        val relay = if (emitLastOnSubscribe) taskResultRelay else taskResultRelay.skip(1)
        // Success values and None are filtered out; only failure errors pass.
        return relay.filterSome().ofType(Result.Failure::class.java).map { it.value as AppError }
    }

    override fun fallbackAccountOnSwitchError(): Maybe<Account> {
        // Only the latest switch result is read; None, Success, or a null from the callable gives
        // an empty Maybe.
        return switchResults().firstElement().flatMap { result ->
            when (result) {
                is Some -> {
                    Maybe.fromCallable<Account> {
                        val failure = result.value as? Result.Failure<AppError>
                        if (failure != null) {
                            // The last successfully authorized account is preferred; only when
                            // there is none is the account named in AccountAuthorizationFailed
                            // looked up.
                            accountRepository.lastSuccessfullyAuthorizedAccountSync()
                                ?: failure.value.let {
                                    if (it is AppError.AccountAuthorizationFailed) {
                                        accountRepository.accountByIdSync(it.accountNumber)
                                    } else null
                                }
                        } else null
                    }
                }
                else -> Maybe.empty()
            }
        }
    }

    /**
     * Cancels any switch still running; the relays keep their last values.
     */
    override fun dispose() = subscriptions.dispose()

    override fun isDisposed() = subscriptions.isDisposed
}
