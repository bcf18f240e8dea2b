/*
 * Drives the screen for one trading account by loading the account's view model from the
 * repository, pushing it to the view and turning button clicks into navigation, payment SDK calls
 * or launches of external trading apps. The account number and optional Account must be set
 * through setAccountArgumentsData before resumed runs, because every repository call and payment
 * bundle is keyed by that number. resumed loads the model and, for real accounts, starts a delayed
 * activation check whose subscription is kept in disActiveRequest. Deposit and start-trading
 * clicks cancel that check. Feature toggles decide several branches, and they are pushed into the
 * SDK before each payment or history call.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount

import android.os.Bundle
import androidx.core.os.bundleOf
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.TimeUnit
import remote_config.FT_CHANGE_TRADING_LEVERAGE
import remote_config.FT_CHANGE_TRADING_PASSWORD
import remote_config.FT_IS_STOCKS_NATIVE_SUBSCRIPTIONS_ENABLED
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.common.utils.rxError
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter
import ru.alrevo.mobile.commons.AppsRouteHelper
import ru.alrevo.mobile.commons.model.Account
import ru.alrevo.mobile.commons.model.toMultiformAccount
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ProfileEvent
import ru.alrevo.mobile.content.pages.personalAccount.repository.tradingAccount.ITradingAccountRepo
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.changePass.ChangePassType
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.AccountActivationVModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.TradingAccountVModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.TradingPlatform
import ru.alrevo.mobile.remoteconfig.ALLOWS_MT5_TRADING
import ru.alrevo.mobile.remoteconfig.MULTIFORM_DEPOSIT_IS_ENABLED
import ru.alrevo.mobile.remoteconfig.MULTIFORM_IS_ENABLED
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesUtils
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions.TradingAccountSubscriptionData
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator
import ru.alrevo.payment.activity.main.PayActivity

class TradingAccountPresenterImpl(
    private val repository: ITradingAccountRepo,
    private val sdk: AlrevoSdk,
    private val featureToggles: FeatureToggles,
    private val mtHelper: AppsRouteHelper,
    private val tradingEventMediator: TradingEventMediator,
    private val tradingAccountPrefs: TradingAccountPrefs
) : MvpToolbarPresenter<ITradingAccountView>(),
    ITradingAccountPresenter {

    /**
     * Optional account details. When this is null, the deposit click falls back to the plain
     * payment screen, and the trading and subscription flows get an empty or null account number.
     */
    private var account: Account? = null
    /**
     * Holds an empty string until setAccountArgumentsData supplies the real number.
     */
    private var accNumber: String = ""
    /**
     * Stays null until resumed delivers a model. Until then, the demo top-up and
     * accountActivationVModel use their defaults.
     */
    private var viewModel: TradingAccountVModel? = null
    /**
     * Starts as an already-disposed handle, so the field is never null and can be disposed before
     * the first check is started.
     */
    private var disActiveRequest: Disposable = Disposables.disposed()

    /**
     * An unknown toggle counts as off here. The password and leverage toggles in resumed count an
     * unknown value as on.
     */
    private val isFeatureToggleNativeSubscriptionsEnabled: Boolean
        get() = featureToggles.isFeatureEnabled(
            FT_IS_STOCKS_NATIVE_SUBSCRIPTIONS_ENABLED
        ) ?: false

    /**
     * The back arrow on the toolbar goes through the presenter's onBackPressed.
     */
    override fun getToolbarBuilder(): ToolbarBuilder {
        return ToolbarBuilder().apply {
            setToolbarId(R.id.toolbar_trading_account)
            setTitleId(R.string.my_alrevo_main_trading_accounts)
            setShowNavigationBackArrow(true)
            setOnNavigationBackClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * Only stores the values. Nothing is loaded until resumed.
     */
    override fun setAccountArgumentsData(accNumber: String, account: Account?) {
        this.accNumber = accNumber
        this.account = account
    }

    override fun depositDemoClicked() {
        // Updates the cached model in place with the new balance and equity, then re-renders it.
        // The result is dropped when no model has been loaded yet, and missing data shows as 0.0.
        repository.changeDemoBalance(accNumber).subscribe({ model ->
            viewModel?.let {
                it.balance = model.data?.balance ?: 0.0
                it.equity = model.data?.equity ?: 0.0
                it.currency = model.currency
                view?.setupViewModel(viewModel = it)
            }
        }, {

        }, {
        }).also {
            // The subscription is registered in pauseDisposable so it is cleared along with the
            // presenter's other subscriptions.
            pauseDisposable.add(it)
        }
    }

    override fun resumed() {
        super.resumed()
        //Feature toggle set to SDK multiForm
        FeatureTogglesUtils.setSDKMultiformFeatureToggles(featureToggles);

        val isChangePasswordEnabled =
            featureToggles.isFeatureEnabled(FT_CHANGE_TRADING_PASSWORD) ?: true
        val isLeverageEnabled =
            featureToggles.isFeatureEnabled(FT_CHANGE_TRADING_LEVERAGE) ?: true
        // Each resume reloads the model and overwrites the password and leverage flags with the
        // current toggle values. A null result leaves the previous model and view unchanged.
        repository.getTradingAccountViewModelByNumber(accNumber).subscribe({ res ->
            res?.let {
                it.isChangePasswordEnabled = isChangePasswordEnabled
                it.isLeverageEnabled = isLeverageEnabled
                viewModel = it
                view?.setupViewModel(viewModel = it)
                // Runs only after the model arrives, because the demo flag comes from that model.
                checkActiveRequestList(it.isDemo)
            }
        }, {
            rxError(it)
        }).also {
            pauseDisposable.add(it)
        }
    }

    /**
     * Built fresh on each read from the latest model. Before a model exists it gives a minimum
     * deposit of 0.0 and an empty currency.
     */
    override val accountActivationVModel: AccountActivationVModel
        get() = AccountActivationVModel(
            minDeposit = (viewModel?.minDeposit ?: 0.0),
            currency = (viewModel?.currency ?: "")
        )

    /**
     * Demo accounts skip the check. Otherwise any earlier check is disposed first, so repeated
     * resumes never stack dialogs. Only false states get through the filter, and each one shows
     * the activation dialog on the main thread 5 seconds later. For example, if the repository
     * emits false, the dialog appears after 5 s. If it emits true, nothing happens.
     */
    private fun checkActiveRequestList(isDemo: Boolean) {
        if (isDemo) return
        disActiveRequest.safeDispose()
        disActiveRequest = repository.activeRequestState(accNumber)
            .filter { !it }
            .delay(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.showActivationAccountDialog()
            }, {
                rxError(it)
            })
        pauseDisposable.add(disActiveRequest)
    }

    override fun depositClicked(isFirstDeposit: Boolean) {
        // A first deposit is tracked under its own action, and every other deposit click is
        // tracked as an accounts-operations click.
        val eventTitle =
            if (isFirstDeposit) ProfileEvent.FIRST_DEPOSIT_CLICKED else ProfileEvent.MY_ACCOUNTS_OPERATIONS_CLICKED
        ATrack.track(
            TrackerEvent(
                category = ProfileEvent.PERSONAL,
                action = eventTitle,
                priority = EPriority.HIGH
            )
        )

        // Cancels a pending activation dialog, so it cannot pop up over the payment screen that is
        // about to open.
        disActiveRequest.safeDispose()

        //Feature toggle set to SDK multiForm
        FeatureTogglesUtils.setSDKMultiformFeatureToggles(featureToggles);

        // Both multiform toggles must be exactly true, so a null counts as off, and an Account
        // object is required. If any of these fails, the plain payment screen opens with only the
        // account number.
        if (featureToggles.isFeatureEnabled(MULTIFORM_DEPOSIT_IS_ENABLED) == true &&
            featureToggles.isFeatureEnabled(MULTIFORM_IS_ENABLED) == true &&
            account != null
        ) {

            sdk.moneyTransactionManager.showTransactionFormActivityWithAccount(
                account!!.toMultiformAccount()
            )
        } else {
            sdk.payManager.showPaymentWithParams(
                Bundle().apply {
                    putString(
                        PayActivity.DESTINATION_ACCOUNT_NAME,
                        accNumber
                    )
                })
        }
    }

    override fun startTradingClicked() {
        // Cancels any pending activation dialog before leaving for a trading screen or another
        // app.
        disActiveRequest.safeDispose()
        val anotherAppRequest = repository.getAnotherAppRequest(accNumber)
        // The platform chooses the route. MT4 trades in-app only when the account allows it. MT5
        // trades in-app when either the ALLOWS_MT5_TRADING toggle is true or the account allows
        // it. Fix contracts open a separate app by package name. Unknown platforms and the
        // disallowed MT4 and MT5 cases go to the external MT app with the account id, platform
        // name and server.
        when (anotherAppRequest.platform) {
            is TradingPlatform.Mt4 -> {
                if (anotherAppRequest.tradingIsEnabled) {
                    tradingAccountPrefs.accountNumberForAuthorization = account?.number ?: ""
                    view?.navigateToTrading()
                } else {
                    mtHelper.openMt(
                        accountId = anotherAppRequest.accountId,
                        platformType = anotherAppRequest.platform.name,
                        server = anotherAppRequest.serverDisplayName
                    )
                }
            }
            is TradingPlatform.FixContracts -> {
                mtHelper.openAppByPackageName(AppsRouteHelper.ALREVO_OPTIONS)
            }
            is TradingPlatform.Mt5 -> {
                if (featureToggles.isFeatureEnabled(ALLOWS_MT5_TRADING) == true || anotherAppRequest.tradingIsEnabled) {
                    // The account type and number are written to prefs before navigating, so the
                    // trading screen authorizes with this account.
                    tradingAccountPrefs.accountType = TradingAccountType.MT5
                    tradingAccountPrefs.accountNumberForAuthorization = account?.number ?: ""
                    view?.navigateToTrading()
                } else {
                    mtHelper.openMt(
                        accountId = anotherAppRequest.accountId,
                        platformType = anotherAppRequest.platform.name,
                        server = anotherAppRequest.serverDisplayName
                    )
                }
            }
            is TradingPlatform.Unknown -> {
                mtHelper.openMt(
                    accountId = anotherAppRequest.accountId,
                    platformType = anotherAppRequest.platform.name,
                    server = anotherAppRequest.serverDisplayName
                )
            }
        }
        // Tracked after routing, whichever branch was taken.
        ATrack.track(
            TrackerEvent(
                category = ProfileEvent.PERSONAL,
                action = ProfileEvent.ACC_TRADE_BTN_IS_CLICKED,
                priority = EPriority.HIGH
            )
        )
    }

    override fun leverageClicked() {
        view?.navigateTo(
            TradingAccountFragmentDirections.actionTradingAccountFragmentToLeverageNavGraph(
                accountId = accNumber
            )
        )
    }

    override fun passChangeClicked(type: ChangePassType) {
        view?.navigateTo(
            TradingAccountFragmentDirections.actionTradingAccountFragmentToPassChangeFragment(
                typeName = type.name,
                accNumber = accNumber
            )
        )
    }

    override fun operationsClicked(isAccountOperationsEnabled: Boolean) {

//Feature toggle set to SDK multiForm
        FeatureTogglesUtils.setSDKMultiformFeatureToggles(featureToggles);

        // The toggles are pushed first, for the same reason as in the deposit flow. The history
        // dialog gets both the account number and the multiform account, which is null when no
        // Account was set.
        sdk.payManager.showHistoryDialogWithParams(
            Bundle().apply {
                putString(
                    PayActivity.DESTINATION_ACCOUNT_NAME,
                    accNumber
                )
                putSerializable(
                    PayActivity.ACCOUNT, account?.toMultiformAccount()
                )

                // When operations are disabled, a nested bundle is added that turns off deposit,
                // withdrawal and transfer. When they are enabled, no bundle is added.
                if (!isAccountOperationsEnabled) {
                    putBundle(
                        PayActivity.ACCOUNT_OPERATIONS,
                        bundleOf(
                            PayActivity.IS_DEPOSIT_ENABLED to false,
                            PayActivity.IS_WITHDRAWAL_ENABLED to false,
                            PayActivity.IS_TRANSFER_ENABLED to false
                        )
                    )
                }
            }
        )
    }

    override fun cfdTradingClicked(
        isNativeSubscriptionsEnabled: Boolean, isCfdTradingEnabled: Boolean
    ) {
        // The route depends only on the remote toggle, not on the isNativeSubscriptionsEnabled
        // argument. When the toggle is on, the subscriptions graph gets the CFD flag and a
        // snapshot of the account, which is null when no Account was set. Otherwise the CFD
        // questionnaire opens.
        if (isFeatureToggleNativeSubscriptionsEnabled) {
            view?.navigateTo(
                TradingAccountFragmentDirections.actionTradingAccountFragmentToStockSubscriptionsNavGraph(
                    isStockTradingEnabled = isCfdTradingEnabled,
                    tradingAccountData = account?.let {
                        TradingAccountSubscriptionData(
                            number = it.number,
                            balance = it.balance.doubleValue(),
                            currency = it.currency,
                            platformType = it.platformType,
                            accountTypeDisplayName = it.platformTypeDisplayName
                        )
                    }
                ),
            )
        } else {
            view?.navigateTo(
                TradingAccountFragmentDirections.actionTradingAccountFragmentToCfdQuestionnareNavGraph()
            )
        }
    }
}
