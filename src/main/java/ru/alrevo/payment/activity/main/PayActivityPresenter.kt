/*
 * Presenter for the payment screen. On attach it closes the view when authorization is cancelled,
 * applies an optional destination account, and then does one of three things: it shows a history
 * order, rebuilds the screen from a cached activity view model, or starts loading one. Loading
 * runs two subscriptions at once: getActivityViewModel sends the preparation request and stores
 * its result through saveActivityViewModel, while getPaymentsMethods renders each view model that
 * activityViewModelListener emits. rvInteractor and fragmentInteractor are set only in
 * setupActivity. Type clicks, fragment data and card-list updates therefore need that call to have
 * run first, or the lateinit access throws. detachView disposes every subscription and clears the
 * view.
 */
package ru.alrevo.payment.activity.main

import android.content.Context
import android.content.Intent

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import ru.alrevo.common.injection.components.safeStartActivity
import ru.alrevo.common.log.Log
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.money_transaction_form.manager.MoneyTransactionFormManager
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.payment.activity.webview.WebViewActivity
import ru.alrevo.payment.adapter.RecyclerInteractor
import ru.alrevo.payment.model.IPayModelManager
import ru.alrevo.payment.model.network.response.PaymentPreparation
import ru.alrevo.payment.model.network.response.eCommOrder.Data
import ru.alrevo.payment.model.view_model.ActivityViewModel
import ru.alrevo.payment.model.view_model.CardListState
import ru.alrevo.payment.model.view_model.HistoryItem
import ru.alrevo.payment.model.view_model.PaymentType
import ru.alrevo.payment.model.view_model.RecyclerViewModel
import ru.alrevo.payment.model.view_model.WebViewModel
import ru.alrevo.payment.mvp.activity.IPayActivity
import ru.alrevo.payment.mvp.activity.IPayActivityPresenter
import ru.alrevo.payment.network.manager.IPaymentNetworkManager
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.state_observer.AuthState

class PayActivityPresenter(
    private val appContext: Context,
    private val accManager: AccountManager,
    private val networkManager: IPaymentNetworkManager,
    private val payModelManager: IPayModelManager,
    private val moneyTransactionFormManager: MoneyTransactionFormManager,
    private val errorHandler: ErrorHandler

) : IPayActivityPresenter {

    /**
     * Both are assigned only in setupActivity, and fragmentInteractor only when more than one
     * payment type exists.
     */
    private lateinit var rvInteractor: RecyclerInteractor
    private lateinit var fragmentInteractor: PayActivityFragmentManager
    /**
     * Eight-thread pool behind schedulerIo, which most subscriptions here use; createTransfer uses
     * Schedulers.io() instead.
     */
    private val executorService: ExecutorService = Executors.newFixedThreadPool(8, Executors.defaultThreadFactory())
    private var schedulerIo: Scheduler = Schedulers.from(executorService)
    /**
     * Every disposable starts out already disposed, so detachView can dispose all of them even if
     * no request was ever started.
     */
    private var preparationDisposable = Disposables.disposed()
    private var activityViewModelDisposable = Disposables.disposed()
    private var authDisposable = Disposables.disposed()
    private var cardListDisposable = Disposables.disposed()
    private var createTransferDisposable = Disposables.disposed()
    /**
     * Disposes the earlier transfer stream before replacing it, so a repeated transfer cannot
     * deliver a stale result; the other disposables are overwritten without this step.
     */
    private fun setCreateTransferDisposable(value: Disposable) {
        if (!createTransferDisposable.isDisposed) createTransferDisposable.dispose()
        createTransferDisposable = value
    }

    /**
     * Does nothing when the key is absent or its value is null; any non-null value must be a
     * String, or the cast throws.
     */
    private fun checkDestinationAccountName(params: Map<String, Any?>) {
        params.run {
            if (!containsKey(PayActivity.DESTINATION_ACCOUNT_NAME)) return
            get(PayActivity.DESTINATION_ACCOUNT_NAME)?.run {
                payModelManager.setDefaultDestinationAccount(this as String)
            }
        }
    }

    /**
     * Null between detachView and the next attachView; every callback uses ?. so emissions
     * arriving after detach are ignored.
     */
    private var view: IPayActivity? = null

    override fun detachView() {
        view?.hideProgress()
        preparationDisposable.dispose()
        authDisposable.dispose()
        activityViewModelDisposable.dispose()
        cardListDisposable.dispose()
        createTransferDisposable.dispose()
        this.view = null
    }

    override fun getFragmentTag(fragmentName: String) = PayActivityFragmentManager.getFragmentTag(fragmentName)

    /**
     * The view is stored first so that the auth subscription and later callbacks can reach it. A
     * null or non-Boolean SHOW_HISTORY_ORDER value fails the cast. True returns before any view
     * model is loaded, so the interactors stay uninitialized in history mode.
     */
    override fun attachView(view: IPayActivity, params: Map<String, Any?>) {
        this.view = view
        checkAuthState()
        checkDestinationAccountName(params)
        if (params.containsKey(PayActivity.SHOW_HISTORY_ORDER)) {
            if (params[PayActivity.SHOW_HISTORY_ORDER] as Boolean) {
                view.showDocUploadFragment(animate = false, isHistory = true, isGooglePay = false)
                return
            }
        }
        // A cached view model is rendered synchronously; otherwise the listener and the fetch are
        // started together.
        if (payModelManager.hasActivityViewModel) {
            setupActivity(payModelManager.getActivityViewModel())
        } else {
            getPaymentsMethods()
            getActivityViewModel()
        }
    }

    /**
     * onNext does nothing because the work is the saveActivityViewModel side effect inside
     * paymentPreparationObservable; errors are only logged. No observeOn is needed since the view
     * is never touched.
     */
    private fun getActivityViewModel() {
        activityViewModelDisposable = paymentPreparationObservable()
            .subscribeOn(schedulerIo)
            .subscribe({
            }, {
                Log.d(this, "getActivityViewModel:: $it")
            })
    }

    /**
     * Only CANCELED passes the filter, and closing runs on the main thread.
     */
    private fun checkAuthState() {
        authDisposable = accManager.authSubject
            .filter { it == AuthState.CANCELED }
            .subscribeOn(schedulerIo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view?.closeView()
            }
    }

    /**
     * Progress is shown before subscribing and hidden on both success and error. Back navigation
     * also calls this to rebuild the calculation screen.
     */
    private fun getPaymentsMethods() {
        view?.showProgress()
        preparationDisposable = payModelManager.activityViewModelListener()
            .subscribeOn(schedulerIo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.hideProgress()
                setupActivity(it)
                Log.d(this, "getPaymentsMethods onNext ::$it")
            }, {
                view?.hideProgress()
                Log.d(this, "getPaymentsMethods error ::${it.message}")
            })
    }

    /**
     * With two or more payment types, the list and calculation fragment are shown and
     * fragmentInteractor is created. With one or zero, the user goes straight to a deposit web
     * view at coordinate (0, 0), and fragmentInteractor stays unset.
     */
    private fun setupActivity(viewModel: ActivityViewModel) {
        rvInteractor = RecyclerInteractor(viewModel)
        if (rvInteractor.rvModel.size > 1) {
            fragmentInteractor = PayActivityFragmentManager(viewModel)
            view?.initPaymentTypesRecyclerView(rvInteractor.rvModel)
            view?.showCalculationFragment(fragmentInteractor.getCalcFragment())
        } else {
            payModelManager.initWebViewModel(
                WebViewModel(WebViewActivity.WebViewType.DEPOSIT, Pair(0, 0))
            )
            view?.startWebViewActivity()
        }
    }

    /**
     * Needs both interactors, so it is reachable only after the multi-type branch of
     * setupActivity.
     */
    private fun updateActivity() {
        view?.updatePaymentTypeList(rvInteractor.rvModel)
        view?.showCalculationFragment(fragmentInteractor.getCalcFragment())
    }

    /**
     * CARD moves the selection in rvInteractor and copies the type into fragmentInteractor and
     * payModelManager so all three agree, then redraws. OTHER opens the deposit web view and
     * refreshes the list without changing the current type. Other types are ignored.
     */
    override fun typeClicked(model: RecyclerViewModel) {
        when (model.type) {
            PaymentType.CARD -> {
                rvInteractor.typeClicked(model)
                fragmentInteractor.currentType = model.type
                payModelManager.currentType = model.type
                updateActivity()
            }
            PaymentType.OTHER -> {
                showWebViewPayment()
                view?.updatePaymentTypeList(rvInteractor.rvModel)
            }
            else -> Unit
        }
    }

    private fun backToCalcFragment() {
        getPaymentsMethods()
    }

    private fun showWebViewPayment() {
        showWebView(WebViewActivity.WebViewType.DEPOSIT, Pair(0, 0))
    }

    override fun getFragmentData() = fragmentInteractor.getFragmentData()

    /**
     * Deleting a card and finishing a calculation both reload the card list without animation.
     */
    override fun cardDeleted() = updateCardListFragment(false)

    override fun orderSuccess(data: Data) {
    }

    override fun calculationSuccess() = updateCardListFragment(false)

    /**
     * Builds the request from the JSON result string. On success it saves the transfer id before
     * switching to the Google Pay document upload; on error it only hides progress.
     */
    private fun createTransfer(jsonStrResult: String) {
        view?.showProgress()
        setCreateTransferDisposable(
            networkManager.createTransfer(payModelManager.createTransferRequest(jsonStrResult))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.hideProgress()
                    payModelManager.saveGooglePayTransferId(it.data.transferId)
                    googlePayOrderSuccess() }, {
                    view?.hideProgress()
                }, {
                })
        )
    }

    private fun googlePayOrderSuccess() {
        view?.showDocUploadFragment(animate = false, isHistory = false, isGooglePay = true)
    }

    override fun addNewCardClicked() {
        view?.showAddCardFragment(true)
    }

    private fun newCardBackPressed() = view?.showAlert()

    override fun addingNewCardSuccess() {
        updateCardListFragment(true)
    }

    /**
     * A non-empty list, for example 3 cards, is saved and shown with hasCardListFragment set to
     * true. An empty list sets the flag to false and opens the add-card fragment without
     * animation. addNewCardBackPressedConfirmed later reads this flag to choose where back goes.
     * Errors go to errorHandler.
     */
    private fun updateCardListFragment(animate: Boolean) {
        cardListDisposable = networkManager.getCardList()
            .subscribeOn(schedulerIo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val hasCard = it.data.isNotEmpty()
                if (hasCard) {
                    fragmentInteractor.hasCardListFragment = true
                    payModelManager.saveCardsList(it.data)
                    view?.showCardsListFragment(animate)
                } else {
                    fragmentInteractor.hasCardListFragment = false
                    view?.showAddCardFragment(false)
                }
            }, {
                errorHandler.pushUnknownErrorEvent(it)
                Log.d(this, "calculationSuccess error ::${it.message}")
            })
    }

    /**
     * Marks the card as not added before navigating. If a card list exists, the normal back step
     * returns to it; otherwise the calculation screen is reloaded.
     */
    override fun addNewCardBackPressedConfirmed() {
        payModelManager.changeState(CardListState.NEW_CARD_NOT_ADDED)
        if (fragmentInteractor.hasCardListFragment) view?.handleBackPressed()
        else backToCalcFragment()
    }

    override fun scanCard() {
        view?.scanCard("RU")
    }

    /**
     * The WebViewModel is stored before launch so the web view can read it. The extra is the enum
     * name in lowercase, e.g. DEPOSIT becomes "deposit". FLAG_ACTIVITY_NEW_TASK is needed because
     * the launch uses the application context rather than an activity.
     */
    override fun showWebView(type: WebViewActivity.WebViewType, coordinate: Pair<Int, Int>) {
        payModelManager.initWebViewModel(WebViewModel(type, coordinate))
        val intent = Intent(appContext, WebViewActivity::class.java)
        intent.putExtra(PayActivity.TRANSFER_TYPE, type.name.lowercase(Locale.getDefault()))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        appContext.safeStartActivity(intent)
    }

    /**
     * Opens the form for the given account when one is passed, otherwise by transaction type only.
     */
    override fun showMultiform(transactionType: Transaction, account: Account?) {
        account?.let {
            moneyTransactionFormManager.showTransactionFormActivityWithAccount(it, transactionType)
        } ?: run {
            moneyTransactionFormManager.showTransactionFormActivityWithType(transactionType)
        }
    }

    /**
     * The item is saved before relaunching PayActivity with SHOW_HISTORY_ORDER true, which
     * attachView turns into the history document view.
     */
    override fun showCompletedOrder(item: HistoryItem, coordinate: Pair<Int, Int>) {
        payModelManager.saveTmpHistoryOrder(item, coordinate)
        val intent = Intent(appContext, PayActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(PayActivity.SHOW_HISTORY_ORDER, true)
        intent.putExtra(PayActivity.HISTORY_ITEM_COORDINATE, coordinate)
        appContext.safeStartActivity(intent)
    }

    /**
     * Back from CALCULATE closes the screen. From CARDS_LIST it resets the state to FIRST_START
     * and reloads. From NEW_CARD it only shows an alert, and the confirmed case arrives through
     * addNewCardBackPressedConfirmed. PHOTO_PREVIEW uses the view's default handling.
     */
    override fun onBackPressed(fragmentName: String) {
        when (getFragmentTag(fragmentName)) {
            PayActivityFragmentManager.FragmentIds.CALCULATE -> view?.closeView()
            PayActivityFragmentManager.FragmentIds.CARDS_LIST -> {
                payModelManager.changeState(CardListState.FIRST_START)
                backToCalcFragment()
            }
            PayActivityFragmentManager.FragmentIds.NEW_CARD -> newCardBackPressed()
            PayActivityFragmentManager.FragmentIds.PHOTO_PREVIEW -> view?.handleBackPressed()
            else -> Unit
        }
    }

    data class PaymentDataItem(val data: PaymentPreparation)

    /**
     * Wraps each preparation response and stores it. The map steps run only while the returned
     * observable is subscribed, as getActivityViewModel does.
     */
    override fun paymentPreparationObservable(): Observable<Unit> {
        return networkManager.preparation().map {
            PaymentDataItem(it)
        }.map {
            payModelManager.saveActivityViewModel(it)
        }
    }

    companion object {
        const val LOAD_PAYMENT_DATA_REQUEST_CODE = 778
    }
}
