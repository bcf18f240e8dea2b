/*
 * Drives a PIN-code screen in two modes: signing in with an existing PIN, or setting a new PIN
 * with a confirmation entry. Key presses build one digit string. In sign-in mode a full string is
 * sent for login. In set-up mode the string holds the PIN followed by its confirmation and is sent
 * as an update. When fingerprint hardware is present, set-up also registers a random touch code,
 * stored encrypted in params, and later sign-ins can replay it after a fingerprint match. Server
 * replies pass through handlePrediction, which routes onward or resets input; the state shared
 * across the flow is the params map and the code and enableCodeAttaching fields.
 */
package ru.alrevo.personal_account.components.authorization.pin_finger

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.security.SecureRandom

import ru.alrevo.accountComponent.R
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.log.Log
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.common.utils.CipherHolder
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.common.utils.StringCipher
import ru.alrevo.common.utils.booleanOf

import ru.alrevo.common.utils.post
import ru.alrevo.common.utils.stringOf
import ru.alrevo.common.widget.pincode_keyboard.KeyboardButtonEnum
import ru.alrevo.common.widget.pincode_keyboard.KeyboardButtonView
import ru.alrevo.personal_account.common.mvpir.BaseAccountPresenter
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter
import ru.alrevo.personal_account.common.state_observer.AuthState
import ru.alrevo.personal_account.components.authorization.analytics.AuthEvent
import ru.alrevo.personal_account.components.authorization.common.RoutePrediction
import ru.alrevo.personal_account.components.authorization.common.network.response.AuthResponse
import ru.alrevo.personal_account.components.authorization.common.network.response.ClientData
import ru.alrevo.personal_account.components.authorization.pin_finger.utils.FgpHandler

class PinFingerPresenter(
        router: IPersonalAccountRouter,
        preferenceRepository: PreferenceRepository,
        private val interactor: PinFingerInteractor
) : BaseAccountPresenter<IPincodeView>(router, preferenceRepository), IPincodePresenter {

    /**
     * value is the string resource for the back/skip button label: reset PIN when signing in, skip
     * when setting up.
     */
    private enum class PinMode(val value: Int) {
        AUTH(R.string.auth_module_reset_pin_btn_descr),
        INSTALL(R.string.auth_module_skip_pin_btn_descr)
    }

    /**
     * Only used to show the client's name; it stays null when params hold no account.
     */
    private var client: ClientData? = null
    /**
     * Stays null unless createFgpHandler has run, so every cancel or restart on it is a no-op
     * without fingerprint sign-in.
     */
    private var fgpHandler: FgpHandler? = null

    private lateinit var fgpManager: FingerprintManagerCompat
    /**
     * Reflects only hardware presence, not enrolled fingerprints, so set-up registers a touch code
     * on any device with a sensor.
     */
    private var hasFgp: Boolean = false
    /**
     * Recomputed by init() from Key.HAS_PINCODE; a PIN already stored means AUTH, otherwise
     * INSTALL.
     */
    private var MODE: PinMode = PinMode.INSTALL


    private var code: String = ""              // Код, который вводится
    private var enableCodeAttaching: Boolean = true       // флаг, разрешающий ввод кода

    /**
     * The params must be read before init(), because init() decides the mode and fingerprint use
     * from them.
     */
    override fun didAttachView() {
        readParams(Key.HAS_PINCODE, Boolean::class.java)
        readParams(Key.PIN_CODE_FINGER, CipherHolder::class.java)
        readParams(Key.ACCOUNT, ClientData::class.java)
        readParams(Key.PIN_CODE_AFTER_REG, Boolean::class.java)

        init()
    }

    /**
     * Also called after some errors and rerouting, so it must be safe to repeat: it clears entered
     * digits and rebuilds texts from params.
     */
    private fun init() {
        clearPin()

        MODE = if (params.get(Key.HAS_PINCODE).booleanOf()) PinMode.AUTH else PinMode.INSTALL

        when (MODE) {
            PinMode.AUTH -> view?.setPinCodeStateText(R.string.auth_module_passcode_lock_enter_description)
            PinMode.INSTALL -> view?.setPinCodeStateText(R.string.auth_module_passcode_lock_set_description)
        }

        view?.setNavigateBackButtonText(MODE.value)

        client = params.get(Key.ACCOUNT) as ClientData?
        client?.let { view?.setAccountFullName(it.clientNameOriginal) }


        // The fingerprint manager comes from the view on every init(), and reInitFgpHandler reuses
        // it.
        fgpManager = view?.getFgpManager()!!
        hasFgp = fgpManager.isHardwareDetected

        view?.showFgpContainer(false)

        // Fingerprint sign-in starts only in AUTH mode with hardware, at least one enrolled finger
        // and a previously stored encrypted touch code.
        if (MODE != PinMode.INSTALL && hasFgp && fgpManager.hasEnrolledFingerprints()
                && params.containsKey(Key.PIN_CODE_FINGER)) {

            createFgpHandler(fgpManager)
        }
    }

    /**
     * Subscribes to the single-handler stream; the handler is kept even if startAuth fails, so
     * later resets can retry scanning.
     */
    private fun createFgpHandler(manager: FingerprintManagerCompat) {
        compositeDisposable.add(RxUtils.rxWrap(getFgpHandlerObserver())
                .subscribe({
                    when (it == null) {
                        true -> view?.showFgpContainer(false)
                        else -> {
                            view?.showFgpContainer(true)
                            if (!it.startAuth(manager)) view?.showFgpContainer(false)

                            fgpHandler = it
                        }
                    }

                }, {
                    // On a stream error any scan is stopped and the fingerprint area hidden before
                    // the shared error handling runs.
                    fgpHandler?.cancel()
                    view?.showFgpContainer(false)

                    RxUtils.rxError(this, it, view)
                }))
    }

    /**
     * Ввод пинкода
     */
    fun loginByPinCode(pinCode: String, typePin: PinCodeType) {
        // Used both for typed PINs (CODE) and for the decrypted touch code after a fingerprint
        // match (TOUCH).
        view?.showLoadingView(true)

        disposable = RxUtils.rxWrap(interactor.pinCodeLogin(pinCode, typePin)).subscribe({ prediction ->
            view?.showLoadingView(false)

            // Success is handled here rather than in handlePrediction, so a login sets AUTHORIZED
            // and always ends at END, never at REG_SUCCESS.
            if (prediction.response.success) {
                // Трекинг авторизации
                ATrack.track(TrackerEvent(AuthEvent.KEY, AuthEvent.LOGGED_IN, EPriority.HIGH))

                params.put(Key.AUTH_STATE, AuthState.AUTHORIZED)
                routeTo(EnterPoint.END)

                // Приостанавливает сканирование отпечатка, если он был
                fgpHandler?.cancel()
            } else {
                handlePrediction(prediction)
            }

        }, {
            handleException(it)
        })
    }

    /**
     * Обновление пинкода
     * Например: результат регистрации или подтверждения create pin
     */
    private fun updatePinCode(pinCode: String, confirmPinCode: String, typePin: PinCodeType) {
        // Receives the first half and the confirmation half of the entered string; a mismatch
        // restarts entry from an empty string.
        if (pinCode != confirmPinCode) {
            // Сброс настроек, в случае, если есть разница введенных значений в confirmPinCode и pinCode
            clearPin()
            view?.shakePinCodeView()
            view?.setPinCodeStateText(R.string.auth_module_passcode_lock_mismatch_description)
            return
        }

        if (hasFgp) {
            updateBothPincode(pinCode)
        } else {
            updateOnlyPincode(pinCode)
        }
    }

    // установка только пин кода
    private fun updateOnlyPincode(pinCode: String) {
        view?.showLoadingView(true)

        // The same PIN is passed as both value and confirmation, since equality was already
        // checked in updatePinCode.
        disposable = RxUtils.rxWrap(interactor.pinCodeUpdate(pinCode, pinCode, PinCodeType.CODE)).subscribe({ prediction ->
            handlePrediction(prediction)

        }, {
            handleException(it)
        })
    }

    // установка пинкода и пинкода для доступа по отпечатку
    private fun updateBothPincode(pinCode: String) {
        // Registers the typed PIN and a generated touch code together; the touch code is what a
        // fingerprint match later submits.
        view?.showLoadingView(true)

        // Сгенерируем случайный пятизначный Пин-код, для установки пин-кода отпечатка
        val code = (10000 + SecureRandom().nextInt(90000)).stringOf()

        // Both requests are built first and combined with zip, which emits only once each has
        // produced a result.
        val standard = interactor.pinCodeUpdate(pinCode, pinCode, PinCodeType.CODE)
        val extend = interactor.pinCodeUpdate(code, code, PinCodeType.TOUCH)

        val wrapper = Observable.zip(
                standard, extend, BiFunction { standard: RoutePrediction<AuthResponse>,
                                               extend: RoutePrediction<AuthResponse> ->

            PredictionWrapper(standard, extend)
        })

        // Checks run in order: a failed typed-PIN update is reported first, then a failed touch
        // update; only when both succeed is the touch code saved.
        disposable = RxUtils.rxWrap(wrapper).subscribe({ wrap ->

            when {
                !wrap.standard.response.success -> {
                    handlePrediction(wrap.standard)
                }

                !wrap.extend.response.success -> {
                    // Если успешно установился пин-код, но пин-код отпечатка не установился
                    handlePrediction(wrap.extend)
                }

                else -> {
                    // Only the encrypted form is kept in params, under the key init() checks to
                    // enable fingerprint sign-in.
                    params.put(Key.PIN_CODE_FINGER, StringCipher.encrypt(code))
                    handlePrediction(wrap.standard)
                }
            }

        }, {
            handleException(it)
        })
    }

    /**
     * Shared result handler for updates and failed logins; success marks a PIN as stored and goes
     * to registration success or the end point.
     */
    private fun handlePrediction(prediction: RoutePrediction<AuthResponse>) {
        view?.showLoadingView(false)

        val response = prediction.response
        if (response.success) {
            // Приостанавливает сканирование отпечатка, если он был
            fgpHandler?.cancel()

            params.put(Key.HAS_PINCODE, true)

            if (params.get(Key.PIN_CODE_AFTER_REG).booleanOf()) {
                routeTo(EnterPoint.REG_SUCCESS)
            } else {
                routeTo(EnterPoint.END)
            }

        } else {
            // A server-supplied route wins over local handling; an optional required code is saved
            // so the next screen can read it.
            view?.onError(response.text)

            if (prediction.routeTo != null) {
                // Приостанавливает сканирование отпечатка, если он был
                fgpHandler?.cancel()
                response.codeRequired?.let { params.put(Key.CODE_REQUIRED, it) }

                // When sent back to login/password, stored authorization is reset and init()
                // re-derives the mode before routing.
                if (prediction.routeTo == EnterPoint.AUTH_LOGIN_PASS) {
                    resetAuthorization()
                    init()
                }

                routeTo(prediction.routeTo)
            } else {
                // Показ ошибки
                view?.showMessage(response.text)
                // Without a route the error is shown in place and the error code picks the reset;
                // init() also clears digits but additionally restores the mode texts.
                view?.shakePinCodeView()

                // Upper-casing makes the match case-insensitive; other errors clear the entered
                // digits.
                when (response.error.uppercase()) {
                    "PIN_CODE_INVALID" -> clearPin()
                    "PIN_CODE_CONFIRM_MISMATCH" -> init()
                    "PIN_CODE_BLOCKED" -> init()
                    else -> if (MODE == PinMode.AUTH) clearPin() else init()
                }
            }
        }
    }

    /**
     * Emits one FgpHandler whose callbacks turn a fingerprint match into a TOUCH login with the
     * stored code.
     */
    private fun getFgpHandlerObserver(): Observable<FgpHandler> {
        return Observable.create {
            it.onNext(FgpHandler(object : FgpCallback {
                override fun onSuccess(result: FingerprintManagerCompat.AuthenticationResult?) {
                    result ?: return

                    // Without a stored cipher holder the match is ignored and no login is
                    // attempted.
                    val cipher = params.get(Key.PIN_CODE_FINGER) as? CipherHolder ?: return
                    val code = StringCipher.decrypt(cipher)

                    // Equal plain and stored text means decryption left the value unchanged; this
                    // is only logged and the login still proceeds.
                    if (code == cipher.str) {
                        Log.e(this@PinFingerPresenter, "Restored code and a decrypted code are identical")
                    }

                    loginByPinCode(code, PinCodeType.TOUCH)
                }

                // Fingerprint failures are shown to the user but leave the PIN input state
                // untouched.
                override fun onFail(message: String) {
                    view?.onError(message)
                    view?.showMessage(message)
                }

            }))
        }
    }

    /**
     * After the base handling, typing is re-enabled; sign-in keeps its texts and only clears
     * digits, while set-up starts over via init().
     */
    override fun handleException(exception: Throwable) {
        super.handleException(exception)

        /* *********************** /
         * Разрешить ввод
         * Очистить настройки
        / *********************** */
        enableCodeAttaching = true

        when (MODE) {
            PinMode.AUTH -> clearPin()
            PinMode.INSTALL -> init()
        }
    }

    /*
     * Очистка введенных значений PinCode или ConfirmPinCode
     */
    private fun clearPin() {
        // Resetting the flag here undoes both the lock at full length and the lock during the
        // confirmation delay.
        enableCodeAttaching = true
        code = ""

        view?.setPinProgress(0)
        reInitFgpHandler()
    }

    /**
     * Restarting the scan on each clear keeps fingerprint sign-in available after a failed PIN; a
     * failed restart hides the fingerprint area.
     */
    private fun reInitFgpHandler() {
        if (hasFgp && fgpHandler != null) {
            fgpHandler?.cancel()
            if (fgpHandler?.startAuth(fgpManager) != true) {
                view?.showFgpContainer(false)
            }
        }
    }

    /**
     *    Any user interaction like onClick on some button
     *    [part: in pin_finger module]
     */
    override fun onKeyboardClick(view: KeyboardButtonView, buttonCode: KeyboardButtonEnum, value: Any) {
        // Every key except clear is treated as a digit and appended through attachCodeSymbol.
        when (buttonCode) {
            KeyboardButtonEnum.BUTTON_CLEAR -> eraseLastEnteredCodeSymbol()
            else -> attachCodeSymbol(buttonCode.buttonValue)
        }
    }

    /**
     * In AUTH mode the stored login is reset and the user goes to the login/password screen, or to
     * registration success right after registering. In INSTALL mode the PIN flag is removed and
     * set-up is skipped.
     */
    override fun onBackOrSkipButtonClick() {
        fgpHandler?.cancel()

        /* *********************** /
        * AUTH
        * reset pas/login pair and navigate to pas/login screen
        * INSTALL
        * clear has pincode state and skip the installing
        / *********************** */
        when (MODE) {
            PinMode.AUTH -> {
                resetAuthorization()

                if (params.get(Key.PIN_CODE_AFTER_REG).booleanOf()) {
                    routeTo(EnterPoint.REG_SUCCESS)
                } else {
                    routeTo(EnterPoint.AUTH_LOGIN_PASS)
                }

            }
            PinMode.INSTALL -> {
                params.remove(Key.HAS_PINCODE)

                if (params.get(Key.PIN_CODE_AFTER_REG).booleanOf()) {
                    routeTo(EnterPoint.REG_SUCCESS)
                } else {
                    routeTo(EnterPoint.END)
                }
            }
        }

        // The after-registration flag is used once: it is removed after either route is chosen.
        params.remove(Key.PIN_CODE_AFTER_REG)
    }

    override fun onRippleAnimationEnd() {
    }

    /**
     * Ввод значений пинктда
     * Управление входом значений, процессом ввода (Очистка, подтверждение и т.д.)
     */
    private fun attachCodeSymbol(value: Int) {
        // Input is locked while a request is pending and during the delay before confirmation
        // entry.
        if (!enableCodeAttaching) return

        // The digit is appended as its decimal text, so the string holds the PIN and, in set-up,
        // the confirmation after it.
        code += value
        val length = PinCodeType.CODE.value
        val isConfirmCode = isConfirmCode(code, length)

        val progress = getProgress(code, length, isConfirmCode)

        when (MODE) {
            PinMode.AUTH -> {
                /* *********************** /
                 * Блокируем ввод, если прогресс == количество требуемых символов
                 * устанавливаем прогресс введенных символов
                 * если прогресс == количество требуемых символов
                 * авторизация
                 / *********************** */
                enableCodeAttaching = progress != length
                view?.setPinProgress(progress)
                if (progress == length) loginByPinCode(code, PinCodeType.CODE)
            }

            PinMode.INSTALL -> {
                /* *********************** /
                 * Устанавливаем прогресс введенных символов
                 * Если прогресс это размер кода подтверждения (сейчас кода)
                 * сбрасываем возможность ввода
                 * и проверяем где мы
                 * Если мы в подтвержении, то обновляем пинкод
                 * Если мы в вводе первого кода, продолжаем показывать и ждем ввода кода подтверждения
                 * (реализовано через handler. возможно, следует избавиться)
                 * НЕПОНЯТНО ЧТО ЭТО ТАКОЕ. кажется что здесь есть избыточный код.
                 / *********************** */

                view?.setPinProgress(progress)

                // Set-up reacts when either half reaches four digits. If PinCodeType.CODE.value is
                // 4, typing 1,2,3,4 gives "1234" (progress 4, not confirm) and starts the 300 ms
                // switch to the confirm prompt. Typing 5,6,7,8 then gives "12345678" (progress
                // 8-4=4, confirm), which is split into "1234" and "5678".
                if (progress == 4) {
                    enableCodeAttaching = false

                    if (isConfirmCode) {
                        updatePinCode(getPinCode(code), getConfirmCode(code), PinCodeType.CODE)
                        return
                    } else {
                        enableCodeAttaching = false
                        // The delay keeps the full first entry visible briefly before the
                        // indicator is reset for the confirmation.
                        post(300) {
                            view?.setPinCodeStateText(R.string.auth_module_passcode_lock_confirm_description)
                            view?.setPinProgress(0)
                            enableCodeAttaching = true
                        }
                    }
                }
            }
        }
    }

    /**
     * уддаление последнего ввденного символа
     */
    private fun eraseLastEnteredCodeSymbol() {
        val length = PinCodeType.CODE.value

        // Passing length-1 makes the test true once the first PIN is complete. If the length is 4,
        // "123456" becomes "12345" with progress 1, but "1234" stays unchanged, so a finished
        // first PIN cannot be erased.
        when (isConfirmCode(code, length - 1)) {
            true -> {
                if (getConfirmCode(code).isNotEmpty()) code = code.dropLast(1)
                view?.setPinProgress(getConfirmCode(code).length)
            }

            else -> {
                // dropLast on an empty string returns an empty string, so extra presses of clear
                // leave progress at 0.
                code = code.dropLast(1)
                view?.setPinProgress(code.length)
            }
        }
    }

    // получем код который нужно подтвердить
    private fun getPinCode(code: String): String {
        // Takes at most the PIN length from the front; a shorter string is returned whole.
        val length = if (code.length >= PinCodeType.CODE.value)
            PinCodeType.CODE.value
        else code.length
        return code.substring(0, length)
    }

    // получаем код подтверждения
    private fun getConfirmCode(code: String): String {
        // Everything after the PIN length is the confirmation; before that, an empty string.
        val all = if (code.length < PinCodeType.CODE.value)
            return ""
        else
            code.substring(PinCodeType.CODE.value, code.length)

        return all
    }


    /**
     * In the confirmation phase progress counts only the confirmation digits, so the indicator
     * restarts from zero.
     */
    private fun getProgress(code: String, max: Int, isConfirm: Boolean): Int {
        val all = code.length
        return if (isConfirm) all - max else all
    }

    // вернет true
    // после того как пользователь начал вводить код подтверждения
    private fun isConfirmCode(code: String, max: Int): Boolean {
        // Strictly greater, so the phase changes only after the first confirmation digit is typed.
        return code.length > max
    }

    companion object {
        /**
         * Pairs the typed-PIN and touch-code update results so zip can emit them together.
         */
        data class PredictionWrapper(
                val standard: RoutePrediction<AuthResponse>,
                val extend: RoutePrediction<AuthResponse>)
    }
}
