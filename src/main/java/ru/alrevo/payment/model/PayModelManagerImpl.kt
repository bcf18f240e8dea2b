/*
 * Holds the payment flow's shared state and turns it into view models and backend request objects
 * for the payment screens. Control starts with saveActivityViewModel, which stores the payment
 * data, picks the first available payment type and pushes models into replaying subjects that
 * screens observe on the main thread. getValidationRequest then snapshots the calculator state and
 * keeps the request it builds. getOrderRequest, getCardsListFragmentViewModel and the order branch
 * of getDocUploadViewModel read that request back, so validation must run before them. Currency
 * ids are mapped to labels through an in-memory table, and screens pass small pieces of state
 * (scan result, web view model, history item, card list state) through the setters and getters
 * here.
 */
package ru.alrevo.payment.model

import android.content.Context
import android.content.Intent
import androidx.collection.SparseArrayCompat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale
import ru.alrevo.AppConfig
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.components.safeStartActivity
import ru.alrevo.common.log.Log
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.common.widget.CurrencyTextView
import ru.alrevo.payment.activity.main.PayActivity
import ru.alrevo.payment.activity.main.PayActivityPresenter
import ru.alrevo.payment.activity.webview.WebViewActivity
import ru.alrevo.payment.analytics.PaymentEvent
import ru.alrevo.payment.analytics.PaymentParams
import ru.alrevo.payment.analytics.ScreenName
import ru.alrevo.payment.common.replaceSpaces
import ru.alrevo.payment.fragment.AddCardFragmentPresenter
import ru.alrevo.payment.fragment.CalculateFragmentPresenter
import ru.alrevo.payment.model.network.request.AddNewCardRequest
import ru.alrevo.payment.model.network.request.CalcRequest
import ru.alrevo.payment.model.network.request.HistoryRequest
import ru.alrevo.payment.model.network.request.OrderRequest
import ru.alrevo.payment.model.network.request.TransferRequest
import ru.alrevo.payment.model.network.request.ValidationRequest
import ru.alrevo.payment.model.network.response.DstMethod
import ru.alrevo.payment.model.network.response.SrcMethod
import ru.alrevo.payment.model.network.response.card.Card
import ru.alrevo.payment.model.network.response.card.CardSettings
import ru.alrevo.payment.model.network.response.eCommOrder.Data
import ru.alrevo.payment.model.network.response.history.HistoryList
import ru.alrevo.payment.model.view_model.ActivityViewModel
import ru.alrevo.payment.model.view_model.CalcFragmentViewModel
import ru.alrevo.payment.model.view_model.CardListState
import ru.alrevo.payment.model.view_model.CardsListFields
import ru.alrevo.payment.model.view_model.CardsListViewModel
import ru.alrevo.payment.model.view_model.DocUploadViewModel
import ru.alrevo.payment.model.view_model.DstSpinnerItem
import ru.alrevo.payment.model.view_model.HistoryItem
import ru.alrevo.payment.model.view_model.HistoryOrderViewModel
import ru.alrevo.payment.model.view_model.HistoryStatus
import ru.alrevo.payment.model.view_model.HistoryViewModel
import ru.alrevo.payment.model.view_model.PaymentType
import ru.alrevo.payment.model.view_model.ScanCardModel
import ru.alrevo.payment.model.view_model.WebViewModel
import ru.alrevo.personal_account.components.authorization.common.network.response.ClientData

/**
 * Class that manages delegate data between ui component like activities, fragments, services
 */
class PayModelManagerImpl(
  private val pref: PreferenceRepository,
  private val appConfig: AppConfig
  ) : IPayModelManager {

  /**
   * Transfer type strings. DEPOSIT is put into every calc and validation request and is compared
   * with the lowercased web view type name when the URL is built.
   */
  companion object {
    const val WITHDRAWAL = "withdraw"
    const val DEPOSIT = "deposit"
    const val TRANSFER = "transfer"
    /**
     * Sent as the VWID field of every add-card request.
     */
    private const val VWID = "VWAlpariOpen3DSAdd"
  }

  /**
   * Card scan result passed between screens. It is read once through getCardScanModel, which
   * clears it.
   */
  private var cardScanModel: ScanCardModel? = null
  override var hasCardScanResult = false
  override var hasActivityViewModel = false

  private lateinit var activityViewModel: ActivityViewModel
  /**
   * Behavior subjects replay the latest model to each new subscriber, so a screen that subscribes
   * after saveActivityViewModel still gets the current state. toSerialized lets onNext be called
   * from any thread without breaking the stream contract.
   */
  private val calcModelBehavior: Subject<CalcFragmentViewModel> = BehaviorSubject.create<CalcFragmentViewModel>().toSerialized()
  private val activityModelBehavior: Subject<ActivityViewModel> = BehaviorSubject.create<ActivityViewModel>().toSerialized()

  private val scanCardResult: Subject<ScanCardModel> = BehaviorSubject.create<ScanCardModel>().toSerialized()

  /**
   * Set by saveActivityViewModel before getCalcFragmentViewModel runs, because that method and
   * both request builders match source methods by its typeName. Reading it earlier throws.
   */
  override lateinit var currentType: PaymentType

  /**
   * Null until saveActivityViewModel runs. getPaymentData and dstMethodList throw
   * IllegalStateException while it is null.
   */
  private var paymentDataItem: PayActivityPresenter.PaymentDataItem? = null

  /**
   * Storage of request base data
   */
  private lateinit var currentDstMethod: DstMethod
  /**
   * Name of the destination method to preselect. When it is null or matches no method, the first
   * destination method is used.
   */
  private var defaultDestinationAccount: String? = null
  private lateinit var currentSrcMethod: SrcMethod

  /**
   * filled in from to save view state before sending request to backend
   */
  private var tempCalculateViewState: CalculateFragmentPresenter.CalculateViewState? = null

  fun setCardScanModel(cardScanModel: ScanCardModel?) {
    this.cardScanModel = cardScanModel
  }

  /**
   * Returns the stored scan result only once: the reference is cleared and hasCardScanResult is
   * reset, so a second call returns null until setCardScanModel is called again.
   */
  override fun getCardScanModel(): ScanCardModel? {
    val cardScanModel = this.cardScanModel
    hasCardScanResult = false
    this.cardScanModel = null
    return cardScanModel
  }

  /**
   * hide() exposes only the Observable side, so callers cannot push values. Results are delivered
   * on the Android main thread.
   */
  override fun calcFragmentViewModelListener(): Observable<CalcFragmentViewModel> =
      calcModelBehavior.hide().observeOn(AndroidSchedulers.mainThread())

  /**
   * Throws NullPointerException for an id that is not in the currency table. For example, 643
   * gives "RUB", but an id with no entry fails.
   */
  override fun getCurrencyLabelById(currencyId: Int): String = paymentCurrency[currencyId]!!

  /**
   * Throws instead of returning null until payment data has been saved.
   */
  override val dstMethodList get() = paymentDataItem?.data?.paymentData?.dstMethodList
      ?: throw IllegalStateException("PayActivityPresenter.PaymentDataItem == null, initialize it")

  /**
   * Also re-emits the calculator model, so the new default is preselected at once.
   */
  override fun setDefaultDestinationAccount(defaultDestinationAccount: String) {
    this.defaultDestinationAccount = defaultDestinationAccount
    updateCalculateFragmentViewModel()
  }

  /**
   * Builds the calculator model from the saved payment data and, as a side effect, sets
   * currentDstMethod and currentSrcMethod. The destination is the method named
   * defaultDestinationAccount, otherwise the first one, and the currency label comes from its
   * first account. The source is the method whose alias equals currentType.typeName, otherwise the
   * first one. Both lists must be non-empty, and each chosen method's first account is indexed
   * directly. tempCalculateViewState, if set by an earlier validation, is passed along so the
   * screen can restore the user's input.
   */
  private fun getCalcFragmentViewModel(): CalcFragmentViewModel {
    currentDstMethod = getPaymentData()
        .dstMethodList.firstOrNull { it.name == defaultDestinationAccount } ?: getPaymentData().dstMethodList[0]
    val srcCurrencyName = getCurrencyLabelById(currentDstMethod.accounts[0].currencyId)
    currentSrcMethod = getPaymentData().srcMethodList.firstOrNull { it.alias == currentType.typeName } ?: getPaymentData().srcMethodList[0]
    // Each source currency id is looked up in the currency table; an unknown id throws.
    val sourceCurrencies = currentSrcMethod.currencyIds.map { paymentCurrency[it.toInt()]!! }
    // One spinner item per destination method. It uses the first account's display name, or an
    // empty string when the method has no accounts.
    val dstSpinnerList = getPaymentData().dstMethodList.map { method ->
      val dstSpinnerItem = DstSpinnerItem(
          method.frontName,
          method.name,
          method.accounts.getOrNull(0)?.typeDisplayName ?: "",
          method.balance,
          false
      )

      dstSpinnerItem
    }

    val hintDestination = currentSrcMethod.description ?: ""
    val hintSource = currentSrcMethod.comment

    return CalcFragmentViewModel(
        sourceCurrencies,
        dstSpinnerList,
        hintDestination,
        hintSource,
        srcCurrencyName,
        tempCalculateViewState,
        currentDstMethod.accounts[0].currencyId.toString(),
        currentDstMethod.name
    )
  }

  /**
   * Stores the payment data, builds the type list and sets currentType to its first entry.
   * getSourceTypesList always ends with OTHER, so currentType is OTHER only when no source alias
   * matches an earlier type. In that case no calculator model is emitted; otherwise both the
   * activity model and the calculator model are pushed.
   */
  override fun saveActivityViewModel(paymentDataItem: PayActivityPresenter.PaymentDataItem) {
    this.paymentDataItem = paymentDataItem
    val typesList = getSourceTypesList(paymentDataItem)
    val model = ActivityViewModel(typesList, getPaymentData())
    currentType = model.types[0]
    if (currentType == PaymentType.OTHER) {
      hasActivityViewModel = true
      activityViewModel = model
      activityModelBehavior.onNext(model)
    } else {
      // Built before any state is published. If it throws, hasActivityViewModel keeps its old
      // value and nothing is emitted.
      val calcFragmentViewModel = getCalcFragmentViewModel()
      hasActivityViewModel = true
      activityViewModel = model
      activityModelBehavior.onNext(model)
      calcModelBehavior.onNext(calcFragmentViewModel)
    }
  }

  /**
   * Throws UninitializedPropertyAccessException before saveActivityViewModel has run;
   * hasActivityViewModel tells whether the call is possible.
   */
  override fun getActivityViewModel(): ActivityViewModel {
    return activityViewModel
  }

  override fun activityViewModelListener(): Observable<ActivityViewModel> =
      activityModelBehavior.hide().observeOn(AndroidSchedulers.mainThread())

  /**
   * Finds the source method whose alias equals currentType.typeName and, within it, the
   * destination method named in the view state, then fills the request from their first accounts.
   * Throws NoSuchElementException when no source matches, or when the matching source has no
   * destination with that name.
   */
  override fun getCalcRequest(calculateViewState: CalculateFragmentPresenter.CalculateViewState): CalcRequest {
    getPaymentData().apply {
      for (src in srcMethodList) {
        if (currentType.typeName == src.alias) {
          val srcAccType = src.accounts.getOrNull(0)?.type ?: ""
          for (dst in dstMethodList) {
            if (calculateViewState.dstMethodName == dst.name) {
              // Reverse lookup in the currency table. With srcCurrencyName "USD", indexOfValue
              // gives that entry's index and keyAt turns it back into the id 840.
              val srcCurrencyId = paymentCurrency.keyAt(paymentCurrency.indexOfValue(calculateViewState.srcCurrencyName)).toString()
              val methodId = src.id.toString()
              val dstAccType = dst.accounts[0].type
              val dstAccNumber = dst.accounts[0].number ?: ""
              val dstAccCurrId = dst.accounts[0].currencyId.toString()
              val dstAccDataMethodId = dst.accounts[0].data?.methodId.toString()
              // Only the amount of the field the user last edited is sent. With activeField
              // DESTINATION and dstValue "100", amount is "100" and srcValue is ignored.
              val amount = when (calculateViewState.activeField) {
                CalculateFragmentPresenter.ActiveField.SOURCE -> calculateViewState.srcValue
                CalculateFragmentPresenter.ActiveField.DESTINATION -> calculateViewState.dstValue
              }

              return CalcRequest(
                  transferType = DEPOSIT,
                  paymentToken = paymentToken,
                  srcAccType = srcAccType,
                  srcAccNumber = "",
                  srcAccCurrencyId = srcCurrencyId,
                  srcAccTypeDisplayName = "",
                  srcAccDataMethodId = methodId,
                  dstAccType = dstAccType,
                  dstAccNumber = dstAccNumber,
                  dstAccCurrencyId = dstAccCurrId,
                  dstAccTypeDisplayName = "",
                  dstAccDataMethodId = dstAccDataMethodId,
                  // choose amount by active field (field where changes made)
                  amount = amount
              )
            }
          }
          throw NoSuchElementException("Collection contains no element matching the predicate.")
        }
      }
    }
    throw NoSuchElementException("Collection contains no element matching the predicate.")
  }

  /**
   * Set only by getValidationRequest. getOrderRequest, getCardsListFragmentViewModel and
   * getDocUploadViewModel's order branch throw UninitializedPropertyAccessException if validation
   * has not run.
   */
  private lateinit var validatedRequest: ValidationRequest

  /**
   * Uses the same matching as getCalcRequest but sends both amounts, normalised, and keeps the
   * result in validatedRequest. The view state is saved first, so a later calculator model shows
   * the same input even if building the request then throws.
   */
  override fun getValidationRequest(calculateViewState: CalculateFragmentPresenter.CalculateViewState): ValidationRequest {
    tempCalculateViewState = calculateViewState
    getPaymentData().apply {
      for (src in srcMethodList) {
        if (currentType.typeName == src.alias) {
          val srcAccType = src.accounts.getOrNull(0)?.type ?: ""
          for (dst in dstMethodList) {
            if (calculateViewState.dstMethodName == dst.name) {
              val srcCurrencyId = paymentCurrency.keyAt(paymentCurrency.indexOfValue(calculateViewState.srcCurrencyName)).toString()
              val methodId = src.id
              val dstAccType = dst.accounts[0].type
              val dstAccNumber = dst.accounts[0].number ?: ""
              val dstAccCurrId = dst.accounts[0].currencyId.toString()
              val dstAccDataMethodId = dst.accounts[0].data?.methodId.toString()
              // Normalises a typed amount: trims it, applies replaceSpaces, turns commas into
              // dots, then keeps only the last dot as the decimal separator. For example,
              // "1.234,5" becomes "1.234.5"; the part before the last dot, "1.234", loses its dot,
              // giving "1234.5". "100" has no dot and stays "100".
              fun String.prepareAmount() = this.trim()
                  .replaceSpaces()
                  .replace(",", ".")
                  .let { str -> str.replaceBeforeLast(".", str.substringBeforeLast(".").replace(".", "")) }

              validatedRequest = ValidationRequest(
                  transferType = DEPOSIT,
                  paymentToken = paymentToken,
                  srcAccType = srcAccType,
                  srcAccNumber = "",
                  srcAccCurrencyId = srcCurrencyId,
                  srcAccTypeDisplayName = "",
                  srcAccDataMethodId = methodId,
                  dstAccType = dstAccType,
                  dstAccNumber = dstAccNumber,
                  dstAccCurrencyId = dstAccCurrId,
                  dstAccTypeDisplayName = "",
                  dstAccDataMethodId = dstAccDataMethodId,
                  srcAmount = calculateViewState.srcValue.prepareAmount(),
                  dstAmount = calculateViewState.dstValue.prepareAmount()
              )
              return validatedRequest
            }
          }
          throw NoSuchElementException("Collection contains no element matching the predicate.")
        }
      }
    }
    throw NoSuchElementException("Collection contains no element matching the predicate.")
  }

  /**
   * Copies the stored validation request and adds the selected card id as the source system
   * account number, so the order carries exactly the validated amounts.
   */
  override fun getOrderRequest(cardId: String) = OrderRequest(
      transferType = validatedRequest.transferType,
      paymentToken = validatedRequest.paymentToken,
      srcAccType = validatedRequest.srcAccType,
      srcAccNumber = validatedRequest.srcAccNumber,
      srcAccCurrencyId = validatedRequest.srcAccCurrencyId,
      srcAccTypeDisplayName = validatedRequest.srcAccTypeDisplayName,
      srcAccDataMethodId = validatedRequest.srcAccDataMethodId,
      srcAccDataSystemAccNumber = cardId,
      dstAccType = validatedRequest.dstAccType,
      dstAccNumber = validatedRequest.dstAccNumber,
      dstAccCurrencyId = validatedRequest.dstAccCurrencyId,
      dstAccTypeDisplayName = validatedRequest.dstAccTypeDisplayName,
      dstAccDataMethodId = validatedRequest.dstAccDataMethodId,
      srcAmount = validatedRequest.srcAmount,
      dstAmount = validatedRequest.dstAmount
  )

  /**
   * Payment data of the saved [PayActivityPresenter.PaymentDataItem]
   */
  private fun getPaymentData() = paymentDataItem?.data?.paymentData
      ?: throw IllegalStateException("PayActivityPresenter.getPaymentData() == null, initialize it")

  /**
   * Goes through PaymentType.values() in declaration order and adds each type that some source
   * method alias matches, then appends OTHER.
   */
  private fun getSourceTypesList(paymentData: PayActivityPresenter.PaymentDataItem): ArrayList<PaymentType> {
    val list = ArrayList<PaymentType>()
    PaymentType.values().forEach { paymentType ->
      paymentData.data.paymentData.srcMethodList.firstOrNull { it.alias == paymentType.typeName }
          ?.let {
            list.add(paymentType)
          }
    }
    // Appended without a check, so the list is never empty and types[0] always exists. If OTHER's
    // typeName also matches a source alias, OTHER appears twice.
    list.add(PaymentType.OTHER)
    Log.d(this, list)
    return list
  }

  /**
   * Builds the add-card payload as one semicolon-separated key=value string. Characters 0–1 of the
   * card date become EMonth and characters 2–3 become EYear, so a date shorter than four
   * characters throws StringIndexOutOfBoundsException. Throws IllegalStateException when no
   * account is stored under Key.ACCOUNT, whose clientId fills vWUserLgn.
   */
  override fun addNewCardRequest(cardState: AddCardFragmentPresenter.NewCardState, cardSettings: CardSettings): AddNewCardRequest {
    val request = AddNewCardRequest()
    val data = pref.restore(Key.ACCOUNT, ClientData::class.java) ?: throw IllegalStateException("Not found account object")
    request.apply {
      VWID = PayModelManagerImpl.VWID
      DATA = "CardHolder=${cardState.userName};" +
          "CardNumber=${cardState.cardNumber};" +
          "EMonth=${cardState.date.substring(0, 2)};" +
          "vWUserLgn=${data.clientId};" +
          "VWUserPsw=${cardSettings.password};" +
          "EYear=${cardState.date.substring(2, 4)};" +
          "SecureCode=${cardState.code}"
    }
    return request
  }

  /**
   * Wraps the JSON result with the current type name and the payment token of the saved payment
   * data.
   */
  override fun createTransferRequest(jsonStrResult: String): TransferRequest {
    return TransferRequest(currentType.typeName, getPaymentData().paymentToken, jsonStrResult)
  }

  /**
   * Throws IllegalStateException for a null or empty id.
   */
  override fun saveGooglePayTransferId(transferId: String?) {
    if (transferId.isNullOrEmpty()) {
      throw IllegalStateException("transferId must not be empty")
    }
  }

  private var cardsList = listOf<Card>()

  override fun saveCardsList(data: List<Card>) {
    cardsList = data
  }

  /**
   * Re-emits the calculator model first. It then finds the destination method whose first account
   * number equals the validated destination number and shows both validated amounts with their
   * currency labels, such as "100 USD". Throws NoSuchElementException when no destination matches.
   */
  override fun getCardsListFragmentViewModel(): CardsListViewModel {
    updateCalculateFragmentViewModel()
    getPaymentData().apply {
      for (dst in dstMethodList) {
        if (validatedRequest.dstAccNumber == dst.accounts[0].number) {
          val fields = CardsListFields(
              accName = "${dst.frontName} ${dst.name}",
              accBalance = dst.balance,
              sumSrc = "${validatedRequest.srcAmount} ${getCurrencyLabelById(validatedRequest.srcAccCurrencyId.toInt())}",
              sumDst = "${validatedRequest.dstAmount} ${getCurrencyLabelById(validatedRequest.dstAccCurrencyId.toInt())}"
          )
          return CardsListViewModel(cardsList, fields, listState)
        }
      }
    }
    throw NoSuchElementException("Collection contains no element matching the predicate.")
  }

  /**
   * Emits a fresh calculator model only when payment data has been saved and at least one of its
   * method lists is non-empty; otherwise it does nothing.
   */
  override fun updateCalculateFragmentViewModel() {
    if (paymentDataItem?.data?.paymentData?.dstMethodList?.isNotEmpty() == true ||
        paymentDataItem?.data?.paymentData?.srcMethodList?.isNotEmpty() == true) {
      val calcFragmentViewModel = getCalcFragmentViewModel()
      calcModelBehavior.onNext(calcFragmentViewModel)
    }
  }

  /**
   * Last order response. getDocUploadViewModel uses it when no history item is being shown.
   */
  private var orderData: Data? = null

  override fun saveOrderResponse(data: Data) {
    orderData = data
  }

  private var docUploadViewModel: DocUploadViewModel? = null
  private var historyOrderViewModel: HistoryOrderViewModel? = null
  /**
   * True between saveTmpHistoryOrder and releaseDocUploadingModel. It decides which source
   * getDocUploadViewModel builds from.
   */
  private var historyOrderIsShow = false

  /**
   * Returns the cached model if there is one; otherwise it builds and caches a new one. In history
   * mode the model comes from the saved history item, and IllegalStateException is thrown when
   * there is none. In order mode it comes from orderData and the validated request, and the result
   * is null when no order response was saved.
   */
  override fun getDocUploadViewModel(): DocUploadViewModel? {
    Log.d(this, "getDocUploadViewModel")
    return if (historyOrderIsShow) {
      docUploadViewModel ?: historyOrderViewModel?.item?.let {
        DocUploadViewModel(it.orderNumber, it.amount, it.currencyLabel, it.status, it.transferType).apply {
          docUploadViewModel = this
        }
      } ?: throw IllegalStateException("History item is null")

    } else {
      docUploadViewModel ?: orderData?.let {
        val orderId: String = orderData?.serverFields?.fields?.paymentId.toString()
        val currencyLabel = paymentCurrency[validatedRequest.srcAccCurrencyId.toInt()]!!
        // A source amount that does not parse as a double is shown as 0.0.
        DocUploadViewModel(
            orderId,
            try { validatedRequest.srcAmount.toDouble() } catch (ex: Exception) { 0.0 },
            currencyLabel.asCurrencyLabel(),
            HistoryStatus.CREATED,
            DEPOSIT
        ).apply {
          docUploadViewModel = this
        }
      }
    }
  }

  /**
   * Defaults to a deposit model. It is replaced through initWebViewModel and reset after each
   * launch in initAndStartWebView.
   */
  override var webViewModel: WebViewModel = WebViewModel(WebViewActivity.WebViewType.DEPOSIT, Pair(0, 0))
    private set

  override fun initWebViewModel(value: WebViewModel) {
    webViewModel = value
  }

  /**
   * Switches getDocUploadViewModel to history mode. A doc upload model that is already cached
   * still takes precedence until releaseDocUploadingModel clears it.
   */
  override fun saveTmpHistoryOrder(item: HistoryItem, coordinate: Pair<Int, Int>) {
    historyOrderIsShow = true
    historyOrderViewModel = HistoryOrderViewModel(item, coordinate)
  }

  /**
   * Page size is fixed at 10 items per request.
   */
  override fun getHistoryRequest(pageNumber: Int, accNumber: String) = HistoryRequest(pageNumber, 10, accNumber)

  /**
   * Maps each history entry to a view item. The status is upper-cased and matched to HistoryStatus
   * by name, so an unknown status throws IllegalArgumentException. An amount that is not a number
   * throws NumberFormatException. The creation date is reparsed from "yyyy-MM-dd HH:mm:ss" to
   * "dd.MM.yyyy, HH:mm".
   */
  override fun getHistoryViewModel(response: HistoryList) = HistoryViewModel(ArrayList(response.items.map { item ->
    HistoryItem(
        accType = item.dstName,
        status = HistoryStatus.valueOf(item.status.uppercase()),
        dateModified = getHistoryDate(item.dateCreate),
        amount = item.amount.toDouble(),
        currencyLabel = item.currencyCode.asCurrencyLabel(),
        orderNumber = item.id.toString(),
        transferType = item.transferType
    )
  }))

  /**
   * Initialised during construction, like every property initializer, so it is ready before any
   * method call.
   */
  private val paymentCurrency = initCurrencyArray()

  /**
   * Wraps the string as a CurrencyLabel whose label is the string itself.
   */
  private fun String.asCurrencyLabel(): CurrencyTextView.CurrencyLabel {
    val currencySymbol = this
    return object :
        CurrencyTextView.CurrencyLabel {
      override val label = currencySymbol
    }
  }

  /**
   * Formats with the default locale's currency format, with the symbol blanked and no fraction
   * digits, so the value is rounded to a whole number. Grouping and spacing follow the locale.
   */
  private fun currencyFormat(number: Double): String {
    return (NumberFormat.getCurrencyInstance() as DecimalFormat).apply {
      decimalFormatSymbols = decimalFormatSymbols.also {
        it.currencySymbol = ""
      }
      maximumFractionDigits = 0 // without sign after decimal point
      minimumFractionDigits = 0 // without sign after decimal point
    }.format(number)
  }

  /**
   * Parses in the US locale so the result does not depend on device settings. A string that does
   * not match the pattern makes parse throw ParseException.
   */
  private fun getHistoryDate(date: String): String {
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        .parse(date)
        .let {
          SimpleDateFormat("dd.MM.yyyy, HH:mm", Locale.US).format(it)
        }
  }

  /**
   * Clears the cached doc upload model and leaves history mode, so the next getDocUploadViewModel
   * call builds from the current order or history item again.
   */
  override fun releaseDocUploadingModel() {
    docUploadViewModel = null
    historyOrderIsShow = false
    historyOrderViewModel = null
  }

  /**
   * Builds the login URL from the locale's base address, the token and the installation id. It
   * adds a success address carrying the lowercased web view type, plus the account, payment system
   * and amount of the current webViewModel.
   */
  override fun getWebViewUrl(token: String): String {
    val locale = appConfig.localeApp
    return "${WebViewUrlHelper.getUrlByLocale(locale)}/token_login/?authToken=$token" +
        "&appinstallationid=${appConfig.appInstallationId}" +
        "&successUrl=${WebViewUrlHelper.getMyUrlByLocale(locale)}/payments/transfers/?transfer_type=${webViewModel.type.name.lowercase()}" +
        "&account=${webViewModel.accountId}&payment_system=${webViewModel.paymentSystem}&amount=${webViewModel.amount}".apply {
          when (webViewModel.type.name.lowercase()) {
            DEPOSIT -> TrackerEvent(PaymentEvent.KEY, PaymentEvent.SCREEN).withValues(PaymentParams.SCREEN_NAME, ScreenName.DEPOSIT)
            "internal" -> TrackerEvent(PaymentEvent.KEY, PaymentEvent.SCREEN).withValues(PaymentParams.SCREEN_NAME, ScreenName.TRANSFER)
            "withdrawal" -> TrackerEvent(PaymentEvent.KEY, PaymentEvent.SCREEN).withValues(PaymentParams.SCREEN_NAME, ScreenName.WITHDRAWAL)
          }
        }
  }

  /**
   * Starts as FIRST_START and is passed into every cards list model built by
   * getCardsListFragmentViewModel.
   */
  private var listState: CardListState = CardListState.FIRST_START

  override fun getCardListState() = listState

  override fun changeState(state: CardListState) {
    this.listState = state
  }

  /**
   * Launches the web view with the current URL path and the type name as extras.
   * FLAG_ACTIVITY_NEW_TASK is set because the context may not be an Activity. The web view model
   * is reset only afterwards, so the extra carries the path that was set before the call.
   */
  override fun initAndStartWebView(context: Context, type: WebViewActivity.WebViewType) {
    context.apply {
      Intent(this, WebViewActivity::class.java).apply {
        putExtra(PayActivity.WEB_VIEW_URL_PATH, webViewModel.webViewURLPath)
        putExtra(PayActivity.TRANSFER_TYPE, type.name)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        safeStartActivity(this)
      }
    }
    initWebViewModel(WebViewModel(type, 0 to 0))
  }

  /**
   * Gives the same read-only, main-thread view as the other listeners, and the subject replays its
   * latest scan result to new subscribers.
   */
  override fun getScanResultListener(): Observable<ScanCardModel> = scanCardResult.hide().observeOn(AndroidSchedulers.mainThread())

  /**
   * Id-to-label table used in both directions: labels by id directly, and ids by label through
   * indexOfValue and keyAt.
   */
  private fun initCurrencyArray(): SparseArrayCompat<String> {
    return SparseArrayCompat<String>().apply {
      append(643, "RUB")
      append(840, "USD")
      append(978, "EUR")
      append(10959, "GLD")
      append(10840, "USC")
      append(10978, "EUC")
    }
  }
}
