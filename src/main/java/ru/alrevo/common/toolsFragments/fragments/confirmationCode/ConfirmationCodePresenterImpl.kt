/*
 * Drives a confirmation-code screen: it asks the repository for a code, shows the resend countdown
 * in milliseconds, and then submits the entered code as a leverage, account-password or
 * phone-password change. setArgData picks the operation and its data, so it must run before
 * btnChangeClicked. attachView must run before requests so that shared network errors reach the
 * view. Results go out through the optional listener. Every view call goes through a weak
 * reference, and detachView cancels all pending subscriptions.
 */
package ru.alrevo.common.toolsFragments.fragments.confirmationCode

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.toolsFragments.network.model.confirmCode.response.CodeResponse
import ru.alrevo.common.toolsFragments.repository.IToolsRepository
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.CodeReceiveMethod
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.ConfirmationCodeType
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.IConfirmationCodeData
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.LeverageData
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.PasswordData
import ru.alrevo.common.utils.rxError
import ru.alrevo.personal_account.common.network.AccountNetConfig
import ru.alrevo.personal_account.components.authorization.common.network.AuthError
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge

class ConfirmationCodePresenterImpl(
    private val repository: IToolsRepository,
    private val accountNetConfig: AccountNetConfig,
    private val checker: ErrorHandler,
    override val geeTestInteractor: GeeTestInteractor
) : IConfirmationCodePresenter {

    /**
     * A weak reference keeps the view from being held; after detach or collection every
     * mView?.get()? call does nothing.
     */
    private var mView: WeakReference<IConfirmationCodeView>? = null
    private var requestData: IConfirmationCodeData? = null
    /**
     * Default until setArgData runs; it chooses the code type requested and the change made in
     * btnChangeClicked.
     */
    private var fragmentType = ConfirmationCodeType.CHANGE_LEVERAGE
    private var receiveType = CodeReceiveMethod.SMS
    /**
     * Uses clear() rather than dispose() on detach, so the container still accepts requests after
     * a later attach.
     */
    private var compositeDisposable = CompositeDisposable()
    private var listener: ((success: Boolean) -> Unit)? = null
    /**
     * Both start out already disposed, so detachView and getCode can dispose them before any
     * request has run.
     */
    private var errorDisposable: Disposable = Disposables.disposed()
    private var codeDisposable: Disposable = Disposables.disposed()
    /**
     * Uses UTC so that a Date built from a duration formats with no local offset; 125000 ms
     * formats as "02:05".
     */
    private val dateFormat = SimpleDateFormat("mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun setReceiveMethod(type: CodeReceiveMethod) {
        receiveType = type
    }

    override fun attachView(view: IConfirmationCodeView, params: Map<String, Any>) {
        mView = WeakReference(view)
        initHttpErrorHandler()
    }

    private fun initHttpErrorHandler() {
        // Errors reported by the shared handler show their description and end any progress shown.
        errorDisposable = checker.getErrorObservable().subscribe {
            mView?.get()?.showErrorMsg(it.description)
            mView?.get()?.showProgress(false)
        }
    }

    override fun setResultListener(callBack: ((success: Boolean) -> Unit)?) {
        listener = callBack
    }

    override fun detachView() {
        mView = null
        compositeDisposable.clear()
        errorDisposable.dispose()
        // Cancels a code request that is still in flight.
        codeDisposable.safeDispose()
    }

    override fun btnReceiveClicked() {
        getCode()
    }

    private fun getCode(tok: String? = null, gt: GeeTestChallenge? = null) {
        // A new request first cancels the previous one, so repeated taps or captcha retries leave
        // only one request alive.
        codeDisposable.safeDispose()
        codeDisposable = repository
            .getCode(fragmentType, receiveType, tok, gt)
            .doOnSubscribe { mView?.get()?.showProgress(true) }
            .doOnTerminate { mView?.get()?.showProgress(false) }
            .flatMap { response ->
                if (response.success == true) {
                    // Turns the remaining seconds into milliseconds for the timer; 60 becomes
                    // 60000, and a missing timer gives 0.
                    Observable.just(response)
                        .map { body -> body.timer?.remainingTime?.toLong() ?: 0L }
                        .map { sec -> sec * 1000 }
                } else {
                    // never() emits nothing and never terminates, so doOnTerminate does not fire;
                    // handleError therefore hides progress itself where it can.
                    handleError(response)
                    Observable.never<Long>()
                }
            }
            .subscribe({
                mView?.get()?.showTimer(it)
            }, {
                rxError(it)
            })
    }

    /**
     * Retries the code request, passing the old captcha string as the token along with the new
     * challenge.
     */
    override fun captchaReceived(oldCaptcha: String?, newCaptcha: GeeTestChallenge?) {
        getCode(oldCaptcha, newCaptcha)
    }

    /**
     * Only the first matching case runs, checked in order: timer, then params, then error. A
     * response with both a timer and an error shows only the timer.
     */
    private fun handleError(response: CodeResponse) {
        when {
            response.timer != null -> {
                val remainingTime = response.timer?.remainingTime ?: 0
                mView?.get()?.showTimer(remainingTime * 1000L)
                mView?.get()?.showProgress(false)
            }
            response.params != null -> {
                // A missing leftSeconds gives 0, so the timer shows no wait.
                val leftSeconds = response.params!!.leftSeconds?.toLong() ?: 0
                mView?.get()?.showTimer(leftSeconds * 1000)
                // The message appears only when both text and error are present; otherwise only
                // the timer changes and progress stays as it was.
                if (response.text != null && response.error != null) {
                    val time = response.params!!.leftSeconds?.toLong() ?: 0
                    val timeFormatted = time * 1000
                    // {{timeout}} becomes leftSeconds as "mm:ss". For example, 125 s is 125000 ms,
                    // which shows as "02:05". Only minutes and
                    // seconds are shown, so an hour or more wraps.
                    val restrict = response.text!!.replace("{{timeout}}", getTimeFromMs(timeFormatted))
                    mView?.get()?.showErrorMsg(restrict)
                    mView?.get()?.showProgress(false)
                }
            }
            response.error != null -> {
                when {
                    // The error string is compared with both captcha codes without regard to case;
                    // a match opens the captcha page before the message shows.
                    response.error.equals(AuthError.SHOW_CAPTCHA.value, ignoreCase = true)
                            || response.error.equals(
                        AuthError.CAPTCHA_VALIDATION_FAILED.value,
                        ignoreCase = true
                    ) -> mView?.get()?.showCaptcha(accountNetConfig.accountsTradingCaptchaUrl)
                }
                // A null text still shows a message, as an empty string.
                mView?.get()?.showErrorMsg(response.text ?: "")
                mView?.get()?.showProgress(false)
            }
        }
    }

    private fun getTimeFromMs(ms: Long): String {
        return dateFormat.format(Date(ms))
    }

    /**
     * Progress appears before dispatch; each change method also shows and hides it around its own
     * request.
     */
    override fun btnChangeClicked(code: String) {
        mView?.get()?.showProgress(true)
        when (fragmentType) {
            ConfirmationCodeType.CHANGE_LEVERAGE -> changeLeverage(code)
            ConfirmationCodeType.CHANGE_ACCOUNT_PASS -> changePass(code)
            ConfirmationCodeType.CHANGE_PHONE_PASS -> changePhonePass(code)
            else -> Unit
        }
    }

    private fun changePhonePass(code: String) {
        // The event is tracked before the request, whatever its outcome.
        ATrack.track(
            TrackerEvent(ConfirmationCodeEvent.CATEGORY, ConfirmationCodeEvent.TRADING_ACCOUNT_PHONE_PASSWORD_CHANGED, EPriority.LOW)
        )
        // Precondition: setArgData must have supplied a PasswordData, or the cast throws.
        val data = (requestData as PasswordData)
        val disposable =
            repository.passPhoneChanged(data.password, data.accNumber, data.platformType, code)
                .doOnSubscribe { mView?.get()?.showProgress(true) }
                .doOnTerminate { mView?.get()?.showProgress(false) }
                .subscribe({
                    // Only an explicit true counts as success; a null success is treated as
                    // failure.
                    if (it.success == true) {
                        listener?.invoke(true)
                    } else {
                        listener?.invoke(false)
                        // The server error code goes to showToast, which singles out an
                        // invalid-code error.
                        showToast(it.error)
                    }

                }, { rxError(it) }, {})
        compositeDisposable.add(disposable)
    }

    private fun changePass(code: String) {
        ATrack.track(
            TrackerEvent(ConfirmationCodeEvent.CATEGORY, ConfirmationCodeEvent.TRADING_ACCOUNT_PASSWORD_CHANGED, EPriority.LOW)
        )
        // Same flow as changePhonePass, but calls passChanged and tracks a different event.
        val data = (requestData as PasswordData)
        val disposable =
            repository.passChanged(data.password, data.accNumber, data.platformType, code)
                .doOnSubscribe { mView?.get()?.showProgress(true) }
                .doOnTerminate { mView?.get()?.showProgress(false) }
                .subscribe({
                    if (it.success == true) {
                        listener?.invoke(true)
                    } else {
                        listener?.invoke(false)
                        showToast(it.error)
                    }

                }, { rxError(it) }, {})
        compositeDisposable.add(disposable)
    }

    private fun changeLeverage(code: String) {
        ATrack.track(
            TrackerEvent(ConfirmationCodeEvent.CATEGORY, ConfirmationCodeEvent.TRADING_LEVERAGE_ACCOUNT_LEVERAGE_CHANGED, EPriority.LOW)
        )
        // Precondition: setArgData must have supplied a LeverageData, or the cast throws.
        val data = (requestData as LeverageData)
        val disposable =
            repository.leverageChanged(data.leverage, data.accNumber, data.platformType, code)
                .doOnSubscribe { mView?.get()?.showProgress(true) }
                .doOnTerminate { mView?.get()?.showProgress(false) }
                .flatMap {
                    // On failure this goes to handleError for timer, params and captcha handling
                    // instead of showToast, and the listener is not called with false.
                    if (it.success == true) Observable.just(true)
                    else {
                        handleError(it)
                        Observable.never<Boolean>()
                    }
                }
                .subscribe({
                    // Only true reaches here, so the listener hears only of success.
                    mView?.get()?.showProgress(false)
                    listener?.invoke(it)
                }, {
                    // The exception message is treated as an error code, so a null message shows
                    // nothing and leaves progress visible.
                    showToast(it.message)
                    mView?.get()?.showProgress(false)
                }, {})
        compositeDisposable.add(disposable)
    }

    private fun showToast(errorCode: String?) {
        // A null code returns early, leaving progress as it was.
        if (errorCode == null) return
        // The match is exact and case-sensitive; any other code is shown as raw text.
        if (errorCode == "INVALID_CONFIRMATION_CODE") {
            mView?.get()?.showInvalidCodeMsg()
            mView?.get()?.showProgress(false)
        } else {
            mView?.get()?.showErrorMsg(errorCode)
            mView?.get()?.showProgress(false)

        }
    }

    /**
     * The type chooses both the code requested in getCode and the change made in btnChangeClicked.
     */
    override fun setArgData(data: IConfirmationCodeData, type: ConfirmationCodeType) {
        requestData = data
        fragmentType = type
    }

    override fun getCurrentType(): ConfirmationCodeType {
        return fragmentType
    }

}
