/*
 * Switches the trading session to a chosen or default account, and falls back to the demo account
 * when no client is authorized or no target account is found. execute picks a target id,
 * authorizes with it and reconnects the trading service. Only after that does it clear cached
 * account data and the three order draft stores and record the active id. Any failure in that
 * chain becomes AccountAuthorizationFailed. The demo path clears the same state first, then
 * authorizes and connects, and wraps its failures as DemoAccountAuthorizationFailed.
 */
package ru.alrevo.mobile.tradingplatform.domain.interactor

import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.app_performance.BaseAppPerformance
import ru.alrevo.mobile.tradingplatform.domain.entity.Account
import ru.alrevo.mobile.tradingplatform.domain.entity.AccountSwitchOption
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError
import ru.alrevo.mobile.tradingplatform.network.ConnectionState
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.repository.AuthRepository
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.OrderDraftRepository
import ru.alrevo.mobile.tradingplatform.repository.TradingService

class SwitchActiveAccountInteractorImpl @Inject constructor(
    private val accountRepository: AccountRepository,
    private val authRepository: AuthRepository,
    private val orderDraftRepository: OrderDraftRepository,
    private val openOrderDraftRepository: EditOpenOrderDraftRepository,
    private val pendingOrderDraftRepository: EditPendingOrderDraftRepository,
    private val tradingService: TradingService,
    private val alrevoSdk: AlrevoSdk,
    private val appPerformance: BaseAppPerformance,
) : SwitchActiveAccountInteractor {

    override fun execute(option: AccountSwitchOption): Completable {
        // True for an explicit account choice, or when a non-empty last authorized id is stored;
        // it only feeds a trace attribute.
        val isAccountSaved =
            option is AccountSwitchOption.SpecificAccount ||
                !accountRepository.lastSuccessfullyAuthorizedAccountIdSync().isNullOrEmpty()

        // Both traces start on every call, before the branch below, and neither is stopped in this
        // class.
        appPerformance.startTrace(
            TRACE_TRADING_SCREEN_RENDERING_TOTAL,
            mapOf(
                ATTR_IS_ACCOUNT_SAVED to isAccountSaved,
                ATTR_IS_APP_START to appPerformance.isTrackedFirstTime(TRACE_TRADING_SCREEN_RENDERING_TOTAL),
                ATTR_LOGGED_IN to appPerformance.isLoggedIn,
                ATTR_PLATFORM to ATTR_PLATFORM_VALUE_MT4,
            ),
        )
        appPerformance.startTrace(
            TRACE_TRADING_SCREEN_GETTING_TOKEN,
            mapOf(
                ATTR_LOGGED_IN to appPerformance.isLoggedIn,
                ATTR_PLATFORM to ATTR_PLATFORM_VALUE_MT4,
            ),
        )

        // Without an authorized client the target lookup is skipped entirely and only the demo
        // path runs.
        return if (alrevoSdk.accountManager.clientIsAuthorized()) {
            // The demo fallback in switchIfEmpty runs only when no target id is found; an error
            // from the switch chain bypasses it and reaches the caller.
            findTargetAccountId(option)
                .flatMap { accountId ->
                    accountRepository.setLastSwitchAccountId(accountId)
                    authorizeWithAccount(accountId)
                        .andThen(connectToTradingService())
                        .andThen(
                            Completable.fromAction {
                                // Cleanup runs only after authorization and connection succeed, so
                                // a failed switch does not delete the current drafts.
                                tradingService.clearCachedAccountData()
                                openOrderDraftRepository.deleteAll()
                                orderDraftRepository.deleteAll()
                                pendingOrderDraftRepository.deleteAll()
                                accountRepository.setActiveAccountId(accountId)
                            },
                        )
                        .onErrorResumeNext {
                            // Failures from authorization, connection and the cleanup action are
                            // all wrapped with the target id here.
                            Completable.error(AppError.AccountAuthorizationFailed(accountId, it))
                        }
                        .andThen(Maybe.just(accountId))
                }
                .switchIfEmpty(authorizeWithDemoAccount().toMaybe())
                .ignoreElement()
        } else {
            authorizeWithDemoAccount()
        }
    }

    /**
     * Unlike the account path, this clears cached data, drafts and the active account before
     * authorizing, so they are gone even if demo authorization fails.
     */
    private fun authorizeWithDemoAccount(): Completable {
        return Completable.fromAction {
                tradingService.clearCachedAccountData()
                openOrderDraftRepository.deleteAll()
                orderDraftRepository.deleteAll()
                pendingOrderDraftRepository.deleteAll()
                accountRepository.clearActiveAccount()
            }
            .andThen(authRepository.authorizeDemo())
            .andThen(connectToTradingService())
            .onErrorResumeNext {
                Completable.error(AppError.DemoAccountAuthorizationFailed(it))
            }
    }

    private fun connectToTradingService(): Completable {
        // The connect sequence races against the first item from errors(), which is rethrown, so a
        // connection error reported before waitForConnect finishes fails the whole Completable.
        return maybeDisconnect()
            .andThen(Completable.fromAction { tradingService.connect() })
            .andThen(tradingService.waitForConnect())
            .ambWith(
                tradingService
                    .errors()
                    .take(1)
                    .map<Any> { throw it }
                    .ignoreElements(),
            )
    }

    private fun authorizeWithAccount(accountId: String): Completable {
        // The local lookup is deferred to subscription time; toOptional turns a null result into
        // None.
        return Single.fromCallable { accountRepository.accountByIdSync(accountId).toOptional() }
            .flatMapCompletable { accountOpt ->
                when (accountOpt) {
                    is Some -> authRepository.authorize(
                        accountOpt.value.number,
                        accountOpt.value is Account.Demo,
                    )
                    None -> {
                        // The argument re-reads the local account, which in this branch was just
                        // found missing. After the fetch, only the first emission of accountById
                        // is used.
                        accountRepository.fetchTradingAccounts(
                            accountRepository.accountByIdSync(accountId) == null,
                        )
                            .andThen(accountRepository.accountById(accountId).firstOrError())
                            .flatMapCompletable { accountOptAfterFetch ->
                                when (accountOptAfterFetch) {
                                    is Some -> authRepository.authorize(
                                        accountOptAfterFetch.value.number,
                                        accountOptAfterFetch.value is Account.Demo,
                                    )
                                    // error throws IllegalStateException inside
                                    // flatMapCompletable, which arrives as an error signal and is
                                    // wrapped by execute as AccountAuthorizationFailed.
                                    None -> error("cannot find account with id = $accountId")
                                }
                            }
                    }
                }
            }
    }

    private fun findTargetAccountId(option: AccountSwitchOption): Maybe<String> {
        return when (option) {
            is AccountSwitchOption.SpecificAccount -> Maybe.just(option.id)
            else -> findDefaultActiveAccountId()
        }
    }

    private fun findDefaultActiveAccountId(): Maybe<String> {
        // A null stored id makes this Maybe empty, which triggers the fetch below.
        return Maybe.fromCallable<String> { accountRepository.lastSuccessfullyAuthorizedAccountIdSync() }
            .switchIfEmpty(
                Maybe.defer {
                    // defer keeps this trace from starting when a stored id already exists.
                    appPerformance.startTrace(
                        TRACE_TRADING_SCREEN_GETTING_CLIENT_ACCOUNTS,
                        mapOf(
                            ATTR_PLATFORM to ATTR_PLATFORM_VALUE_MT4,
                        ),
                    )

                    // The trace stops only if tradingAccounts(true) emits. A null default id makes
                    // the result empty, which sends execute to the demo path.
                    accountRepository.fetchTradingAccounts()
                        .andThen(accountRepository.tradingAccounts(true).firstOrError())
                        .flatMapMaybe { accounts ->
                            appPerformance.stopTrace(
                                TRACE_TRADING_SCREEN_GETTING_CLIENT_ACCOUNTS,
                            )

                            Maybe.fromCallable { findDefaultAccount(accounts)?.id }
                        }
                },
            )
    }

    /**
     * Example: for a demo MT4 account, a zero-balance real MT4 account and a non-MT4 real account
     * with a positive balance, the non-MT4 account is filtered out. No positive MT4 real account
     * remains, so the zero-balance real account is returned.
     */
    private fun findDefaultAccount(accounts: List<Account>): Account? {
        val accountsMT4 = accounts.filter { it.platform is Account.Platform.Mt4 }
        // Priority: real account with positive balance > real account with zero balance > demo account
        return accountsMT4.find { it is Account.Real && it.balance.isPositive() }
            ?: accountsMT4.find { it is Account.Real && it.balance.isZero() }
            ?: accountsMT4.find { it is Account.Demo }
    }

    private fun maybeDisconnect(): Completable {
        // Only the Connected state causes a disconnect and a wait for it; any other state goes
        // straight to connecting.
        return if (tradingService.getConnectionState() == ConnectionState.Connected) {
            Completable.fromAction { tradingService.disconnect() }
                .andThen(tradingService.waitForDisconnect())
        } else {
            Completable.complete()
        }
    }

    /**
     * These are the trace names and attribute keys passed to appPerformance; every trace started
     * here reports the platform as MT4.
     */
    private companion object {
        const val TRACE_TRADING_SCREEN_RENDERING_TOTAL = "trading_screen_rendering_total"
        const val TRACE_TRADING_SCREEN_GETTING_CLIENT_ACCOUNTS =
            "trading_screen_getting_client_accounts"
        const val TRACE_TRADING_SCREEN_GETTING_TOKEN = "trading_screen_getting_token"

        const val ATTR_PLATFORM = "platform"
        const val ATTR_PLATFORM_VALUE_MT4 = "MT4"
        const val ATTR_LOGGED_IN = "logged_in"
        const val ATTR_IS_APP_START = "is_app_start"
        const val ATTR_IS_ACCOUNT_SAVED = "is_account_saved"
    }
}
