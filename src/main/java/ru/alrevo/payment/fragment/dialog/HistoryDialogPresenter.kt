/*
 * Loads an account's paged transaction history into a history dialog and routes the dialog's
 * withdrawal, transfer and deposit buttons to the activity presenter. attachView subscribes to the
 * activity's payment preparation stream and requests page 0 at once, so the account number,
 * account and screen name setters must run before attachView for the first request and later
 * clicks to use them. Network results are mapped to view models on an io thread and delivered on
 * the main thread. Every subscription is held in a disposable so that detachView can stop
 * callbacks once the view is gone.
 */
package ru.alrevo.payment.fragment.dialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.BuildConfig
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.log.Log
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.domain.model.VerificationStatus
import ru.alrevo.money_transaction_form.analytics.MultiformEvent
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.payment.activity.webview.WebViewActivity
import ru.alrevo.payment.model.IPayModelManager
import ru.alrevo.payment.model.view_model.HistoryItem
import ru.alrevo.payment.model.view_model.PaymentType
import ru.alrevo.payment.mvp.activity.IPayActivityPresenter
import ru.alrevo.payment.mvp.dialogs.IPayHistoryFragment
import ru.alrevo.payment.mvp.dialogs.IPayHistoryFragmentPresenter
import ru.alrevo.payment.network.manager.IPaymentNetworkManager

class HistoryDialogPresenter(private val networkManager: IPaymentNetworkManager, private val payModelManager: IPayModelManager, private val payActivityPresenter: IPayActivityPresenter, private val sdk: AlrevoSdk) : IPayHistoryFragmentPresenter {

    private var view: IPayHistoryFragment? = null
    /**
     * Holds the page subscriptions from setupView and onLoadMore. detachView calls clear, which
     * disposes them but keeps the container usable if a view is attached again.
     */
    private var historyListDisposable = CompositeDisposable()
    /**
     * Starts as an already-disposed instance so detachView can dispose it even when nothing was
     * ever subscribed.
     */
    private var activityViewModelDisposable: Disposable = Disposables.disposed()
    private var startActivityDisposable: Disposable = Disposables.disposed()

    /**
     * An empty value means no account number was passed, so showActivity falls back to the account
     * object.
     */
    private var accNumber: String = ""
    private var account: Account? = null
    private var screenName: String = ""

    override fun attachView(view: IPayHistoryFragment, params: Map<String, Any>) {
        this.view = view
        prepareActivityViewModel()
        setupView()
    }

    /**
     * Subscribed only for its side effect. Emitted values are ignored and errors are only logged.
     */
    private fun prepareActivityViewModel() {
        activityViewModelDisposable = payActivityPresenter.paymentPreparationObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { Log.d(this, "prepareActivityViewModel err:: ${it.message}") })
    }

    override fun setAccountNumberFromArg(accNumber: String) {
        this.accNumber = accNumber
    }

    override fun setAccountFromArg(account: Account) {
        this.account = account
    }

    override fun setScreenNameFromArg(screenName: String) {
        this.screenName = screenName
    }

    /**
     * Requests page 0. A non-empty result fills the list and hides the progress. An empty result
     * or an error shows the empty-history message instead.
     */
    private fun setupView() {
        view?.showHistoryProgress()
        networkManager.getHistory(payModelManager.getHistoryRequest(pageNumber = 0, accNumber = accNumber))
            .map { payModelManager.getHistoryViewModel(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.items.isNotEmpty()) {
                    view?.setUpViewModel(it)
                    view?.hideHistoryProgress()
                } else {
                    view?.showEmptyHistoryMessage()
                }
            }, {
                Log.d(this, "setupView err:: ${it.message}")
                view?.showEmptyHistoryMessage()
            }).also { historyListDisposable.add(it) }
    }

    override fun historyItemClick(item: HistoryItem, coordinate: Pair<Int, Int>) {
        payActivityPresenter.showCompletedOrder(item, coordinate)
    }

    /**
     * Position 0 is withdrawal, 1 is internal transfer and 2 is deposit. Any other position does
     * nothing.
     */
    override fun actionClick(position: Int, coordinate: Pair<Int, Int>) {
        when (position) {
            // withdrawal, only for verified clients
            0 -> {
                // Uses the cached client details. Only APPROVED or GRACE_PERIOD may withdraw, and
                // every other status opens the verification dialog.
                if (sdk.clientDetailsManager.cashedClientDetails.let {
                        it.verificationStatus == VerificationStatus.APPROVED || it.verificationStatus == VerificationStatus.GRACE_PERIOD
                    }) {
                    // The multiform opens only when both the global flag and the per-action flag
                    // are on. Otherwise a web view opens from the tapped coordinate.
                    if (AppConfig.isMultiformEnabled && AppConfig.isMultiformWithdrawalEnabled) {
                        payActivityPresenter.showMultiform(Transaction.WITHDRAWAL, account)
                    } else {
                        payActivityPresenter.showWebView(WebViewActivity.WebViewType.WITHDRAWAL, coordinate)
                    }
                    // The withdrawal event is tracked after navigation, with MEDIUM priority and
                    // only for non-FXTM flavors.
                    if (!isFXTM(BuildConfig.FLAVOR)) {
                        TrackerEvent(
                            MultiformEvent.CATEGORY,
                            MultiformEvent.WITHDRAW_FUNDS_CLICKED,
                            EPriority.MEDIUM
                        ).withValues(
                            MultiformEvent.SCREEN, screenName
                        ).run {
                            ATrack.track(this)
                        }
                    }
                } else {
                    view?.showVerificationDialog()
                }
            }

            // internal transfer
            1 -> {
                if (AppConfig.isMultiformEnabled && AppConfig.isMultiformTransferEnabled) {
                    payActivityPresenter.showMultiform(Transaction.TRANSFER, account)
                } else {
                    payActivityPresenter.showWebView(WebViewActivity.WebViewType.INTERNAL, coordinate)
                }
            }

            // deposit
            2 -> {
                // The deposit event is tracked before any branch, so it fires whichever screen
                // opens. It uses HIGH priority and is skipped for FXTM flavors.
                if (!isFXTM(BuildConfig.FLAVOR)) {
                    TrackerEvent(
                        MultiformEvent.CATEGORY,
                        MultiformEvent.DEPOSIT_CLICKED,
                        EPriority.HIGH
                    )
                        .withValues(MultiformEvent.SCREEN, screenName)
                        .run {
                            ATrack.track(this)
                        }
                }

                if (AppConfig.isMultiformEnabled && AppConfig.isMultiformDepositEnabled) {
                    payActivityPresenter.showMultiform(Transaction.DEPOSIT, account)
                } else {
                    // When the multiform is off, FXTM always deposits through the web view. Other
                    // flavors choose by payment type.
                    if (isFXTM(BuildConfig.FLAVOR)) {
                        payActivityPresenter.showWebView(WebViewActivity.WebViewType.DEPOSIT, coordinate)
                    } else {
                        // If the activity view model is already ready, type OTHER opens the
                        // deposit web view and any other type opens the native payment activity.
                        if (payModelManager.hasActivityViewModel) {
                            if (payModelManager.currentType == PaymentType.OTHER) {
                                payActivityPresenter.showWebView(WebViewActivity.WebViewType.DEPOSIT, coordinate)
                            } else {
                                showActivity(coordinate)
                            }
                        } else {
                            // wait until the activity view model is prepared
                            view?.showRechargeProgress()
                            // Applies the same OTHER-versus-activity choice on each emission. The
                            // recharge progress is hidden on completion, while the error callback
                            // only logs.
                            startActivityDisposable = payModelManager.activityViewModelListener()
                                .subscribe({
                                    if (payModelManager.currentType == PaymentType.OTHER) {
                                        payActivityPresenter.showWebView(WebViewActivity.WebViewType.DEPOSIT, coordinate)
                                    } else {
                                        showActivity(coordinate)
                                    }
                                }, { Log.d(this, "startActivityDisposable err:: ${it.message}") },
                                    { view?.hideRechargeProgress() })
                        }
                    }
                }
            }
        }
    }

    /**
     * Precedence: a non-empty accNumber wins, then a non-null account, then the call with no extra
     * arguments.
     */
    private fun showActivity(coordinate: Pair<Int, Int>) {
        // Copies the property into a local so the null check below can smart-cast it, which a
        // mutable property does not allow.
        val account = this.account
        when {
            accNumber.isNotEmpty() -> view?.showPaymentActivity(coordinate, accNumber)
            account != null -> view?.showPaymentActivity(coordinate, account = account)
            else -> view?.showPaymentActivity(coordinate)
        }
    }

    /**
     * Uses the same account number as page 0, with the page index that the caller supplies.
     */
    override fun onLoadMore(page: Int) {
        networkManager.getHistory(payModelManager.getHistoryRequest(pageNumber = page, accNumber = accNumber))
            .map { payModelManager.getHistoryViewModel(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.items.isNotEmpty()) {
                    view?.moreItemsLoaded(it)
                }

                // a short page means there is nothing more to load
                if (it.items.size in 0 until 10) {
                    view?.removeScrollListener()
                }
            }, { Log.d(this, "onLoadMore err:: ${it.message}") }).also { historyListDisposable.add(it) }
    }


    /**
     * The progress is hidden while the view reference still exists. The view is then nulled so
     * that late callbacks do nothing, and after that the subscriptions are released.
     */
    override fun detachView() {
        view?.hideRechargeProgress()
        view = null
        startActivityDisposable.dispose()
        historyListDisposable.clear()
        activityViewModelDisposable.dispose()
    }

}
