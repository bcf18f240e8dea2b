/*
 * Runs the registration step where the user receives a verification code and submits it to finish
 * registering. didAttachView reads the credential model from the shared params, builds the SMS
 * receiver, prepares the captcha and, unless blocked, requests a code. Server replies go through
 * onPrediction, which can show a countdown or start a captcha; either captcha kind feeds its
 * answer back into receiveCode. register sends the code; on success it clears stored registration
 * data and routes to the PIN screen. detachView undoes the SMS receiver and callback set up while
 * attached.
 */
package ru.alrevo.personal_account.components.registration.reg_code

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest

import java.util.Locale

import ru.alrevo.AppConfig
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EMethod
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.common.toolsFragments.countDownTimer.Timer
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.mvpir.BaseAccountPresenter
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter
import ru.alrevo.personal_account.common.state_observer.AuthState
import ru.alrevo.personal_account.components.authorization.analytics.registration.RegEvent
import ru.alrevo.personal_account.components.authorization.analytics.registration.SendType
import ru.alrevo.personal_account.components.authorization.captcha.OnSubmitListener
import ru.alrevo.personal_account.components.authorization.common.RoutePrediction
import ru.alrevo.personal_account.components.authorization.common.network.convertToTimer
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge
import ru.alrevo.personal_account.components.registration.common.RegistrationInteractor
import ru.alrevo.personal_account.components.registration.common.UserCredentialModel
import ru.alrevo.personal_account.components.registration.common.network.response.RegisterResponse
import ru.alrevo.personal_account.components.registration.sms.SmsMessageReceiver
import ru.alrevo.personal_account.components.registration.sms.SmsMessageResultCallback

import timber.log.Timber

internal class RegistrationCodePresenter(
    router: IPersonalAccountRouter,
    preferenceRepository: PreferenceRepository,
    private val interactor: RegistrationInteractor,
    private val accountManager: AccountManager,
    private val geeTestInteractor: GeeTestInteractor,
    private val appConfig: AppConfig,
) : BaseAccountPresenter<RegistrationCodeView>(router, preferenceRepository),
    IRegistrationCodePresenter, OnSubmitListener, GeeTestInteractor.GeeTestCaptchaResultListener {

    /**
     * Built in initSmsReceiver on attach but registered only by the first receiveCode; set to null
     * again on detach.
     */
    private var smsBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Guards against registering twice and against unregistering a receiver that was never
     * registered, which Android rejects with an IllegalArgumentException.
     */
    private var isSmsReceiverRegistered: Boolean = false

    /**
     * Set in didAttachView; calling receiveCode or register before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var credentialModel: UserCredentialModel

    override fun didAttachView() {
        super.didAttachView()
        // Falls back to an empty model when params hold no model or an object of another type.
        credentialModel = (params[Key.USER_CREDENTIAL_MODEL] as? UserCredentialModel)
            ?: UserCredentialModel()
        initSmsReceiver()
        initCaptchaFlow()

        // Skips the automatic request while a countdown from an earlier send is still running, or
        // while the old captcha screen is pending and will deliver its answer through onPositive.
        if (!Timer.isActive() && !oldCaptchaWasRequested()) {
            receiveCode()
        }
    }

    private fun initSmsReceiver() {
        // The consent intent is launched through the account manager's launcher; if no launcher is
        // set, the intent is dropped.
        smsBroadcastReceiver = object : SmsMessageReceiver() {
            override fun onConsentIntentReceived(intent: Intent) {
                accountManager.smsMessageResultLauncher?.let {
                    view?.hideKeyboard()
                    it.launch(intent)
                }
            }
        }
    }

    private fun initCaptchaFlow() {
        if (geeTestInteractor.isNewCaptchaAvailable()) {
            view?.getContext()?.let { geeTestInteractor.initCaptcha(it) }
        }
    }

    override fun receiveCode(oldCaptcha: String?, newCaptcha: GeeTestChallenge?) {
        // The receiver is registered before the request goes out, so a fast SMS is not missed.
        if (!isSmsReceiverRegistered) startListeningForIncomingSmsMessages()

        view?.showLoadingView(true)
        // Replies go to onPrediction and errors to onFailure, both with the loading view still
        // shown.
        disposable = RxUtils.rxWrap(interactor.getCode(credentialModel, oldCaptcha, newCaptcha))
            .subscribe(::onPrediction, ::onFailure)
    }

    private fun onPrediction(prediction: RoutePrediction<RegisterResponse>) {
        view?.showLoadingView(false)
        val response = prediction.response

        // The message can be shown on success as well, whenever the prediction asks for it.
        if (prediction.showMessage) {
            view?.showMessage(response.text)
        }
        if (response.success) {
            ATrack.track(
                TrackerEvent(RegEvent.KEY, RegEvent.CODE_IS_SENT, EPriority.HIGH)
                    .withValues(SendType.KEY, SendType.SMS)
            )

            response.timer?.let {
                view?.showTimer(it)
            }

        } else {
            view?.onError(response.text)

            // Error codes are uppercased, so the server's casing does not matter; codes not listed
            // here only get the onError call above.
            when (response.error.uppercase()) {
                "TIMER_ERROR" -> response.params?.let {
                    // The countdown is rebuilt from the seconds left in the error params; if
                    // params are null, neither timer nor message is shown.
                    view?.showTimer(
                        convertToTimer(
                            leftSeconds = it.leftSeconds,
                            text = response.text,
                        )
                    )
                    if (response.text.isNotEmpty()) {
                        view?.showMessage(
                            message = convertDelayMessage(response.text, it.leftSeconds.toLong())
                        )
                    }
                }

                "SHOW_CAPTCHA" -> showCaptcha()
                "CAPTCHA_INVALID" -> showCaptcha()
                "CODE_SEND_FAILED" -> view?.onError(response.text)
                "INVALID_SEND_TYPE" -> view?.onError(response.text)
                "CODE_WAS_NOT_SEND" -> view?.codeViewClear()
            }
        }
    }

    private fun onFailure(err: Throwable) {
        handleException(err)
    }

    /**
     * Without a view or context nothing is registered and the flag stays false, so the next
     * receiveCode tries again.
     */
    private fun startListeningForIncomingSmsMessages() {
        view?.let { view ->
            view.getContext()?.let {
                // From Android 13 a runtime receiver must state whether it is exported. On every
                // version, the SEND_PERMISSION restricts senders to holders of that permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.registerReceiver(
                        smsBroadcastReceiver,
                        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                        SmsRetriever.SEND_PERMISSION,
                        null,
                        Context.RECEIVER_EXPORTED
                    )
                } else {
                    it.registerReceiver(
                        smsBroadcastReceiver,
                        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                        SmsRetriever.SEND_PERMISSION,
                        null
                    )
                }
                // The callback is set before consent starts, so a message that arrives has a
                // handler; a null sender lets the consent API accept a message from any number.
                setSmsResultCallback()
                SmsRetriever.getClient(it).startSmsUserConsent(null)
                isSmsReceiverRegistered = true
            }
        }
    }

    private fun setSmsResultCallback() {
        accountManager.smsResultCallback = object : SmsMessageResultCallback {
            override fun onSmsMessageReceived(message: String) {
                parseSmsCode(message)?.let { verificationCode ->
                    view?.autoFillVerificationCode(verificationCode)
                }
            }
        }
    }

    /**
     * Returns the first run of codeLength digits, for example "1234" from "Code: 1234." and also
     * "1234" from "123456"; null message or no such run gives null and nothing is autofilled.
     */
    private fun parseSmsCode(message: String?, codeLength: Int = 4): String? {
        return message?.let {
            Regex("\\d{$codeLength}").find(it)?.value
        }
    }

    override fun register(code: String) {
        ATrack.track(
            TrackerEvent(RegEvent.KEY, RegEvent.START_TRADING_CLICKED, EPriority.HIGH)
            .withValues(RegEvent.MAILING_CONSENT_CHECKBOX, credentialModel.isNewsLetterAllowed)
        )
        view?.showLoadingView(true)
        disposable = RxUtils.rxWrap(interactor.register(credentialModel, code))
            .subscribe(::userRegisterPrediction, ::onFailure)
    }

    private fun userRegisterPrediction(
        prediction: RoutePrediction<RegisterResponse>,
    ) {
        view?.showLoadingView(false)
        val response = prediction.response

        if (response.success) {
            userIsRegisterSuccessful(response)
        } else {

            // A non-null route means the server wants another screen; the error code decides which
            // params that screen receives.
            if (prediction.routeTo != null) {

                when (prediction.response.error.uppercase()) {
                    "UNIQUENESS_ERROR" -> params[Key.UNIQUENESS_FIELD] = response.fields
                    "PHONE_INVALID" -> params[Key.UNIQUENESS_FIELD] = listOf("mobile_phone")
                    "ALREADY_CLIENT" -> {
                        view?.showAlreadyClientDialog(
                            message = response.text,
                            confirm = {
                                params[Key.EMAIL] = credentialModel.email
                                routeTo(EnterPoint.AUTH_LOGIN_PASS)
                            },
                            decline = {
                                params[Key.UNIQUENESS_FIELD] = listOf("email")
                                routeTo(EnterPoint.REG_CREDENTIAL)
                            },
                        )
                        return
                    }
                }

                if (prediction.showMessage) view?.showMessage(response.text)
                routeTo(prediction.routeTo!!)

            } else {
                // With no route the user stays on this screen and sees the error both ways.
                view?.onError(response.text)
                view?.showMessage(response.text)
            }
        }
    }

    /**
     * Logs the new user into mParticle with the client id as both customer id and Other identity;
     * if no mParticle instance exists, the login is skipped.
     */
    private fun userIsRegisterSuccessful(authRequest: RegisterResponse) {

        val request: IdentityApiRequest = IdentityApiRequest.withEmptyUser()
            .customerId(authRequest.clientData?.clientId)
            .email(authRequest.clientData?.email)
            .userIdentity(MParticle.IdentityType.Other, authRequest.clientData?.clientId).build()
        MParticle.getInstance()?.Identity()?.login(request)

        // Removes the saved registration fields along with token, account and PIN keys from the
        // preferences.
        removeFromPrefRepository(
            Key.USER_CREDENTIAL_MODEL,
            Key.REG_FIELD_FLON,
            Key.REG_FIELD_EMAIL,
            Key.REG_FIELD_BIRTHDATE,
            Key.REG_FIELD_COUNTRY,
            Key.REG_FIELD_COUNTRY_OF_RESIDENCE,
            Key.REG_FIELD_CITY,
            Key.REG_FIELD_PHONE,
            Key.TOKEN,
            Key.ACCOUNT,
            Key.HAS_PINCODE,
            Key.PIN_CODE_FINGER,
            Key.REG_PASSWORD,
        )
        ATrack.track(
            TrackerEvent(RegEvent.KEY, RegEvent.REGISTRATION_COMPLETED, EPriority.HIGH, EMethod.REGISTRATION)
        )
        // Params are cleared first, so the PIN screen receives only these entries; the account is
        // added only when the response has client data.
        params.clear()
        params[Key.AUTH_STATE] = AuthState.AUTHORIZED
        authRequest.clientData?.let { params[Key.ACCOUNT] = it }
        params[Key.PIN_CODE_AFTER_REG] = true
        routeTo(EnterPoint.AUTH_PIN_CODE)
    }

    private fun convertDelayMessage(message: String, leftSeconds: Long): String {
        // Minutes ignore whole hours, e.g. 125 seconds gives 2 minutes and 5 seconds, shown as
        // "02:05" in place of {{timeout}}.
        val minutes: Long = leftSeconds % 3600 / 60
        val seconds: Long = leftSeconds % 60
        val timeString = String.format(Locale.US, "%02d:%02d", minutes, seconds)
        return message.replace("{{timeout}}", timeString)
    }

    /**
     * With GeeTest the result comes back through the listener methods below; otherwise the url is
     * kept in params and the captcha screen is opened with this presenter as its submit listener.
     */
    private fun showCaptcha() {
        if (geeTestInteractor.isNewCaptchaAvailable()) {
            geeTestInteractor.setGeeTestCaptchaResultListener(this)
            geeTestInteractor.startCaptchaFlow()
        } else {
            params[Key.CAPTCHA_URL] = interactor.getCaptchaUrl()
            routeTo(EnterPoint.AUTH_CAPTCHA, this, false)
        }
    }

    /**
     * Retries the code request, carrying the solved GeeTest challenge.
     */
    override fun onGeeTestCaptchaCompleted(captchaChallenge: GeeTestChallenge) {
        receiveCode(newCaptcha = captchaChallenge)
    }

    override fun onGeeTestCaptchaFailure(error: String?) {
        Timber.i("onGeeTestCaptchaFailure")
        error?.let {
            view?.showMessage(it)
        }
    }

    // The old captcha screen is pending when its url is still in params
    private fun oldCaptchaWasRequested(): Boolean {
        // When GeeTest is in use the old screen is never opened, so this is always false then.
        return if (!geeTestInteractor.isNewCaptchaAvailable()) params.containsKey(Key.CAPTCHA_URL) else false
    }

    /**
     * The typed answer is sent as the old captcha; removing the url lets a later attach request a
     * code automatically.
     */
    override fun onPositive(value: String) {
        receiveCode(value)
        params.remove(Key.CAPTCHA_URL)
    }

    override fun onNegative() {}

    override fun detachView() {
        // Only a registered receiver is unregistered, using the same view context it was
        // registered on.
        if (isSmsReceiverRegistered) {
            view?.getContext()?.unregisterReceiver(smsBroadcastReceiver)
        }
        smsBroadcastReceiver = null
        isSmsReceiverRegistered = false
        // Clearing the callback stops the account manager from reaching this presenter after
        // detach.
        accountManager.smsResultCallback = null
        // Mirrors initCaptchaFlow, which sets up GeeTest only when the new captcha is available.
        if (geeTestInteractor.isNewCaptchaAvailable()) geeTestInteractor.detachView()
        super.detachView()
    }
}
