/*
 * Drives a confirmation-code screen for a money transfer: it requests a code over the chosen
 * channel, shows a countdown, collects the typed code and then creates the transfer and emits
 * where to navigate next. Protection info from the transaction repository sets the code lifetime
 * and can start the timer. receiveCode and onConfirmCLick each run one request chain that reports
 * progress and outcome through stateRelay. The screen subscribes to the exposed observables and
 * reads the is* helpers. codeSendType, codeWasSentBy and code are plain mutable fields shared
 * between these calls.
 */
package ru.alrevo.money_transaction_form.ui.confirmationcode

import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.money_transaction_form.network.response.ProtectionConfirmCodeResponse
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDetails
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransferInfo
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository
import ru.alrevo.payment.model.network.ErrorCode

/**
 * Collaborators come from the injector, and both init-time subscriptions start during
 * construction.
 */
class ConfirmationCodeViewModel @Inject constructor(
    private val transactionRepository: CurrentTransactionRepository,
    private val additionalFieldListRepository: FieldListRepository,
    private val transactionPartyRepository: TransactionPartyRepository,
    private val errorHandler: ErrorHandler,
    private val alrevoSdk: AlrevoSdk
) : ViewModel() {

    /**
     * The empty string means no countdown is running: it is the default, resetTimer writes it, and
     * isTimerActive tests for it.
     */
    private val timerRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    /**
     * Starts disabled and only onCodeTextChange changes it.
     */
    private val isConfirmButtonEnabledRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Publish relay, so a navigation event reaches only current subscribers and is not replayed to
     * one that subscribes later.
     */
    private val navDirectionsRelay = PublishRelay.create<NavDirections>()
    /**
     * Created with no initial value, so subscribers get nothing until the first request emits
     * Loading.
     */
    private val stateRelay: BehaviorRelay<ConfirmationCodeState> = BehaviorRelay.create()
    private val openRegFullEventRelay: PublishRelay<Unit> = PublishRelay.create()
    private var regFullDisposable: Disposable? = null
    private var sendCodeSubscription: Disposable? = null
    private var createTransferSubscription: Disposable? = null
    private var protectionInfoDisposable: Disposable? = null
    val protectionInfoRelay: BehaviorRelay<ConfirmationCodeUiModel> = BehaviorRelay.create()
    private var timerDisposable: Disposable? = null
    /**
     * Defaults to SMS; if set to null, receiveCode returns without sending anything.
     */
    private var codeSendType: OptionType? = OptionType.Sms
    /**
     * Set only when a send succeeds and cleared by resetTimer, so the wasSentBy helpers reflect
     * the last live delivery.
     */
    private var codeWasSentBy: OptionType? = null
    /**
     * Latest text from the input, sent as the code when the transfer is created.
     */
    private var code: String = ""

    private val defaultTimerLeftSeconds = 180
    private val plusChar = "+"
    /**
     * Lifetime reported back on a successful send; it is replaced whenever protection info
     * arrives.
     */
    private var initTime = defaultTimerLeftSeconds

    val navDirections: Observable<NavDirections> = navDirectionsRelay
    val state: Observable<ConfirmationCodeState> = stateRelay
    val timer: Observable<String> = timerRelay
    val isConfirmButtonEnabled: Observable<Boolean> = isConfirmButtonEnabledRelay
    val openRegFullEvent: Observable<Unit> = openRegFullEventRelay

    /**
     * Read from the SDK on each access, not cached.
     */
    val appConfigUserAgent: String
        get() = alrevoSdk.getAppConfig().userAgent

    init {
        setProtectionInfoSubscription()
        setRegFullRequiredSubscription()
    }

    private fun setProtectionInfoSubscription() {
        // Empty optionals are skipped; each present response updates initTime, republishes the UI
        // model and may restart the countdown.
        protectionInfoDisposable = transactionRepository
            .protectionInfo()
            .subscribe {
                it.toNullable()?.let { response ->
                    initTime = response.code?.codeLifetime?.toInt() ?: defaultTimerLeftSeconds
                    val confirmationCodeUiModel = response.mapToConfirmationCodeUiModel()
                    protectionInfoRelay.accept(confirmationCodeUiModel)
                    val remainingTime = (confirmationCodeUiModel.remainingTime ?: 0L)
                    // A missing or zero remaining time leaves any running timer alone.
                    if (remainingTime > 0) startTimer(remainingTime.toInt())
                }
            }
    }

    private fun setRegFullRequiredSubscription() {
        // Only the questionnaire error code passes; each one becomes a single event on
        // openRegFullEvent.
        regFullDisposable = errorHandler.getErrorObservable()
            .filter { it == ErrorCode.SHOW_QUESTIONNAIRE }
            .subscribe { openRegFullEventRelay.accept(Unit) }
    }

    fun receiveCode(captcha: String? = null) {
        val confirmationCodeUiModel = protectionInfoRelay.value
        // No channel selected means no request and no state change.
        val selectedType = codeSendType ?: return
        // A captcha passed by the caller overrides the captcha path from the current protection
        // info.
        val captchaDeliveryUrl = captcha ?: confirmationCodeUiModel?.captchaDeliveryPath
        val protectionPath = confirmationCodeUiModel?.codePath ?: ""
        sendCodeSubscription = transactionRepository
            .getProtectionConfirmCode(
                codeSendType = selectedType,
                captcha = captchaDeliveryUrl,
                codePath = protectionPath
            )
            .doOnSubscribe {
                // Loading is emitted as soon as the request is subscribed, before any response.
                stateRelay.accept(ConfirmationCodeState.Loading)
            }
            .flatMap { response ->
                when {
                    // Order matters: success is tested first, then captcha, then timer errors, and
                    // anything else becomes a general error.
                    isProtectionDeliverSuccess(response) -> {
                        codeWasSentBy = selectedType
                        Observable.just(ConfirmationCodeState.CodeWasSentSuccessful(timerRemainingTime = initTime))
                    }

                    // A captcha error needs a second request for fresh protection info; without a
                    // delivery path it ends as InfoPathError carrying the original error.
                    isCaptchaRequired(response) -> {
                        confirmationCodeUiModel?.deliveryProtectionPath?.let { deliveryProtectionPath ->
                            transactionRepository
                                .getProtectionInfo(deliveryProtectionPath)
                                .flatMap { info ->
                                    // The URL is built from the captcha path of the protection
                                    // info fetched here.
                                    val url = createCaptchaUrl(info.captcha?.deliveryPath)
                                    // createCaptchaUrl returns an empty string only when the
                                    // fetched info has no captcha path.
                                    if (url.isNotEmpty()) {
                                        Observable.just(ConfirmationCodeState.ShowCaptcha(captchaUrl = url))
                                    } else {
                                        Observable.just(ConfirmationCodeState.CaptchaUrlError(errorMessage = response.error))
                                    }
                                }
                        } ?: Observable.just(ConfirmationCodeState.InfoPathError(errorMessage = response.error))
                    }

                    // The remaining time comes from the response's delivery-protection timer, or 0
                    // when any link is missing.
                    isTimerError(response) -> Observable.just(
                        ConfirmationCodeState.TimerError(
                            remainingTime = getRemainingTime(
                                response
                            )
                        )
                    )

                    else -> Observable.just(ConfirmationCodeState.GeneralError(createConfirmCodeError(response.error)))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Results are delivered on the main thread because of the observeOn above.
                stateRelay.accept(it)
            }, { throwable ->
                resetTimer()
                // A failed request also stops the countdown and forgets the last delivery channel;
                // an unknown host is reported as no connection.
                val state = when (throwable) {
                    is UnknownHostException -> ConfirmationCodeState.NoConnectionError
                    else -> ConfirmationCodeState.Error(throwable.message)
                }
                stateRelay.accept(state)
            })
    }

    /**
     * A null error maps to DEFAULT; otherwise the lookup is left to ConfirmCodeError.
     */
    private fun createConfirmCodeError(errorValue: String?): ConfirmCodeError =
        errorValue?.let { error -> ConfirmCodeError.getConfirmCodeErrorByValue(error) }
            ?: ConfirmCodeError.DEFAULT

    /**
     * The comparison ignores case; a null error is compared as the text of null.
     */
    private fun isTimerError(response: ProtectionConfirmCodeResponse) =
        response.success == false && response.error.toString().equals(ConfirmCodeError.TIMER_ERROR.value, true)

    private fun getRemainingTime(response: ProtectionConfirmCodeResponse) =
        response.info?.code?.deliveryProtection?.timer?.remainingTime ?: 0

    private fun isProtectionDeliverSuccess(response: ProtectionConfirmCodeResponse) = response.success == true

    /**
     * Any of the three captcha codes counts, compared without regard to case, and only when
     * success is explicitly false.
     */
    private fun isCaptchaRequired(response: ProtectionConfirmCodeResponse) =
        response.success == false && (response.error.toString().equals(ConfirmCodeError.CAPTCHA.value, true) ||
                response.error.toString().equals(ConfirmCodeError.WRONG_CAPTCHA.value, true) ||
                response.error.toString().equals(ConfirmCodeError.CAPTCHA_ERROR.value, true))

    private fun getInfoPath(response: ProtectionConfirmCodeResponse): String? =
        response.info?.code?.deliveryProtection?.infoPath

    private fun createCaptchaUrl(confirmationCodeUiModel: String?): String {
        confirmationCodeUiModel ?: return ""

        val net = alrevoSdk.getAccountNetConfig().url
        val protocol = net.protocol
        val host = net.authority
        return "$protocol://$host$confirmationCodeUiModel"
    }

    fun onConfirmCLick() {
        // A previous transfer chain is dropped, so repeated taps do not stack requests.
        createTransferSubscription.safeDispose()
        // Nothing runs until all three streams have emitted a present value; after that, a new
        // value on any of them runs Loading and createTransfer again.
        createTransferSubscription = Observable
            .combineLatest(
                transactionPartyRepository.getCurrentAccount().filterSome(),
                transactionPartyRepository.getMethod().filterSome(),
                transactionRepository.details().filterSome(),
                Function3 { t1: TransactionParty, t2: TransactionParty, t3: TransactionDetails ->
                    Triple(t1, t2, t3)
                }
            ).doOnNext {
                stateRelay.accept(ConfirmationCodeState.Loading)
            }
            .flatMap { (accountParty, method, transactionDetails) ->
                transactionRepository.createTransfer(
                    source = method,
                    method = accountParty,
                    transaction = transactionRepository.typeSync(),
                    session = transactionRepository.sessionIdSync(),
                    fields = additionalFieldListRepository.allFieldsSync(),
                    details = transactionDetails,
                    srcAmount = transactionPartyRepository.getSrcSumSync(),
                    dstAmount = transactionPartyRepository.getDstSumSync(),
                    code = code

                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null success flag is treated as success; only an explicit false becomes
                // ErrorCreateTransfer.
                if (it.success != false) {
                    successCreateTransfer(it)
                } else {
                    stateRelay.accept(ConfirmationCodeState.ErrorCreateTransfer)
                }
            }, {
                it.message

                val state = when (it) {
                    is UnknownHostException -> ConfirmationCodeState.NoConnectionError
                    else -> ConfirmationCodeState.Error(it.message)
                }
                stateRelay.accept(state)
            })
    }

    private fun successCreateTransfer(transferInfo: TransferInfo) {
        // A non-empty error on a returned transfer is shown as a wrong code, before any status
        // check.
        if (transferInfo.error?.isNotEmpty() == true) {
            stateRelay.accept(ConfirmationCodeState.IncorrectCodeError)
            return
        }

        // Content is emitted before the status check, so a failing status is followed at once by
        // Error.
        stateRelay.accept(ConfirmationCodeState.Content)

        val redirectUrl = transferInfo.redirectUrl
        val status = transferInfo.status

        // A missing, empty or "fail" status ends the flow without navigation.
        if (status == null || status == "fail" || status.isEmpty()) {
            stateRelay.accept(ConfirmationCodeState.Error())
            return
        }

        if (redirectUrl != null && redirectUrl.isNotEmpty()) {
            // Any URL containing "http" (which includes "https") qualifies; needRedirect true
            // opens the web view, while false or null goes straight to the completed screen.
            if (redirectUrl.contains("http")
                || redirectUrl.contains("https")
            ) {
                if (transferInfo.needRedirect == true) {
                    navDirectionsRelay.accept(
                        ConfirmationCodeFragmentDirections.actionOpenWebView(
                            transferInfo
                        )
                    )
                } else {
                    navDirectionsRelay.accept(ConfirmationCodeFragmentDirections.actionOpenTransactionCompleted())
                }
            } else {
                navDirectionsRelay.accept(ConfirmationCodeFragmentDirections.actionOpenTransactionCompleted())
            }
        } else {
            // With no redirect URL, a transfer id alone is enough to count as completed.
            if (!transferInfo.transferId.isNullOrEmpty()) {
                navDirectionsRelay.accept(ConfirmationCodeFragmentDirections.actionOpenTransactionCompleted())
            } else {
                stateRelay.accept(ConfirmationCodeState.Error())
            }
        }
    }

    fun onCodeSendTypeChange(type: OptionType?) {
        codeSendType = type
    }

    fun onCodeTextChange(code: String) {
        this.code = code
        // Only exactly four characters enable confirm: "123" and "12345" disable it, "1234"
        // enables it.
        if (code.length == 4) {
            isConfirmButtonEnabledRelay.accept(true)
        } else {
            isConfirmButtonEnabledRelay.accept(false)
        }
    }

    fun startTimer(remainingTime: Int? = null) {
        // A null argument falls back to 180 seconds, not to initTime.
        val timerTime = remainingTime ?: defaultTimerLeftSeconds
        // Any running countdown is cancelled, so only one timer emits at a time.
        timerDisposable?.dispose()

        // take(timerTime + 2) emits ticks 0 to timerTime + 1. For timerTime 3 the text goes 00:03,
        // 00:02, 00:01, 00:00, and then tick 4 gives -1, which triggers resetTimer and clears the
        // text.
        timerDisposable = RxUtils.rxWrap(Observable
            .interval(1, TimeUnit.SECONDS))
            .take((timerTime + 2).toLong())
            .subscribe { tick ->
                val timeLeftSec = timerTime - tick
                val message = convertDelayMessage(timeLeftSec)
                timerRelay.accept(message)
                if (timeLeftSec < 0) {
                    resetTimer()
                }
            }
    }

    /**
     * Each pair of helpers compares the selected channel and the channel that last succeeded;
     * Custom is matched by type, not equality.
     */
    fun isSmsSelected(): Boolean = codeSendType == OptionType.Sms

    fun isCodeWasSentBySms(): Boolean = codeWasSentBy == OptionType.Sms

    fun isCallSelected(): Boolean = codeSendType == OptionType.Call

    fun isCodeWasSentByCall(): Boolean = codeWasSentBy == OptionType.Call

    fun isEmailSelected(): Boolean = codeSendType == OptionType.Email

    fun isCodeWasSentByEmail(): Boolean = codeWasSentBy == OptionType.Email

    fun isTelegramSelected(): Boolean = codeSendType == OptionType.Telegram

    fun isCodeWasSentByTelegram(): Boolean = codeWasSentBy == OptionType.Telegram

    fun isCustomTypeSelected(): Boolean = codeSendType is OptionType.Custom

    fun isCodeWasSentByCustomType(): Boolean = codeWasSentBy is OptionType.Custom

    /**
     * Returns the type text of whatever channel is selected, or an empty string when none is.
     */
    fun getSelectedCustomType(): String = codeSendType?.type ?: ""

    fun isTimerActive(): Boolean {
        // True while a countdown value is shown; resetTimer turns it false.
        return timerRelay.value.isNullOrEmpty().not()
    }

    fun createWhiteMaskPhoneNumber(isRtl: Boolean): String {
        val phone = createMaskPhoneNumber(isRtl)
        return surroundWithWhiteHtmlColor(phone)
    }

    private fun createMaskPhoneNumber(isRtl: Boolean): String {
        // Without a plus sign, substringAfter returns the whole trimmed number.
        val phoneNumber = getPhoneNumber().trim()
        // Drop everything up to and including the first plus sign
        val withoutPlus = phoneNumber.substringAfter(plusChar)
        // Replace every character except the first and the last three with *
        val starMark = "*"
        // Example: 79991234567 becomes 7*******567; numbers of four characters or fewer stay
        // unmasked.
        val withMask = withoutPlus.replace("(?<=.).(?=.{3})".toRegex(), starMark)
        // In right-to-left layouts the plus sign goes at the end, so it appears on the left when
        // the text is displayed.
        return if (isRtl) {
            "$withMask$plusChar"
        } else {
            "$plusChar$withMask"
        }
    }

    /**
     * The email is shown in full, with no masking.
     */
    fun createWhiteMaskEmail(): String {
        return surroundWithWhiteHtmlColor(provideEmail())
    }

    private fun surroundWithWhiteHtmlColor(surround: String): String {
        // Markup for HTML-rendered text; the input is inserted as is.
        return "<font color='#FFFFFF'>$surround</font>"
    }

    private fun getPhoneNumber(): String {
        // Missing client data or phone gives an empty string, which masks to a lone plus sign.
        return alrevoSdk.accountManager.provideClientData()?.mobilePhone ?: ""
    }

    private fun provideEmail(): String {
        return alrevoSdk.accountManager.provideClientData()?.email ?: ""
    }

    fun convertDelayMessage(leftSeconds: Long): String {
        // Minutes are taken within the hour, so hours are dropped: 3725 seconds gives 02:05.
        val minutes = leftSeconds % (60 * 60) / 60
        val seconds = leftSeconds % 60
        // The English locale keeps the digits in ASCII whatever the device locale is.
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
    }

    /**
     * Used on expiry, on a failed send and on clearing; it also clears the last delivery channel.
     */
    internal fun resetTimer() {
        timerDisposable?.dispose()
        timerRelay.accept("")
        codeWasSentBy = null
    }

    /**
     * Stops the countdown and disposes every subscription this model holds.
     */
    override fun onCleared() {
        super.onCleared()
        resetTimer()
        sendCodeSubscription.safeDispose()
        createTransferSubscription.safeDispose()
        protectionInfoDisposable.safeDispose()
        regFullDisposable.safeDispose()
    }
}
