/*
 * Presenter for the code step of a forced password change: it requests a confirmation code by SMS
 * or call, runs a countdown before another request is allowed, and enables the change button once
 * a code was sent and typed. The codeWasSent flag ties these together: receiveCode sets it to
 * block repeat requests, failures and reset clear it, and onCodeTextChanged reads it. Server
 * errors may route elsewhere, open a captcha whose answer returns through onPositive, or start the
 * countdown from a returned timer.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.forced.code

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.concurrent.TimeUnit

import ru.alrevo.accountComponent.R
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.common.utils.stringOf
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.components.authorization.change_pass.forced.BaseChPassPresenter
import ru.alrevo.personal_account.components.authorization.change_pass.forced.ChPassInteractor
import ru.alrevo.personal_account.components.authorization.common.AuthCodeThrough
import ru.alrevo.personal_account.components.authorization.common.network.convertToTimer
import ru.alrevo.personal_account.components.authorization.common.network.auth.response.Timer
import ru.alrevo.personal_account.components.authorization.common.network.response.AuthResponse

class ChPassCodePresenter(
    router: IPersonalAccountRouter,
    prefRepository: PreferenceRepository,
    interactor: ChPassInteractor
) : BaseChPassPresenter<ChPassCodeView>(router, prefRepository, interactor),
        IChPassCodePresenter {

    private var codeWasSent = false //флаг того, что код был отправлен
    private var timerDisposable: Disposable? = null

    internal lateinit var delayMessage: String
    private var authCodeType: AuthCodeThrough = AuthCodeThrough.SMS

    init {
        delayMessage = ""
    }

    override fun didAttachView() {
        super.didAttachView()

        pass = params.get(Key.PASSWORD).stringOf()
        passConf = pass

        codeWasSent = false
        view?.enableChangePasswordButton(false)
        // The receive button is enabled when no countdown exists or the last one was disposed, so
        // reattaching mid-countdown keeps it disabled.
        view?.receiveButtonEnable(timerDisposable?.isDisposed ?: true)
        view?.setChecked(AuthCodeThrough.SMS)
    }

    override fun setCodeSendType(authCodeType: AuthCodeThrough) {
        this.authCodeType = authCodeType
    }

    override fun receiveCode(captcha: String?) {
        //Stop double clicking
        if (codeWasSent) return

        // The flag is set before the request so a second tap during loading returns early; each
        // failure branch clears it again.
        codeWasSent = true
        view?.showLoadingView(true)

        // The send type goes to the interactor as its lowercase enum name, with the captcha answer
        // when coming back from the captcha screen.
        disposable = RxUtils.rxWrap(interactor.getCode(authCodeType.name.lowercase(), captcha))
                .subscribe({ prediction ->
                    view?.showLoadingView(false)
                    val response = prediction.response
                    when {
                        response.success -> {
                            view?.showMessage(messageId = R.string.auth_module_confirm_code_code_sent)
                            response.timer?.let {
                                prepareTimer(it)
                            }
                        }
                        prediction.routeTo != null -> {
                            codeWasSent = false
                            view?.onError(response.text)
                            view?.showMessage(response.text)
                            routeTo(prediction.routeTo)
                        }
                        else -> {
                            codeWasSent = false
                            view?.onError(response.text)
                            handleResponseWithoutRouting(response)
                        }
                    }

                }, { e ->
                    codeWasSent = false
                    handleException(e)
                })
    }

    override fun handleResponseWithoutRouting(response: AuthResponse) {
        // Error codes are matched case-insensitively and codes not listed here are ignored;
        // TIMER_ERROR restarts the countdown from the server's remaining seconds.
        when(response.error.uppercase()) {
            "CODE_WAS_NOT_SEND" -> view?.codeViewClear()
            "CAPTCHA_INVALID" -> showCaptcha()
            "SHOW_CAPTCHA" -> showCaptcha()
            "TIMER_ERROR" -> response.params?.let { prepareTimer(convertToTimer(it.leftSeconds, response.text)) }
            "CODE_SEND_FAILED" -> view?.onError(response.text)
            "INVALID_SEND_TYPE" -> view?.onError(response.text)
        }
    }

    override fun onCodeTextChanged(code: String) {
        this.code = code
        // The change button needs both a non-empty code and a sent code, so typing before
        // requesting one leaves it disabled.
        userInputIsCorrect = code.length > 0
        view?.enableChangePasswordButton(userInputIsCorrect && codeWasSent)
    }

    private fun prepareTimer(timer: Timer) {
        codeWasSent = true
        view?.receiveButtonEnable(false)
        view?.receiveButtonSetText(R.string.auth_module_confirm_code_code_sent)

        updateDelayMessage(timer.text)
        startTimer(timer.remainingTime)
    }

    private fun startTimer(leftSeconds: Int) {
        // interval emits 0, 1, 2 and so on once per second and take keeps leftSeconds + 2 ticks,
        // so for 60 the shown seconds run from 60 down to -1; the -1 tick calls reset, and the
        // subscription is also added to compositeDisposable.
        timerDisposable = RxUtils.rxWrap(Observable.interval(1, TimeUnit.SECONDS))
            .take(leftSeconds + 2L)
            .subscribe({
                val secondsLeft = leftSeconds - it
                view?.timerViewSetText(convertDelayMessage(delayMessage, secondsLeft))
                if (secondsLeft < 0) reset()
            }, {
                handleException(it)
            })
            .also { compositeDisposable.add(it) }
    }

    private fun updateDelayMessage(message: String) {
        delayMessage = message
    }

    internal fun convertDelayMessage(message: String, leftSeconds: Long): String {
        // Hours are dropped: 3725 seconds gives 3725 % 3600 = 125, so min 2 and sec 5, rendered as
        // 02:05 into the {{timeout}} placeholder.
        val min = leftSeconds % 3600 / 60
        val sec = leftSeconds % 60

        val formattedTimer = String.format(Locale.US, "%02d:%02d", min, sec)
        return message.replace("{{timeout}}", formattedTimer)
    }

    internal fun reset() {
        // Ends the countdown and returns the screen to its pre-request state so a new code can be
        // requested.
        timerDisposable?.dispose()

        codeWasSent = false
        view?.receiveButtonSetText(R.string.auth_module_confirm_code_receive_code)
        view?.timerViewSetText("")
        view?.receiveButtonEnable(true)
        view?.codeViewClear()
    }

    private fun showCaptcha() {
        // Routes to the captcha screen with this presenter as listener; a submitted answer arrives
        // in onPositive and resends the request.
        params.put(Key.CAPTCHA_URL, interactor.getCaptchaUrl())
        router.routeTo(EnterPoint.AUTH_CAPTCHA, params, this)
    }

    override fun onPositive(value: String) {
        receiveCode(value)
    }

    override fun onNegative() {
    }
}
