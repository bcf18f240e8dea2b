/*
 * Drives an add-card form: it watches four text-field streams, records what it learns in one
 * shared NewCardState, and submits the card when Continue is pressed. attachView must come first
 * so the view exists, then initFields subscribes each field. btnContinueClicked checks the
 * collected flags and calls initRequest, which fetches card settings, builds and posts the new
 * card, and reports back to the view or the activity presenter. Server error codes can clear
 * validity flags in the same state. detachView disposes every subscription and drops the view.
 */
package ru.alrevo.payment.fragment

import android.content.Context

import com.jakewharton.rxbinding2.InitialValueObservable

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import ru.alrevo.accountComponent.R
import ru.alrevo.common.log.Log
import ru.alrevo.payment.common.CreditCardUtils
import ru.alrevo.payment.common.replaceSpaces
import ru.alrevo.payment.model.IPayModelManager
import ru.alrevo.payment.model.view_model.CardListState
import ru.alrevo.payment.mvp.IAddCardFragment
import ru.alrevo.payment.mvp.IAddCardFragmentPresenter
import ru.alrevo.payment.mvp.activity.IPayActivityPresenter
import ru.alrevo.payment.network.manager.IPaymentNetworkManager

class AddCardFragmentPresenter(
    private val context: Context,
    private val networkManager: IPaymentNetworkManager,
    private val payModelManager: IPayModelManager,
    private val payActivityPresenter: IPayActivityPresenter
) : IAddCardFragmentPresenter {

    private var view: IAddCardFragment? = null

    /**
     * Each Disposable starts already disposed, so detachView can dispose all of them even if
     * initFields or initRequest never ran.
     */
    private var cardTypeDisposable: Disposable = Disposables.disposed()
    private var cardValidationDisposable: Disposable = Disposables.disposed()
    private var dateValidationDisposable: Disposable = Disposables.disposed()
    private var cvvCodeValidationDisposable: Disposable = Disposables.disposed()
    private var usernameValidationDisposable: Disposable = Disposables.disposed()
    private var scanListenerDisposable: Disposable = Disposables.disposed()
    private var request: Disposable = Disposables.disposed()

    /**
     * One mutable record is written by every validation pipeline and by getPaytureStringError, and
     * is read by btnContinueClicked and by the request builder.
     */
    private val cardState: NewCardState = NewCardState()

    override fun attachView(view: IAddCardFragment, params: Map<String, Any>) {
        this.view = view
        payModelManager.updateCalculateFragmentViewModel()
        initScanCardListener()
    }

    private fun initScanCardListener() {
        // When a scan result is flagged, its model must be present; otherwise attachView throws
        // IllegalStateException.
        if (payModelManager.hasCardScanResult) {
            view?.applyScanResult(payModelManager.getCardScanModel()
                ?: throw IllegalStateException("cardScanModel == null"))
        }
    }

    override fun detachView() {
        cardTypeDisposable.dispose()
        cardValidationDisposable.dispose()
        dateValidationDisposable.dispose()
        cvvCodeValidationDisposable.dispose()
        usernameValidationDisposable.dispose()
        scanListenerDisposable.dispose()
        request.dispose()
        // Callbacks reach the view through view?, so any emission after this point does nothing.
        view = null
    }

    override fun initFields(
        cardNumber: InitialValueObservable<CharSequence>,
        cardDate: InitialValueObservable<CharSequence>,
        cardUserName: InitialValueObservable<CharSequence>,
        cardCvvCode: InitialValueObservable<CharSequence>
    ) {
        // Both checkCardType and validationCard subscribe to the same card-number observable, and
        // each receives the current value separately.
        checkCardType(cardNumber)
        validationCard(cardNumber)
        validationDate(cardDate)
        validationCode(cardCvvCode)
        validationUserName(cardUserName)
    }

    private fun validationUserName(cardUserName: InitialValueObservable<CharSequence>) {
        // skipInitialValue means text already in the field is not checked until it is edited, so a
        // prefilled name stays invalid.
        usernameValidationDisposable = cardUserName
            .skipInitialValue()
            .map {
                // The flag is cleared on every change before filtering, so shortening "Ivan" to
                // "Iva" marks the name invalid even though nothing reaches subscribe; the view
                // only ever receives true here.
                cardState.nameIsValid = false
                it.toString().replaceSpaces()
            }
            .filter { it.length >= 4 }
            .retry()
            .subscribe({
                view?.userNameValidation(true)
                cardState.nameIsValid = true
                cardState.userName = it
            }, {
                Log.d(this, it)
            })
    }


    private fun validationCode(cardCvvCode: InitialValueObservable<CharSequence>) {
        cvvCodeValidationDisposable = cardCvvCode
            .skipInitialValue()
            .map {
                // The same reset-then-filter pattern applies: fewer than 3 characters leaves the
                // CVV invalid without calling the view.
                cardState.codeIsValid = false
                it.toString().replaceSpaces()
            }
            .filter { it.length >= 3 }
            .retry()
            .subscribe({
                view?.cvvCodeValidation(true)
                cardState.codeIsValid = true
                cardState.code = it
            }, {
                Log.d(this, it)
            })
    }

    private fun validationDate(cardDate: InitialValueObservable<CharSequence>) {
        dateValidationDisposable = cardDate
            .skipInitialValue()
            .map {
                // The date passes the filter only at exactly 4 characters, for example "1226"; 3
                // or 5 characters leave it invalid.
                cardState.dateIsValid = false
                it.toString().replaceSpaces()
            }
            .filter { it.length == 4 }
            .map {
                // The date is stored before it is checked, so an invalid date is still kept in
                // cardState.
                cardState.date = it
                CreditCardUtils.isValidDate(it)
            }
            .retry()
            .subscribe({
                view?.dateValidation(it)
                cardState.dateIsValid = it
            }, {
                Log.d(this, it)
            })
    }

    private fun validationCard(cardNumber: InitialValueObservable<CharSequence>) {
        // There is no skipInitialValue, so a number already in the field, such as one from a scan,
        // is validated right away.
        cardValidationDisposable = cardNumber
            .map {
                cardState.numberIsValid = false
                it.toString().replaceSpaces()
            }
            .filter { it.length >= 16 }
            .map {
                // The number is stored whether or not the Luhn check passes, and the view receives
                // both true and false results.
                cardState.cardNumber = it
                CreditCardUtils.checkLuhn(it)
            }
            .subscribe({
                view?.cardNumberValidation(it)
                cardState.numberIsValid = it
            }, {
                Log.d(this, it)
            })
    }

    private fun checkCardType(cardNumber: InitialValueObservable<CharSequence>) {
        // The card type is reported once the number has at least 3 characters.
        cardTypeDisposable = cardNumber
            .map { it.toString().replaceSpaces() }
            .filter { it.length > 2 }
            .map { CreditCardUtils.getCardType(it) }
            .subscribe({
                view?.setCardType(it)
            }, {
                Log.d(this, it)
            })
    }

    override fun btnContinueClicked() {
        // The form counts as valid only when all four flags are true; the stored strings
        // themselves are not re-checked.
        if (cardState.formIsValid()) {
            // A number starting with "4" shows an alert instead of sending the request;
            // initRequest is not called on that path.
            if (cardState.cardNumber.startsWith("4", true)) {
                view?.showVisaAlert()
            } else {
                initRequest()
            }
        } else {
            // The whole state is passed so the view can mark each field whose flag is false.
            view?.showError(cardState)
        }
    }

    override fun initRequest() {
        view?.showProgress()
        // The settings response and cardState are combined by payModelManager into the add-card
        // request, which is then sent. Network work runs on the io scheduler and results arrive on
        // the main thread.
        request = networkManager.getCardSettings()
            .map { payModelManager.addNewCardRequest(cardState, it) }
            .flatMap { networkManager.addNewCard(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                // On success the progress indicator is not hidden here; the list state changes and
                // the activity presenter takes over.
                if (it.success) {
                    payModelManager.changeState(CardListState.NEW_CARD_ADDED)
                    payActivityPresenter.addingNewCardSuccess()
                } else if (!it.errCode.isBlank()) {
                    view?.hideProgress()
                    // The error code is mapped before showError, so flags cleared by
                    // getPaytureStringError (for example the CVV flag on WRONG_CVV) are already
                    // false when the view marks the fields.
                    view?.showPaytureError(getPaytureStringError(it.errCode))
                    view?.showError(cardState)
                } else {
                    view?.hideProgress()
                    view?.showPaytureError(context.resources.getString(R.string.alrevo_sdk_server_error_descr))
                }

                Log.d(this, "msg:: $it")
            }, {
                // A timeout is detected only by the error message containing
                // "SocketTimeoutException"; any other failure just hides progress and is logged.
                if ((it.message ?: "").contains("SocketTimeoutException")) {
                    view?.showPaytureError(getPaytureStringError("TIMEOUT"))
                }
                view?.hideProgress()
                Log.d(this, "btnContinueClicked error:: $it")
            })
    }

    override fun scanCardClick() {
        payActivityPresenter.scanCard()
    }

    // Unknown error codes are returned unchanged
    private fun getPaytureStringError(errCode: String): String {
        return try {
            // valueOf needs an exact, case-sensitive enum name: "WRONG_PAN" selects its branch,
            // while "wrong_pan" throws IllegalArgumentException.
            when (PaytureErrorCode.valueOf(errCode)) {
                PaytureErrorCode.WRONG_CARD_INFO -> context.resources.getString(R.string.payment_method_bank_card_payture_error_wrongCardInfo)
                PaytureErrorCode.WRONG_CVV -> {
                    // Clearing the flag makes formIsValid return false until the CVV field emits a
                    // valid value again.
                    cardState.codeIsValid = false
                    context.resources.getString(R.string.payment_method_bank_card_payture_error_wrongCvv)
                }
                PaytureErrorCode.WRONG_EXPIRE_DATE -> {
                    cardState.dateIsValid = false
                    context.resources.getString(R.string.payment_method_bank_card_payture_error_wrongExpireDate)
                }
                PaytureErrorCode.WRONG_PAN -> {
                    cardState.numberIsValid = false
                    context.resources.getString(R.string.payment_method_bank_card_payture_error_wrongPan)
                }
                PaytureErrorCode.DUPLICATE_CARD -> context.resources.getString(R.string.payment_method_bank_card_payture_error_duplicateCard)
                PaytureErrorCode.TIMEOUT -> context.resources.getString(R.string.alrevo_sdk_server_error_descr)
            }
        } catch (e: IllegalArgumentException) {
            errCode
        }
    }

    /**
     * Holds four validity flags and the last accepted value of each field; every value starts
     * empty and every flag starts false.
     */
    class NewCardState(
        var numberIsValid: Boolean = false,
        var nameIsValid: Boolean = false,
        var dateIsValid: Boolean = false,
        var codeIsValid: Boolean = false,
        var cardNumber: String = "",
        var userName: String = "",
        var date: String = "",
        var code: String = ""
    ) {
        fun formIsValid(): Boolean = numberIsValid && nameIsValid && dateIsValid && codeIsValid
    }

    /**
     * These names are matched against server error codes through valueOf; TIMEOUT is also passed
     * locally when a socket timeout is detected.
     */
    enum class PaytureErrorCode {
        WRONG_CARD_INFO,
        WRONG_CVV,
        WRONG_EXPIRE_DATE,
        WRONG_PAN,
        DUPLICATE_CARD,
        TIMEOUT
    }
}
