/*
 * Declares the contract for payment state shared by the payment screens. It offers accessors for
 * screen view models, mutable flags and the current payment type. It also offers RxJava
 * Observables for activity, calculation and card-scan updates, plus builders that turn presenter
 * view state into network request objects. Only signatures are given, so how state is kept and
 * when the streams emit depends on the implementation.
 */
package ru.alrevo.payment.model

import android.content.Context

import io.reactivex.Observable

import ru.alrevo.payment.activity.main.PayActivityPresenter
import ru.alrevo.payment.activity.webview.WebViewActivity
import ru.alrevo.payment.fragment.AddCardFragmentPresenter
import ru.alrevo.payment.fragment.CalculateFragmentPresenter
import ru.alrevo.payment.model.network.request.AddNewCardRequest
import ru.alrevo.payment.model.network.request.CalcRequest
import ru.alrevo.payment.model.network.request.HistoryRequest
import ru.alrevo.payment.model.network.request.OrderRequest
import ru.alrevo.payment.model.network.request.TransferRequest
import ru.alrevo.payment.model.network.request.ValidationRequest
import ru.alrevo.payment.model.network.response.DstMethod
import ru.alrevo.payment.model.network.response.card.Card
import ru.alrevo.payment.model.network.response.card.CardSettings
import ru.alrevo.payment.model.network.response.eCommOrder.Data
import ru.alrevo.payment.model.network.response.history.HistoryList
import ru.alrevo.payment.model.view_model.ActivityViewModel
import ru.alrevo.payment.model.view_model.CalcFragmentViewModel
import ru.alrevo.payment.model.view_model.CardListState
import ru.alrevo.payment.model.view_model.CardsListViewModel
import ru.alrevo.payment.model.view_model.DocUploadViewModel
import ru.alrevo.payment.model.view_model.HistoryItem
import ru.alrevo.payment.model.view_model.HistoryViewModel
import ru.alrevo.payment.model.view_model.PaymentType
import ru.alrevo.payment.model.view_model.ScanCardModel
import ru.alrevo.payment.model.view_model.WebViewModel

interface IPayModelManager {

    fun getActivityViewModel(): ActivityViewModel

    val dstMethodList: List<DstMethod>

    fun getCardListState(): CardListState

    /**
     * Nullable, so callers must cope with no upload model being available.
     */
    fun getDocUploadViewModel(): DocUploadViewModel?

    fun getScanResultListener(): Observable<ScanCardModel>

    /**
     * Callers subscribe to the returned Observables and are responsible for disposing those
     * subscriptions.
     */
    fun activityViewModelListener(): Observable<ActivityViewModel>

    fun calcFragmentViewModelListener(): Observable<CalcFragmentViewModel>

    fun getCardsListFragmentViewModel(): CardsListViewModel

    /**
     * Nullable single scan result. It sits beside the getScanResultListener stream and the
     * hasCardScanResult flag.
     */
    fun getCardScanModel(): ScanCardModel?

    val webViewModel: WebViewModel

    /**
     * Mutable flags that any holder of this interface can both set and read.
     */
    var hasActivityViewModel: Boolean

    var hasCardScanResult: Boolean

    var currentType: PaymentType

    fun setDefaultDestinationAccount(defaultDestinationAccount: String)

    fun saveOrderResponse(data: Data)

    fun saveCardsList(data: List<Card>)

    fun changeState(state: CardListState)

    /**
     * Builds the calculation request from the calculate screen's view state. getValidationRequest
     * takes the same state type but returns a ValidationRequest.
     */
    fun getCalcRequest(calculateViewState: CalculateFragmentPresenter.CalculateViewState): CalcRequest

    fun getHistoryRequest(pageNumber: Int, accNumber: String): HistoryRequest

    fun getOrderRequest(cardId: String): OrderRequest

    /**
     * Combines the entered new-card state with the card settings into a single request.
     */
    fun addNewCardRequest(cardState: AddCardFragmentPresenter.NewCardState, cardSettings: CardSettings): AddNewCardRequest

    /**
     * The web cabinet's sign-in address for the token, leading to the page of the current model.
     */
    fun getWebViewUrl(token: String): String

    fun getValidationRequest(calculateViewState: CalculateFragmentPresenter.CalculateViewState): ValidationRequest

    /**
     * Takes the result as a raw JSON string rather than a parsed object.
     */
    fun createTransferRequest(jsonStrResult: String): TransferRequest

    fun updateCalculateFragmentViewModel()

    /**
     * coordinate is a pair of Int values passed in together with the history item.
     */
    fun saveTmpHistoryOrder(item: HistoryItem, coordinate: Pair<Int, Int>)

    fun saveActivityViewModel(paymentDataItem: PayActivityPresenter.PaymentDataItem)

    fun getHistoryViewModel(response: HistoryList): HistoryViewModel

    fun initWebViewModel(value: WebViewModel)

    /**
     * Needs a Context, and the WebViewType selects which web view variant is started.
     */
    fun initAndStartWebView(context: Context, type: WebViewActivity.WebViewType)

    /**
     * The label of a known currency id.
     */
    fun getCurrencyLabelById(currencyId: Int): String

    fun releaseDocUploadingModel()

    /**
     * Accepts null as the transfer id.
     */
    fun saveGooglePayTransferId(transferId: String?)
}
