/*
 * Runs a combined login and registration screen. Text edits and tab clicks rebuild one immutable
 * state held in a StateFlow, and login and registration requests run in viewModelScope through the
 * use case. Results reach the screen through callback properties that the screen assigns. Each
 * request sets isLoading before its call and clears it afterwards; the shared exception handler
 * also clears it when a coroutine throws. When the use case asks for a captcha, the challenge
 * result is passed back into the same request, which runs again. A selected country name can only
 * be turned into a code after the country list loads on the registration tab.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import extensions.isFxtmBuild
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.alrevo.AppConfig
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.components_sdk.localeIsRu
import ru.alrevo.common.injection.components_sdk.localeIsRuCh
import ru.alrevo.common.injection.components_sdk.localeIsUa
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCase
import ru.alrevo.personal_account.components.authorization.analytics.AuthEvent
import ru.alrevo.personal_account.components.authorization.analytics.registration.RegEvent
import ru.alrevo.personal_account.components.geetest.CaptchaHandler
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge
import ru.alrevo.personal_account.components.registration.common.network.dto.Country

class LoginRegistrationViewModel @Inject constructor(
    private val loginRegisterUseCase: LoginRegisterUseCase,
    private val captchaHandler: CaptchaHandler,
    private val appConfig: AppConfig,
) : ViewModel() {

    /**
     * The screen's single state. Every change goes through update with copy, so collectors of
     * uiState receive a new instance rather than a mutated one.
     */
    private val _uiState: MutableStateFlow<LoginRegistrationUiState> = MutableStateFlow(
        LoginRegistrationUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Filled by initRegistrationTab and read by requestCode to turn the chosen display name into
     * code2l. An empty list also means the list has not loaded yet, so a failed or null fetch is
     * retried on the next click on the registration tab.
     */
    var countries: List<Country> = listOf()

    /**
     * All navigation callbacks default to no-ops, so a result that arrives before the screen
     * assigns them is dropped without effect.
     */
    var loginSuccessBlock: () -> Unit = {}
    var showTwoFactorScreenBlock: () -> Unit = {}
    var showResetPasswordScreenBlock: () -> Unit = {}
    var showReceiveCodeScreenBlock: (RegistrationData) -> Unit = {}

    var showNameTranscriptionScreenBlock: (RegistrationData) -> Unit = {}

    /**
     * Receives the seconds left when a registration code request is answered with a timer.
     */
    var showTimerMessage: (Int) -> Unit = {}

    var showMessage: (String) -> Unit = {}

    /**
     * Used by every launch in this class. It shows the exception's message when there is one, and
     * it always clears the spinner so the screen does not stay stuck in loading.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        exception.message?.let {
            showMessage(it)
        }
        _uiState.update { it.copy(isLoading = false) }
    }

    /**
     * Accepts 8 to 20 characters, each a Latin letter, a digit or one of the listed symbols.
     * Lookaheads require at least one digit, one lowercase letter, one uppercase letter and one
     * listed symbol. "Abcdef1!" matches; "abcdef1!" fails for lack of an uppercase letter, and any
     * space fails the whole match.
     */
    private val passwordPattern = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#\$%^&*?`~\\-_+=;:,.\\/\\\\|()\\[\\]{}<>])[a-zA-Z0-9!@#\$%^&*?`~\\-_+=;:,.\\/\\\\|()\\[\\]{}<>]{8,20}\$")

    /**
     * Every click on tab 1 calls initRegistrationTab, but the network fetch happens only while
     * countries is still empty.
     */
    fun onTabClicked(clickedTabId: Int) {
        _uiState.update { it.copy(selectedTabId = clickedTabId) }
        if (clickedTabId == 1) { // [Registration] вкладка
            initRegistrationTab()
        }
    }

    // Login tab
    fun onLoginChanged(loginText: String) {
        // The enabled flag is recomputed from both fields on every edit. For example, login "a"
        // with an empty password gives false.
        _uiState.update { uiState ->
            uiState.copy(
                loginUsername = loginText,
                loginButtonEnabled = loginText.isNotEmpty() && uiState.loginPassword.isNotEmpty(),
            )
        }
    }

    fun onPasswordChanged(passwordText: String) {
        _uiState.update { uiState ->
            uiState.copy(
                loginPassword = passwordText,
                loginButtonEnabled = uiState.loginUsername.isNotEmpty() && passwordText.isNotEmpty(),
            )
        }
    }

    fun onOpenRegistrationQuestion(questionIndex: Int) {
        _uiState.update { it.copy(selectedRegistrationQuestionIndex = questionIndex) }
    }

    /**
     * Changes only the item at questionIndex, and valueString takes priority when both values are
     * given. If both values are null, the item is returned unchanged, including its state. An
     * out-of-range index changes nothing.
     */
    fun onQuestionValueChanged(questionIndex: Int,
                               valueString: String? = null,
                               valueBoolean: Boolean? = null,
                               state: RegistrationItemCompletionState,
    ) {
        val newQuestions = _uiState.value.registrationItemsData.mapIndexed { index, question ->
            if (questionIndex == index) {
                when {
                    valueString != null -> question.copy(valueString = valueString, state = state)
                    valueBoolean != null -> question.copy(valueBoolean = valueBoolean, state = state)
                    else -> question
                }
            } else return@mapIndexed question
        }
        _uiState.update { it.copy(registrationItemsData = newQuestions) }
    }

    /**
     * Replaces the whole state with defaults, including the selected tab. countries is kept, so
     * the registration tab does not fetch again after a reset.
     */
    fun initScreen() {
        _uiState.update { LoginRegistrationUiState() }
    }

    fun initGeeTestCaptcha(context: Context) {
        captchaHandler.initCaptchaHandler(context)
    }

    /**
     * The tracked login way depends only on whether the username contains "@". The call happens
     * before any network work, so it is recorded on every attempt, including captcha retries.
     */
    fun login(geeTestChallenge: GeeTestChallenge? = null) {
        ATrack.track(
            TrackerEvent(
                AuthEvent.KEY,
                AuthEvent.LOGIN_DATA_ENTERED,
                EPriority.HIGH,
            ).withValues(
                AuthEvent.LOGIN_WAY,
                if (_uiState.value.loginUsername.contains("@")) AuthEvent.EMAIL else AuthEvent.PERSONAL_CABINET
            )
        )

        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch(exceptionHandler) {
            // Username and password are read when the coroutine runs, so a captcha retry sends
            // whatever the fields hold at that moment.
            val loginResult = loginRegisterUseCase.login(uiState.value.loginUsername, uiState.value.loginPassword, geeTestChallenge)
            _uiState.update { it.copy(isLoading = false) }
            when (loginResult) {
                is LoginRegisterUseCase.LoginResult.Success -> {
                    ATrack.track(TrackerEvent(AuthEvent.KEY, AuthEvent.LOGGED_IN, EPriority.HIGH))
                    loginSuccessBlock.invoke()
                }
                is LoginRegisterUseCase.LoginResult.ShowTwoFactorScreen -> {
                    showTwoFactorScreenBlock.invoke()
                }
                is LoginRegisterUseCase.LoginResult.ShowResetPasswordScreen -> {
                    showResetPasswordScreenBlock.invoke()
                }
                is LoginRegisterUseCase.LoginResult.ShowUserTemporaryBlockedMessage -> {
                    showMessage.invoke(loginResult.message)
                }
                is LoginRegisterUseCase.LoginResult.ShowCaptcha -> {
                    // A null challenge ends the flow with nothing shown; isLoading was already
                    // cleared above. A non-null one starts a new login carrying the challenge.
                    val captcha = captchaHandler.challengeCaptcha()
                    captcha?.let {
                        this@LoginRegistrationViewModel.login(it)
                    }
                }
                is LoginRegisterUseCase.LoginResult.Failed -> {
                    showMessage.invoke(loginResult.errorText)
                    _uiState.update { uiState -> uiState.copy(isLoading = false) }
                }
            }
        }
    }

    //region Registration Tab
    private fun initRegistrationTab() {
        if (countries.isEmpty()) {
            viewModelScope.launch(exceptionHandler) {
                _uiState.update { it.copy(isLoading = true) }

                // Both requests start together and are then awaited one after the other. An
                // exception from either one reaches exceptionHandler, which clears the loading
                // state.
                val formResponseDeferred = async { loginRegisterUseCase.getForm() }
                val geoIpDataResponseDeferred = async { loginRegisterUseCase.getGeoIpData() }

                val response = formResponseDeferred.await()
                val geoIpDataResponse = geoIpDataResponseDeferred.await()
                // A null response or a null country list leaves countries empty and the options
                // unchanged, which lets the next tab click retry.
                response?.countries?.let { countries ->
                    val filtered = countries.filterNot { it.letter }
                    this@LoginRegistrationViewModel.countries = filtered

                    val countryListUiData = filtered.map { it.text }

                    _uiState.update { it.copy(registrationCountryOptions = countryListUiData) }
                }

                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun onRegistrationContinueClicked() {
        requestCode()
    }

    private fun requestCode(geeTestChallenge: GeeTestChallenge? = null) {
        // Takes one snapshot for the whole request. The form values sent are the ones present at
        // the time of the call, and each captcha retry takes a fresh snapshot.
        val uiState = _uiState.value

        viewModelScope.launch(exceptionHandler) {
            _uiState.update { it.copy(isLoading = true) }

            // Builds where isFxtmBuild() is false strip a leading "+", so "+123" becomes "123". A
            // missing PHONE item or a null value becomes "".
            val phone = uiState.registrationItemsData
                .find { it.type == RegistrationItemType.PHONE }?.valueString
                .let {
                    if (isFxtmBuild())
                        it
                    else
                        it?.removePrefix("+")
                }
                .orEmpty()
            val countryName: String = uiState.registrationItemsData.find { it.type == RegistrationItemType.COUNTRY }?.valueString.orEmpty()
            val firstName: String = uiState.registrationItemsData.find { it.type == RegistrationItemType.NAME }?.valueString.orEmpty()
            val lastName: String = uiState.registrationItemsData.find { it.type == RegistrationItemType.SURNAME }?.valueString.orEmpty()
            val email: String = uiState.registrationItemsData.find { it.type == RegistrationItemType.EMAIL }?.valueString.orEmpty()
            val password: String = uiState.registrationItemsData.find { it.type == RegistrationItemType.PASSWORD }?.valueString.orEmpty()
            // Matching is by display text. An unmatched or empty name gives an empty countryCode,
            // because code2l is read through a null-safe call.
            val country = countries.find { it.text == countryName }
            val countryCode: String = country?.code2l.orEmpty()
            val city: String = uiState.registrationItemsData.find { it.type == RegistrationItemType.CITY }?.valueString.orEmpty()
            // Items that are absent from the current list give false here, and absent text items
            // give "" above. For example, CITY is not in the list built when isFxtmBuild() is
            // true, so city is "".
            val contactMe: Boolean = uiState.registrationItemsData.find { it.type == RegistrationItemType.CONTACT_ME }?.valueBoolean ?: false
            val acceptAgreement: Boolean = uiState.registrationItemsData.find { it.type == RegistrationItemType.ACCEPT_AGREEMENT }?.valueBoolean ?: false
            val receiveNewsLetters: Boolean = uiState.registrationItemsData.find { it.type == RegistrationItemType.AGREE_RECEIVE_NEWSLETTERS }?.valueBoolean ?: false

            // Original-name fields start empty. timerSec is left at its default and set only by
            // the copies made in the timer and success branches.
            val registrationData = RegistrationData(
                firstName = firstName,
                lastName = lastName,
                firstNameOriginal = "",
                lastNameOriginal = "",
                phone = phone,
                email = email,
                password = password,
                countryCode = countryCode,
                city = city,
                isAgreedToContact = contactMe,
                registrationIsAcceptPolicy = acceptAgreement,
                registrationIsAgreeToReceiveNews = receiveNewsLetters,
            )

            // In these locales no code is requested from here. The collected data goes to the
            // transcription screen instead, and the loading flag is cleared before returning.
            if(localeIsRuCh(appConfig) || localeIsUa(appConfig)) {
                showNameTranscriptionScreenBlock(registrationData)
                _uiState.update { it.copy(isLoading = false) }
                return@launch
            }

            // Only phone, email and the optional challenge are sent. The challenge is null on the
            // first attempt and set on a captcha retry.
            val requestResult = loginRegisterUseCase.requestRegisterCode(phone, registrationData.email, geeTestChallenge)
            _uiState.update { it.copy(isLoading = false) }

            when (requestResult) {
                is LoginRegisterUseCase.RequestRegisterCodeResult.ShowCaptcha -> {
                    captchaHandler.challengeCaptcha()?.let {
                        this@LoginRegistrationViewModel.requestCode(it)
                    }
                }
                is LoginRegisterUseCase.RequestRegisterCodeResult.Failed -> {
                    showMessage.invoke(requestResult.errorText)
                }
                is LoginRegisterUseCase.RequestRegisterCodeResult.ShowTimer -> {
                    // The timer message is shown only when secondsLeft is non-null, but the
                    // receive-code screen opens in both cases.
                    requestResult.secondsLeft?.let {
                        showTimerMessage(it)
                    }
                    showReceiveCodeScreenBlock(registrationData.copy(timerSec = requestResult.secondsLeft))
                }
                is LoginRegisterUseCase.RequestRegisterCodeResult.Success -> {
                    // The consent value comes from a different item depending on the build. It
                    // uses CONTACT_ME when isFxtmBuild() is true and AGREE_RECEIVE_NEWSLETTERS
                    // otherwise, which matches which of the two items getRegistrationItemsData
                    // includes.
                    val isAgreementToContact = if (isFxtmBuild()) registrationData.isAgreedToContact else registrationData.registrationIsAgreeToReceiveNews
                    val data = mapOf(RegEvent.MAILING_CONSENT_CHECKBOX to isAgreementToContact)
                    ATrack.track(TrackerEvent(RegEvent.KEY, RegEvent.USER_IS_REGISTERED, EPriority.HIGH).withValues(data))
                    showReceiveCodeScreenBlock(registrationData.copy(timerSec = requestResult.secondsLeft))
                }
            }
        }
    }

    /**
     * The first-name and last-name checks use the same use-case rule, so they always agree for the
     * same input.
     */
    fun isNameValid(name: String): Boolean {
        return loginRegisterUseCase.isLanguageValid(name)
    }

    fun isLastNameValid(lastName: String): Boolean {
        return loginRegisterUseCase.isLanguageValid(lastName)
    }

    /**
     * Uses the Android framework's general phone pattern, which accepts many formats and does not
     * check any country's numbering.
     */
    fun isPhoneValid(phone: String): Boolean {
        return Patterns.PHONE.matcher(phone).matches()
    }

    fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Rejects an empty string and a string of only whitespace.
     */
    fun isCityValid(city: String): Boolean {
        return city.isNotBlank()
    }

    fun isPasswordValid(password: String): Boolean {
        return passwordPattern.matcher(password).matches()
    }

    fun isPasswordValid1(password: String): Boolean {
        return passwordPattern.matcher(password).matches()
    }
    fun isPasswordValid2(password: String): Boolean {
        return passwordPattern.matcher(password).matches()
    }
    fun isPasswordValid3(password: String): Boolean {
        return passwordPattern.matcher(password).matches()
    }
    fun isPasswordValid4(password: String): Boolean {
        return passwordPattern.matcher(password).matches()
    }
    fun isPasswordValid5(password: String): Boolean {
        return passwordPattern.matcher(password).matches()
    }

    /**
     * Only requires non-whitespace content; the format is not checked.
     */
    fun isBrokerNumberValid(number: String): Boolean {
        return number.isNotBlank()
    }

    //endregion Registration Tab

    companion object {
        /**
         * Returns a new list each time, with every item NOT_COMPLETED. onQuestionValueChanged
         * addresses items by position, while requestCode finds them by type, so reordering items
         * is safe for submission but shifts the indexes the screen passes in.
         */
        fun getRegistrationItemsData(): List<RegistrationItemData> {
            return if (isFxtmBuild()) {
                listOf(
                    RegistrationItemData(
                        RegistrationItemType.NAME,
                        state = RegistrationItemCompletionState.NOT_COMPLETED
                    ),
                    RegistrationItemData(
                        RegistrationItemType.SURNAME,
                        state = RegistrationItemCompletionState.NOT_COMPLETED
                    ),
                    RegistrationItemData(
                        RegistrationItemType.PHONE,
                        state = RegistrationItemCompletionState.NOT_COMPLETED
                    ),
                    RegistrationItemData(
                        RegistrationItemType.EMAIL,
                        state = RegistrationItemCompletionState.NOT_COMPLETED
                    ),
                    RegistrationItemData(
                        RegistrationItemType.PASSWORD,
                        state = RegistrationItemCompletionState.NOT_COMPLETED
                    ),
                    RegistrationItemData(
                        RegistrationItemType.COUNTRY,
                        state = RegistrationItemCompletionState.NOT_COMPLETED
                    ),
                    RegistrationItemData(RegistrationItemType.CONTACT_ME, state = RegistrationItemCompletionState.NOT_COMPLETED),
                    RegistrationItemData(
                        RegistrationItemType.RISK_WARNING,
                        state = RegistrationItemCompletionState.NOT_COMPLETED
                    )
                )
            } else {
                listOf(
                    RegistrationItemData(RegistrationItemType.NAME, state = RegistrationItemCompletionState.NOT_COMPLETED),
                    RegistrationItemData(RegistrationItemType.SURNAME, state = RegistrationItemCompletionState.NOT_COMPLETED),
                    RegistrationItemData(RegistrationItemType.PHONE, state = RegistrationItemCompletionState.NOT_COMPLETED),
                    RegistrationItemData(RegistrationItemType.EMAIL, state = RegistrationItemCompletionState.NOT_COMPLETED),
                    RegistrationItemData(RegistrationItemType.COUNTRY, state = RegistrationItemCompletionState.NOT_COMPLETED),
                    RegistrationItemData(RegistrationItemType.CITY, state = RegistrationItemCompletionState.NOT_COMPLETED),
                    RegistrationItemData(RegistrationItemType.ACCEPT_AGREEMENT, state = RegistrationItemCompletionState.NOT_COMPLETED),
                    RegistrationItemData(
                        RegistrationItemType.AGREE_RECEIVE_NEWSLETTERS,
                        state = RegistrationItemCompletionState.NOT_COMPLETED
                    ),
                    RegistrationItemData(
                        RegistrationItemType.BROKER_NUMBER,
                        state = RegistrationItemCompletionState.NOT_COMPLETED
                    ),
                    RegistrationItemData(
                        RegistrationItemType.CONFIRM_INFORMATION,
                        state = RegistrationItemCompletionState.NOT_COMPLETED
                    ),
                )
            }
        }
    }

    /**
     * These getters read appConfig on every call, so a locale change affects the next link that is
     * built.
     */
    private val isRuLocale: Boolean
        get() = localeIsRu(appConfig)

    private val host: String
        get() = WebViewUrlHelper.getUrlByLocale(appConfig.localeApp)

    /**
     * Builds its base from the helper called with an empty locale and false, rather than from
     * host.
     */
    fun getFxtmPolicyLink(): String = WebViewUrlHelper.getUrlByLocale("", false) + "/docs/Exinity-FXTM-Marketing-Policy-Statement"

    fun getClientAgreementLink(): String = if (isRuLocale) {
        "${host}/storage/2020-01/client_agreement_ru_0.pdf"
    } else {
        "${host}/storage/2020-01/client_agreement_en_0.pdf"
    }

    fun getAlrevoPolicyLink(): String = if (isRuLocale) {
        "${host}/data/docs/regulations/privacy_policy_ru.pdf"
    } else {
        "${host}/data/docs/regulations/privacy_policy_en.pdf"
    }

    /**
     * Returns an empty string outside the Russian locale, so callers must handle the case where
     * there is no link.
     */
    fun getRuPersonalDataProcessingLink(): String = if (isRuLocale) {
        host + "/data/docs/regulations/consent_to_personal_data_processing_30_03_2016_ru.pdf"
    } else {
        ""
    }

    fun getRiskDisclaimerLink(): String = if (isRuLocale) {
        "${host}/data/docs/regulations/risk_disclosure_ru.pdf"
    } else {
        "${host}/data/docs/regulations/risk_disclosure_en.pdf"
    }

    fun getPrivacyPolicyLink(): String = if (isRuLocale) {
        "${host}/data/docs/regulations/privacy_policy_ru.pdf"
    } else {
        "${host}/data/docs/regulations/privacy_policy_en.pdf"
    }

    fun getCopyrightsLink(): String = if (isRuLocale) {
        "${host}/data/docs/regulations/copyrights_ru.pdf"
    } else {
        "${host}/data/docs/regulations/copyrights_en.pdf"
    }

    /**
     * Uses the same path for every locale; only host changes.
     */
    fun getMoneyLaunderingLink(): String = "${host}/data/docs/alrevo_limited_aml.pdf"

    /**
     * Holds the field keys already reported for this ViewModel instance, so each field is tracked
     * at most once. initScreen does not clear it.
     */
    private val alreadyTrackedRegFields = mutableSetOf<String>()
    private fun trackRegFormInteraction(fieldParam: String) {
        if(alreadyTrackedRegFields.contains(fieldParam)) {
            return
        }
        ATrack.track(TrackerEvent(RegEvent.KEY,
            RegEvent.REGISTRATION_FORM_WIDGET_WAS_INTERACTED, EPriority.HIGH)
            .withValues(mapOf(RegEvent.FIELD to fieldParam)))
        alreadyTrackedRegFields.add(fieldParam)
    }

    /**
     * Has no deduplication, so each call sends a new event for the field.
     */
    private fun trackValidFields(fieldParam: String) {
        ATrack.track(TrackerEvent(RegEvent.KEY,
            RegEvent.REGISTRATION_FORM_FIELD_VALIDATED, EPriority.HIGH)
            .withValues(mapOf(RegEvent.FIELD to fieldParam)))
    }
}
