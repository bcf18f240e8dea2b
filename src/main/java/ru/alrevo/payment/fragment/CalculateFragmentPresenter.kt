/*
 * Drives a two-field amount calculator: the user types in the source or destination field, the
 * input is debounced into a calculation request, and the response fills the opposite field along
 * with the commission and conversion text. calculateViewState is the shared state: the model
 * listener creates it, every input and selection handler writes into it before building a request,
 * and the response consumers read activeField to decide which field to overwrite. A single
 * networkRequestDisposable is shared, so each new request cancels the one in flight. attachView
 * must run first so the state exists before initFields starts listening to the fields, and
 * detachView releases every subscription.
 */
package ru.alrevo.payment.fragment

import com.jakewharton.rxbinding2.InitialValueObservable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.concurrent.TimeUnit
import ru.alrevo.AppConfig
import ru.alrevo.common.log.Log
import ru.alrevo.payment.common.formatCurrency
import ru.alrevo.payment.common.replaceSpaces
import ru.alrevo.payment.model.IPayModelManager
import ru.alrevo.payment.model.network.ErrorCode
import ru.alrevo.payment.model.network.request.CalcRequest
import ru.alrevo.payment.model.network.response.ValidationResponse
import ru.alrevo.payment.model.network.response.calc.CalcResponse
import ru.alrevo.payment.model.view_model.CalcFragmentViewModel
import ru.alrevo.payment.mvp.ICalculateFragment
import ru.alrevo.payment.mvp.ICalculateFragmentPresenter
import ru.alrevo.payment.mvp.activity.IPayActivityPresenter
import ru.alrevo.payment.network.manager.IPaymentNetworkManager

/**
 * observableError is an error stream consumed only while a view is attached; payActivityPresenter
 * receives the outcomes of validation and order creation.
 */
class CalculateFragmentPresenter(
        //region Presenter fields here
        private val networkManager: IPaymentNetworkManager,
        private val payModelManager: IPayModelManager,
        private val payActivityPresenter: IPayActivityPresenter,
        private val observableError: Observable<ErrorCode>,
        private val appConfig: AppConfig
) : ICalculateFragmentPresenter {
    /**
     * Mutable snapshot of the screen; srcValue and dstValue hold either the formatted amount
     * written back from a calculation or the user's input normalised by buildCalcRequest, and the
     * filter there compares new text against them.
     */
    data class CalculateViewState(
            var dstCurrencyLabel: String,
            var srcCurrencyName: String,
            var dstMethodName: String,
            var srcValue: String,
            var dstValue: String,
            var activeField: ActiveField,
            var commission: String,
            var conversion: String
    )

    /**
     * Nullable so callbacks arriving after detachView reach no view; every call on it uses ?., so
     * such callbacks do nothing.
     */
    var view: ICalculateFragment? = null

    /**
     * Subscriptions to the destination and source field streams; the calc consumers dispose and
     * recreate the opposite one around programmatic text updates.
     */
    private var disposeDst: Disposable? = null
    private var disposeSrc: Disposable? = null
    private var errorDisposable: Disposable? = null
    private var dataDisposable: Disposable? = null
    private var continueDisposable: Disposable? = null
    private var destinationAccountSelectedDisposable: Disposable? = null
    private var srcCurrencySelectedDisposable: Disposable? = null

    /**
     * Starts as an already disposed handle so detachView can dispose it even when no order was
     * created.
     */
    private var createOrderDisposable: Disposable = Disposables.disposed()

    private var schedulerIo: Scheduler = Schedulers.io()

    /**
     * Set by initViewState on the first model emission; reading it earlier throws
     * UninitializedPropertyAccessException, which is why detachView checks isInitialized.
     */
    lateinit var calculateViewState: CalculateViewState

    /**
     * One handle shared by both fields and both selection handlers; each new request disposes it
     * first, so only the latest calculation's response reaches the consumers.
     */
    private var networkRequestDisposable: Disposable = Disposables.disposed()

    private lateinit var etDestination: InitialValueObservable<CharSequence>
    private lateinit var etSource: InitialValueObservable<CharSequence>

    /**
     * Holds the leading-zero handlers from inputHandler, kept apart from the calculation
     * subscriptions that the calc consumers dispose and recreate.
     */
    private val inputHandlerCompositeDisposable = CompositeDisposable()

    //endregion
    enum class ActiveField {
        // Which field the user last edited; the calculation result is written into the other one.
        DESTINATION,
        SOURCE
    }

    //region private section

    private val resultCalcConsumer = Consumer<CalcResponse>
    {
        // Only the first commission's description is shown; a null description becomes an empty
        // string.
        val commission = it.data.commissions[0].commissionDescription ?: ""
        val conversion = formatConversion(it.data.convertRateAmount.toDouble())

        view?.showDescription(commission, conversion)

        calculateViewState.commission = commission
        calculateViewState.conversion = conversion

        // DESTINATION means the user typed the destination amount, so the source field receives
        // the computed srcAmount, and SOURCE does the reverse.
        when (calculateViewState.activeField) {
            ActiveField.DESTINATION -> {
                val formattedSrcAmount = it.data.srcAmount.trim().formatCurrency(appConfig.localeApp)
                // The source subscription is dropped before setSrcText so the programmatic text
                // change does not start another calculation; subscribeSrc then re-subscribes with
                // skipInitialValue, ignoring the value just written.
                disposeSrc?.dispose()
                disposeSrc = null
                view?.setSrcText(formattedSrcAmount)
                // Storing the same formatted text lets buildCalcRequest's filter drop it if the
                // field echoes it.
                calculateViewState.srcValue = formattedSrcAmount
                subscribeSrc()
            }
            ActiveField.SOURCE -> {
                // Here formattedSrcAmount holds the formatted dstAmount, which goes into the
                // destination field.
                val formattedSrcAmount = it.data.dstAmount.trim().formatCurrency(appConfig.localeApp)
                disposeDst?.dispose()
                disposeDst = null
                view?.setDstText(formattedSrcAmount)
                calculateViewState.dstValue = formattedSrcAmount
                subscribeDst()
            }
        }
        // Releases the lock applied by buildCalcRequest or the selection handlers once the
        // response arrives.
        view?.unlockField(calculateViewState.activeField)

    }

    private val resultValidationConsumer = Consumer<ValidationResponse>
    {
        // A successful validation from the continue button hands control to the activity
        // presenter; on failure only the progress is hidden.
        if (it.success)
            payActivityPresenter.calculationSuccess()
        else {
            view?.hideProgress()
            Log.d(this, "resultValidationConsumer success = false")
        }
    }

    private val throwableValidationConsumer = Consumer<Throwable>
    {

        view?.hideProgress()
        view?.showErrorMessage(it.message ?: "")
        Log.d(this, "throwableValidationConsumer :: $it")
    }

    private val throwableCalcConsumer = Consumer<Throwable>
    {
        Log.d(this, "error :: $it")
        // On failure the opposite field's subscription is recreated and the edited field unlocked,
        // leaving both fields editable with their previous values.
        when (calculateViewState.activeField) {
            ActiveField.DESTINATION -> {
                disposeSrc?.dispose()
                subscribeSrc()
            }
            ActiveField.SOURCE -> {
                disposeDst?.dispose()
                subscribeDst()
            }
        }
        view?.unlockField(calculateViewState.activeField)
    }
    //endregion

    //region interface methods here
    override fun attachView(view: ICalculateFragment, params: Map<String, Any>) {
        // initDataListener must run before initFields so calculateViewState exists when field
        // input arrives.
        this.view = view
        initDataListener()
        subscribeToErrorHandler()
    }

    private fun subscribeToErrorHandler() {
        errorDisposable = observableError
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ errorCode ->
                    if (errorCode == ErrorCode.FIELDS_VALIDATE_ERROR) {
                        view?.hideProgress()
                        view?.showValidationError(errorCode.description)

                    } else {
                        view?.hideProgress()
                        view?.showErrorMessage(errorCode.description)
                    }

                }, {
                    view?.hideProgress()
                    view?.showErrorMessage(it.message ?: "")
                    Log.d(this, "subscribeToErrorHandler :: ${it.message}")
                })
    }

    private fun initDataListener() {
        dataDisposable = payModelManager.calcFragmentViewModelListener()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The state is created only on the first emission, while initData runs on
                    // every emission.
                    initViewState(it)
                    view?.initData(it)
                }, {
                    Log.d(this, "initDataListener ${it.message}")
                })
    }

    private fun initViewState(viewModel: CalcFragmentViewModel) {
        // The guard keeps user edits across later model emissions; a saved tempCalculateViewState
        // is reused, otherwise amounts start at "0", the source currency is the first spinner
        // entry and DESTINATION is the active field.
        if (!::calculateViewState.isInitialized)
            calculateViewState = viewModel.tempCalculateViewState ?: CalculateViewState(viewModel.currencyLabel, viewModel.currencySpinnerList[0] as String,
                    viewModel.defaultDestinationAccountName, "0", "0", ActiveField.DESTINATION, "0", "0")
    }

    override fun initFields(et_source: InitialValueObservable<CharSequence>, et_destination: InitialValueObservable<CharSequence>) {
        this.etSource = et_source
        this.etDestination = et_destination

        // Leading-zero handlers first, then the calculation subscriptions for both fields.
        inputHandler()
        subscribeDst()
        subscribeSrc()
    }

    override fun btnContinueClick() {
        // The continue path validates and then calls calculationSuccess instead of creating an
        // order.
        validatePayment(resultValidationConsumer)
    }

    /**
     * Without an argument, a successful validation goes straight to order creation via
     * getSignature, as googlePayClicked uses it.
     */
    private fun validatePayment(onValidated: Consumer<ValidationResponse> = Consumer {
        if (it.success)
            getSignature()
        else {
            view?.hideProgress()
            Log.d(this, "resultValidationConsumer success = false")
        }
    }) {
        // The validation request is built from calculateViewState on the calling thread when
        // validatePayment runs, not on subscription; only the network call runs on schedulerIo.
        continueDisposable = Observable.just(payModelManager.getValidationRequest(calculateViewState))
                .doOnSubscribe { view?.showProgress() }
                .observeOn(schedulerIo)
                .flatMap { networkManager.validate(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onValidated, throwableValidationConsumer)
    }

    override fun googlePayClicked() {
        validatePayment()
    }

    private fun inputHandler() {

        // Filters on exactly two characters to strip a leading zero as soon as a second digit is
        // typed: "05" becomes "5", while "0." is kept for decimal entry.
        val disSource = etSource
                .skipInitialValue()
                .filter { it.length == 2 }
                .subscribe({

                    if (it[0].toString() == "0" && it[1].toString() != ".") {
                        view?.setSrcText(it[1].toString())
                    }

                }, {
                    Log.d(this, "inputHandler src err :: $it")
                })

        val disDest = etDestination
                .skipInitialValue()
                .filter { it.length == 2 }
                .subscribe({

                    if (it[0].toString() == "0" && it[1].toString() != ".") {
                        view?.setDstText(it[1].toString())
                    }

                }, {
                    Log.d(this, "inputHandler dst err :: $it")
                })

        inputHandlerCompositeDisposable.addAll(disSource, disDest)

    }

    /**
     * skipInitialValue stops the field's current text from firing a request on each
     * (re)subscription.
     */
    private fun subscribeDst() {
        disposeDst = etDestination
                .skipInitialValue()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Runs on every keystroke, before the debounce.
                    view?.resetFieldsState()
                }
                .compose(buildCalcRequest(ActiveField.DESTINATION))
                .doOnNext {
                    // Cancels any calculation still in flight so a stale response cannot overwrite
                    // the field after newer input.
                    if (!networkRequestDisposable.isDisposed) {
                        networkRequestDisposable.dispose()
                    }
                }.subscribe({
                    networkRequestDisposable = initializeRequest(it)
                }, {
                    Log.d(this, "errDst :: $it")
                })
    }

    private fun subscribeSrc() {
        disposeSrc = etSource
                .skipInitialValue()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    view?.resetFieldsState()
                    Log.d(this, "src char:: $it")
                }
                .compose(buildCalcRequest(ActiveField.SOURCE))
                .doOnNext {
                    if (!networkRequestDisposable.isDisposed) {
                        networkRequestDisposable.dispose()
                    }
                }.subscribe({
                    networkRequestDisposable = initializeRequest(it)
                }, {
                    Log.d(this, "errDst :: $it")
                })

    }

    /**
     * Uses the default locale's symbols with at most two decimals and no grouping, e.g. 74.5678
     * gives "74.57" and 2.0 gives "2" where the separator is a dot.
     */
    private fun formatConversion(conversion: Double): String {
        val formatter = NumberFormat.getNumberInstance() as DecimalFormat
        formatter.applyPattern("###.##")
        return formatter.format(conversion)
    }

    /**
     * Turns raw field text into a CalcRequest: text equal to the stored value is dropped, input is
     * debounced for 400 ms, then the normalised amount and active field are written into
     * calculateViewState before getCalcRequest reads it.
     */
    private fun buildCalcRequest(activeField: ActiveField): ObservableTransformer<CharSequence, CalcRequest> = ObservableTransformer { observable ->
        observable
                .map { it.toString() }
                .map { it.trim() }
                .filter {
                    when (activeField) {
                        ActiveField.DESTINATION -> it != calculateViewState.dstValue
                        ActiveField.SOURCE -> it != calculateViewState.srcValue
                    }
                }
                .debounce(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map {
                    when (activeField) {
                        // Commas become dots after replaceSpaces, so "12,5" is stored as "12.5".
                        ActiveField.DESTINATION -> calculateViewState.dstValue = it.trim().replaceSpaces().replace(",", ".")
                        ActiveField.SOURCE -> calculateViewState.srcValue = it.trim().replaceSpaces().replace(",", ".")
                    }
                    // Setting activeField here tells the response consumer which field to fill.
                    calculateViewState.activeField = activeField
                    payModelManager.getCalcRequest(calculateViewState)
                }.observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The edited field stays locked until resultCalcConsumer or
                    // throwableCalcConsumer unlocks it.
                    view?.lockField(activeField)
                }
    }

    override fun srcCurrencyNameSelect(currencyName: String) {
        calculateViewState.srcCurrencyName = currencyName
        srcCurrencySelected()
    }

    override fun dstItemSelected(label: String) {
        // Takes the first method whose name occurs in the label, and first throws
        // NoSuchElementException if none matches; the label shown comes from that method's first
        // account currency.
        val method = payModelManager.dstMethodList.first { label.contains(it.name) }
        calculateViewState.dstMethodName = method.name
        calculateViewState.dstCurrencyLabel = payModelManager.getCurrencyLabelById(method.accounts[0].currencyId)
        view?.setDstCurrencyLabel(calculateViewState.dstCurrencyLabel)

        // Recalculates at once with the current active field, without the debounce used for typed
        // input; the request is built when this method runs.
        destinationAccountSelectedDisposable = Observable.just(payModelManager.getCalcRequest(calculateViewState))
                .doOnNext { view?.lockField(calculateViewState.activeField) }
                .retry {
                    it is SocketTimeoutException
                }
                .doOnNext {
                    if (!networkRequestDisposable.isDisposed)
                        networkRequestDisposable.dispose()
                }.subscribe({
                    networkRequestDisposable = initializeRequest(it)
                }, {
                    Log.d(this, "errDst :: $it")
                })
    }

    /**
     * Runs the calculation on schedulerIo and delivers the result or error on the main thread;
     * callers store the returned handle as networkRequestDisposable.
     */
    private fun initializeRequest(req: CalcRequest): Disposable {
        return Observable.just(req)
                .subscribeOn(schedulerIo)
                .flatMap {
                    when (calculateViewState.activeField) {
                        ActiveField.DESTINATION -> networkManager.calculate(it, calculateViewState.activeField)
                        ActiveField.SOURCE -> networkManager.calculate(it, calculateViewState.activeField)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultCalcConsumer, throwableCalcConsumer)
    }

    override fun srcCurrencySelected() {
        // Same immediate recalculation as dstItemSelected; srcCurrencyNameSelect calls it after
        // storing the new currency name.
        srcCurrencySelectedDisposable = Observable.just(payModelManager.getCalcRequest(calculateViewState))
                .doOnNext { view?.lockField(calculateViewState.activeField) }
                .retry {
                    it is SocketTimeoutException
                }
                .doOnNext {
                    if (!networkRequestDisposable.isDisposed)
                        networkRequestDisposable.dispose()
                }.subscribe({
                    networkRequestDisposable = initializeRequest(it)
                }, {
                    Log.d(this, "errDst :: $it")
                })
    }

    override fun detachView() {
        // Unlocks the field while view is still set, so a request in flight at detach does not
        // leave it locked; the guard covers a detach before any model emission.
        if (::calculateViewState.isInitialized) {
            view?.unlockField(calculateViewState.activeField)
        }
        view = null
        disposeDst?.dispose()
        disposeSrc?.dispose()
        disposeDst = null
        disposeSrc = null
        // networkRequestDisposable and createOrderDisposable are never null, so they are disposed
        // without being reset.
        networkRequestDisposable.dispose()
        errorDisposable?.dispose()
        errorDisposable = null
        dataDisposable?.dispose()
        dataDisposable = null
        continueDisposable?.dispose()
        continueDisposable = null
        destinationAccountSelectedDisposable?.dispose()
        destinationAccountSelectedDisposable = null
        srcCurrencySelectedDisposable?.dispose()
        srcCurrencySelectedDisposable = null
        createOrderDisposable.dispose()
        inputHandlerCompositeDisposable.dispose()
    }

    private fun getSignature() {
        // Creates the order with an empty argument to getOrderRequest; progress is hidden in both
        // outcomes, and an unsuccessful response does nothing else.
        createOrderDisposable = networkManager.createOrder(payModelManager.getOrderRequest(""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.hideProgress()
                    if (it.success) {
                        payModelManager.saveOrderResponse(it.data)
                        payActivityPresenter.orderSuccess(it.data)
                    }
                }, { error ->
                    view?.hideProgress()
                    Log.d(this, "btnContinueClicked err:: " + error.message)
                })
    }
    //endregion interface methods here
}
