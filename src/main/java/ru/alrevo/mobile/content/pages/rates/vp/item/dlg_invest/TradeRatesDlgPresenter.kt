/*
 * Drives a bottom-sheet dialog for trading one rate's symbol on a real account. When shown, it
 * disables buy/sell, then listens to rate changes to rebind the view and to auth state to prompt
 * login, load accounts or close. Loaded accounts go to the view, and the chosen one is kept for a
 * deposit or for mtRouteHelper.openMt. setRateVM must run before rate events or buy/sell clicks,
 * since rateVM is lateinit.
 */
package ru.alrevo.mobile.content.pages.rates.vp.item.dlg_invest

import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.alrevo.common.utils.rxError
import ru.alrevo.mobile.arch.mvp.dialog.BaseMvpBottomSheetPresenter
import ru.alrevo.mobile.commons.AppsRouteHelper
import ru.alrevo.mobile.commons.model.mt_accounts.MtAccount
import ru.alrevo.mobile.content.pages.rates.commons.repository.RatesRepository
import ru.alrevo.mobile.content.pages.rates.commons.vm.RateVM
import ru.alrevo.payment.PaymentManager
import ru.alrevo.payment.activity.main.PayActivity
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.state_observer.AuthState

class TradeRatesDlgPresenter(
    private val ratesRepository: RatesRepository,
    private val accountManager: AccountManager,
    private val paymentManager: PaymentManager,
    private val mtRouteHelper: AppsRouteHelper
) : BaseMvpBottomSheetPresenter<ViewDlgTradeRates>(), PresenterDlgTradeRates {

    private lateinit var rateVM: RateVM
    /**
     * Set by onMtAccountSelected; while null, deposit and buy/sell clicks return without doing
     * anything.
     */
    private var selectedMtAccount: MtAccount? = null
    /**
     * Last state seen while the client was authorized, tracked apart from the not-client one
     * below; null marks the first emission.
     */
    private var prevAuthStateClient: AuthState? = null
    private var prevAuthStateNotClient: AuthState? = null

    override fun setRateVM(rateVM: RateVM) {
        this.rateVM = rateVM
        // Skipped if no view is attached; showed does not rebind, only later matching rate events
        // do.
        view?.bindRates(rateVM)
    }

    override fun getAccountManager(): AccountManager {
        return accountManager
    }

    override fun showed() {
        super.showed()

        // Buy sell btns disabled until an account is selected
        view?.enableBuySellButtons(false)

        // Listen rates update
        subscribeToRateChanges()

        // Listen auth state
        subscribeToAuthState()
    }

    /**
     * Subscribe to rates updates
     */
    private fun subscribeToRateChanges() {
        val disposable = ratesRepository.getCategoryChangesObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val symbol = it.third

                // The symbol is the event's third element; a match rebinds the held rateVM, not
                // data from the event.
                if (symbol == rateVM.symbol) {
                    view?.bindRates(rateVM)
                }

            }, {
                rxError(it)
            })

        dismissDisposable.add(disposable)
    }

    private fun subscribeToAuthState() {
        val disposable = accountManager.authObserver
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Chosen per event, so clientHasBeenAuthorized at that moment decides which
                // history and handler apply.
                if (accountManager.clientHasBeenAuthorized()) {
                    handleIsClient(it)
                } else {
                    handleIsNotClient(it)
                }
            }, {
                rxError(it)
            })

        dismissDisposable.add(disposable)
    }

    private fun handleIsNotClient(authState: AuthState) {
        when (authState) {
            AuthState.UNAUTHORIZED -> {
                // E.g. UNAUTHORIZED twice prompts twice, but CLEAR_AUTH then UNAUTHORIZED prompts
                // nothing.
                if (prevAuthStateNotClient != AuthState.CLEAR_AUTH) {
                    view?.openAuthRegDialog()
                }
            }
            AuthState.CANCELED -> {
                // A first-ever CANCELED still prompts; after any earlier event it closes the
                // dialog.
                if (prevAuthStateNotClient == null) {
                    view?.openAuthRegDialog()
                } else {
                    view?.closeItSelf()
                }
            }
            else -> {
                /*NOP*/
            }
        }

        // Recorded even for ignored states, so those still change how the next event is handled.
        prevAuthStateNotClient = authState
    }

    private fun handleIsClient(authState: AuthState) {
        when (authState) {
            AuthState.UNAUTHORIZED -> {
                if (prevAuthStateClient != AuthState.CLEAR_AUTH) {
                    loadMtAccounts()
                }
            }
            AuthState.CANCELED -> {
                if (prevAuthStateClient == null) {
                    loadMtAccounts()
                } else {
                    view?.closeItSelf()
                }
            }
            AuthState.AUTHORIZED -> {
                // Only the first emission loads accounts; later AUTHORIZED events keep the current
                // list.
                if (prevAuthStateClient == null) {
                    loadMtAccounts()
                }
            }
            AuthState.REGISTRATION -> {
                loadMtAccounts()
            }
            else -> {
                /*NOP*/
            }
        }

        prevAuthStateClient = authState
    }


    private fun loadMtAccounts() {
        val disposable = ratesRepository.getMtAccounts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.success) {
                    // E.g. [demo mt4, real mt5, real other] leaves only the real mt5 account.
                    val mtAccounts = it.data.items
                        .filter { account -> !account.isDemo }
                        .filter { account -> account.platformType == "mt4" || account.platformType == "mt5" }
                        .toMutableList()

                    // With nothing left, the view offers opening an account instead of showing an
                    // empty list.
                    if (mtAccounts.isEmpty()) {
                        view?.openNewAccountDialog()
                    } else {
                        view?.setMtAccounts(mtAccounts)
                    }
                } else {
                    // An unsuccessful response closes the dialog, while a stream error only goes
                    // to rxError and leaves it open.
                    view?.closeItSelf()
                }

            }, {
                rxError(it)
            })

        dismissDisposable.add(disposable)
    }

    override fun onMtAccountSelected(mtAccount: MtAccount) {
        selectedMtAccount = mtAccount
        // Exact comparison: 0.0 shows the invest button instead; any other balance, negative
        // included, shows buy/sell.
        showBuySell(mtAccount.balance != 0.0)
        view?.enableBuySellButtons(true)
    }

    override fun onMakeDepositClicked() {
        val selectedMtAcc = selectedMtAccount ?: return
        paymentManager.showPaymentWithParams(Bundle().apply {
            putString(PayActivity.DESTINATION_ACCOUNT_NAME, selectedMtAcc.number)
        })
    }

    override fun onBuySellBtnClicked(type: String) {
        val selectedMtAcc = selectedMtAccount ?: return
        // Passes the selected account's number, platform and server with a one-item list holding
        // this dialog's symbol.
        mtRouteHelper.openMt(
            selectedMtAcc.number,
            selectedMtAcc.platformType,
            selectedMtAcc.serverDisplayName,
            mutableListOf(rateVM.symbol)
        )
    }

    private fun showBuySell(show: Boolean) {
        view?.showBuySellButtons(show)
        view?.showInvestButton(!show)
    }

}
