/*
 * Runs the registration step where the user enters credentials. It builds a fixed set of form
 * widgets, loads the form and geo-IP data in parallel, sets the widgets up from that data and, on
 * Continue, validates the form, checks the email with the server and routes to the next step. The
 * shared params map carries data between steps: it supplies keys of fields flagged as not unique,
 * holds the combined form and geo response for the widgets, and receives the built
 * UserCredentialModel for later steps. addWidget must run before init, because init only sets up
 * widgets already in widgetCollection. Analytics record the first interaction, each field
 * interaction and, after a delay, Continue taps with a count of repeated taps.
 */
package ru.alrevo.personal_account.components.registration.user_credential

import android.view.ViewGroup

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction

import java.util.Date
import java.util.concurrent.TimeUnit

import ru.alrevo.AppConfig
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.ActivityInteractor
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.common.injection.components_sdk.localeIsRuCh
import ru.alrevo.common.injection.components_sdk.localeIsUa
import ru.alrevo.common.log.Log
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.personal_account.common.mvpir.BaseAccountPresenter
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter
import ru.alrevo.personal_account.components.authorization.analytics.registration.RegEvent
import ru.alrevo.personal_account.components.registration.common.ReceiveParams
import ru.alrevo.personal_account.components.registration.common.RegistrationInteractor
import ru.alrevo.personal_account.components.registration.common.UserCredentialModel
import ru.alrevo.personal_account.components.registration.common.network.FormGeoResponse
import ru.alrevo.personal_account.components.registration.common.network.response.FormResponse
import ru.alrevo.personal_account.components.registration.common.network.response.GeoIPResponse
import ru.alrevo.personal_account.components.registration.widget.user_credential.CredentialWidget
import ru.alrevo.personal_account.components.registration.widget.user_credential.OnValidStateChangeListener
import ru.alrevo.personal_account.components.registration.widget.user_credential.agreement.AgreementWidget
import ru.alrevo.personal_account.components.registration.widget.user_credential.country_city.CountryCityWidget
import ru.alrevo.personal_account.components.registration.widget.user_credential.email.EmailWidget
import ru.alrevo.personal_account.components.registration.widget.user_credential.flon.FLOnWidget
import ru.alrevo.personal_account.components.registration.widget.user_credential.partner_id.PartnerIdWidget
import ru.alrevo.personal_account.components.registration.widget.user_credential.phone.PhoneWidget

class UCredentialPresenter(
    router: IPersonalAccountRouter,
    prefRepository: PreferenceRepository,
    private val appConfig: AppConfig,
    private val interactor: RegistrationInteractor
) : BaseAccountPresenter<IUCredentialView>(router, prefRepository), IUCredentialPresenter {


    /**
     * Set by the view through onNewsLetterAllowStateChanged and copied into every credential model
     * built by createCredentialModel.
     */
    private var isNewsLetterAllowed: Boolean = false
    /**
     * Keys of fields to mark invalid once the widgets are set up. didAttachView takes them from
     * params, and updateInvalidWidgets clears them after use.
     */
    private var widgetInvalidCollection: List<String>? = null
    private var widgetCollection = mutableListOf<CredentialWidget>()

    /**
     * Stays true until the first onInteract call, so the form-interaction event is sent only once.
     */
    private var isFirstInteraction: Boolean = true
    /**
     * Starts as an already disposed instance, so it holds no work until onContinueSubmit assigns
     * the email check.
     */
    private var continueDisposable: Disposable = Disposables.disposed()

    /**
     * Holds the time of each Continue tap. Dates are equal at millisecond precision, so two taps
     * in the same millisecond count once. The size is reported as the rage-click count and then
     * cleared.
     */
    private val clickAttemptSet = mutableSetOf<Date>()
    /**
     * A disposed state means no delayed Continue event is pending. After the delayed emission
     * completes, the subscription reports disposed, so a later tap can schedule a new event.
     */
    private var continueEventDisposable : Disposable = Disposables.disposed()

    override fun didAttachView() {
        super.didAttachView()
        // Moves the uniqueness keys out of params so they are applied only once. The unchecked
        // cast throws ClassCastException if the stored value is not a MutableList.
        if (params.containsKey(Key.UNIQUENESS_FIELD)) {
            @Suppress("UNCHECKED_CAST")
            widgetInvalidCollection = params[Key.UNIQUENESS_FIELD] as MutableList<String>
            params.remove(Key.UNIQUENESS_FIELD)
        }
    }

    override fun addWidget(widgetContainer: ViewGroup, activityInteractor: ActivityInteractor) {
        // Destroys and drops any earlier widgets, so a repeated call does not leave duplicates in
        // the collection.
        widgetCollection.forEach { it.destroyWidget() }
        widgetCollection.clear()
        // The order of addition is the order in which widgets are set up, restored, validated and
        // read for data.
        addCredentialWidget(FLOnWidget(widgetContainer))
        addCredentialWidget(PhoneWidget(widgetContainer))
        addCredentialWidget(EmailWidget(widgetContainer))
        addCredentialWidget(CountryCityWidget(widgetContainer))
        addCredentialWidget(PartnerIdWidget(widgetContainer))
        addCredentialWidget(AgreementWidget(widgetContainer, activityInteractor, true))
    }

    private fun addCredentialWidget(credWidget: CredentialWidget) {
        widgetCollection.add(credWidget)
    }

    override fun init() {
        // The loading view stays visible until both requests succeed. On an error, handleException
        // takes over.
        view?.showLoadingView(true)

        // zip pairs the first emission of each request into one FormGeoResponse. If either request
        // fails, the combined stream fails.
        val zipped = Observable.zip(
            interactor.getForm(),
            interactor.getGeoIp(),
            BiFunction { form: FormResponse, geoIp: GeoIPResponse -> FormGeoResponse(form, geoIp) }
        )
        // Cancels any earlier load, so repeated init calls do not run two loads at once.
        disposable.safeDispose()
        val loadDataObservable = RxUtils.rxWrap(zipped)
            .map {
                // When the server says the user is already authorized, this routes to REG_END and
                // throws. The throw stops the widget setup below and sends the flow to the error
                // callback.
                if (!it.formResponse.success && it.formResponse.api_error_code == "ALREADY_AUTHORIZED".lowercase()) {
                    routeTo(EnterPoint.REG_END)
                    throw IllegalArgumentException("")
                }

                // Keeps only countries whose letter flag is false. A null list stays null.
                it.formResponse.countries = it.formResponse.countries
                    ?.filter { !it.letter }
                return@map it
            }
            .map {
                // Widgets that implement ReceiveParams read this response from params, so it must
                // be stored before initWidget runs.
                params[Key.FORM_GEO_RESPONSE] = it
                // Initial widget
                widgetCollection.forEach { wgt ->
                    if (wgt is ReceiveParams)
                        wgt.setParams(params)

                    wgt.initWidget()
                }

                // Runs after initWidget so the invalid marks land on widgets that are already set
                // up.
                updateInvalidWidgets()

                val validStateChangeListener = object : OnValidStateChangeListener {
                    override fun onValidStateChanged(isValid: Boolean) {
                    }
                }
                widgetCollection.forEach {
                    // Old listeners are removed first so a repeated init does not stack them.
                    // restore runs after the new listeners are attached.
                    it.removeOnValidStateChangeListener()
                    it.removeInteractionListener()
                    it.setOnValidStateChangeListener(validStateChangeListener)
                    it.setOnInteractionListener { onInteract() }
                    it.restore()
                    it.setOnWasInteractedListener { fieldKey -> trackWidgetWasInteractedEvent(fieldKey) }
                }
                return@map it
            }

        disposable = loadDataObservable.subscribe({
            view?.showLoadingView(false)
        }, {
            handleException(it)
        })
    }

    /**
     * Applies the pending uniqueness keys once, then drops them both here and in params.
     */
    private fun updateInvalidWidgets() {
        widgetInvalidCollection?.apply {
            forEach {
                markInvalidByKey(it)
            }
        }
        widgetInvalidCollection = null
        params.remove(Key.UNIQUENESS_FIELD)
    }

    /**
     * Returns true only when every widget reports valid, and true for an empty list. It does not
     * mark any field.
     */
    override fun validateWidgets(): Boolean {
        return widgetCollection
            .filterNot { it.isValid() }
            .isEmpty()
    }

    /**
     * Unlike validateWidgets, this checks every widget without stopping at the first failure, so
     * each invalid field gets marked.
     */
    private fun validateAndMarkWidgets(): Boolean {
        var isValid = true

        for (widget in widgetCollection)
            if (!widget.validateAndMarkIfIsInvalid())
                isValid = isValid && false

        return isValid
    }

    override fun trackWidgetWasInteractedEvent(fieldKey: String) {

        // Maps widget field keys to analytics titles. Both agreement keys share one title, and an
        // unknown key sends an empty title.
        val fieldTitle = when (fieldKey) {
            "last_name" -> RegEvent.PARAM_REG_WIDGET_SURNAME
            "first_name" -> RegEvent.PARAM_REG_WIDGET_NAME
            "reg_password" -> RegEvent.PARAM_REG_WIDGET_PASSWORD
            "field_email" -> RegEvent.PARAM_REG_WIDGET_EMAIL
            "city" -> RegEvent.PARAM_REG_WIDGET_COUNTRY
            "agree_to_contact" -> RegEvent.PARAM_REG_WIDGET_CONTEST
            "isClientAgreed" -> RegEvent.PARAM_REG_WIDGET_CONTEST
            "field_phone" -> RegEvent.PARAM_REG_WIDGET_PHONE_NUMBER
            else -> ""
        }
        ATrack.track(
            TrackerEvent(RegEvent.KEY, RegEvent.REGISTRATION_FORM_WIDGET_WAS_INTERACTED, EPriority.HIGH)
                .withValues(mapOf(RegEvent.FIELD to fieldTitle))
        )
    }

    override fun onContinueSubmit() {

        // The tap is recorded and tracked before validation, so attempts that fail validation
        // still count in the rage-click figure.
        clickAttemptSet.add(Date())
        val registrationModel = createCredentialModel()
        trackContinueClickedEvent(registrationModel)

        if (!validateAndMarkWidgets())
            return

        // The model is rebuilt here so params holds the data that passed validation.
        createCredentialModelAndPutInto(params)

        if (!params.containsKey(Key.USER_CREDENTIAL_MODEL)) {
            Log.e(this, "Can't proceed checking email, because USER_CREDENTIAL_MODEL not found in the params")
            return
        }

        view?.showLoadingView(true)

        continueDisposable.safeDispose()
        // Sends an empty email when the stored model is missing, is of another type, or has a null
        // email. An invalid result shows the server text. A valid result routes to REG_FLON for
        // RU/CH or UA locales and to REG_CODE otherwise.
        continueDisposable = RxUtils.rxWrap(interactor.checkEmail((params[Key.USER_CREDENTIAL_MODEL] as? UserCredentialModel)?.email ?: ""))
            .subscribe({
                view?.showLoadingView(false)
                if (!it.isValid) {
                    view?.showMessage(it.text)
                } else {
                    // Only RU/CH and UA locales go through the FL-on step
                    if (appConfig.localeIsRuCh() || appConfig.localeIsUa()) {
                        routeTo(EnterPoint.REG_FLON, null, false)
                    } else {
                        routeTo(EnterPoint.REG_CODE)
                    }
                }
            }, {
                // Stream errors go to RxUtils.rxError together with the view.
                RxUtils.rxError(this, it, view)
            })
    }

    override fun onDestroy() {
        // Cancels a pending email check before the base class cleans up.
        continueDisposable.safeDispose()
        super.onDestroy()
    }

    /**
     * Rebuilds the model from the current widget data and goes straight to REG_CODE. This skips
     * the email check and the locale routing.
     */
    override fun credentialsConfirmed() {
        createCredentialModelAndPutInto(params)
        routeTo(EnterPoint.REG_CODE)
    }

    override fun onNewsLetterAllowStateChanged(allowed: Boolean) {
        isNewsLetterAllowed = allowed
    }

    override fun onInteract() {
        if (!isFirstInteraction)
            return

        ATrack.track(
            TrackerEvent(RegEvent.KEY, RegEvent.REGISTRATION_FORM_INTERACTION)
        )

        // After the first interaction, the widgets stop reporting interactions, so onInteract is
        // not called again.
        widgetCollection.forEach {
            it.removeInteractionListener()
        }
        isFirstInteraction = false
    }

    /**
     * Passes the key to every widget. Each widget decides whether the key belongs to it.
     */
    override fun markInvalidByKey(key: String) {
        widgetCollection.forEach {
            it.markInvalidByKey(key)
        }
    }

    /**
     * Drops the form response before any route, so it is not carried into the next step.
     */
    override fun preRoutingActions(enterPoint: EnterPoint) {
        params.remove(Key.FORM_GEO_RESPONSE)
    }

    /**
     * Merges each widget's key and value map into one model, visiting the widgets in collection
     * order, then adds the newsletter flag.
     */
    private fun createCredentialModel(): UserCredentialModel {
        val credentialModel = UserCredentialModel()
        widgetCollection.forEach {
            it.getData().entries.forEach { iEntry ->
                credentialModel.attachField(iEntry.key, iEntry.value)
            }
        }

        credentialModel.setNewsLetterAllowed(isNewsLetterAllowed)
        return credentialModel
    }

    private fun createCredentialModelAndPutInto(mainParams: MutableMap<String, Any>): MutableMap<String, Any> {
        mainParams[Key.USER_CREDENTIAL_MODEL] = createCredentialModel()
        return mainParams
    }

    /**
     * Delays the event. The first tap schedules it 3 seconds later, on RxJava's default
     * computation scheduler, using that tap's model. Taps inside the window only add to
     * clickAttemptSet. For example, taps at 0 s, 1 s and 2 s produce one event at 3 s with a
     * rage-click count of "3".
     */
    private fun trackContinueClickedEvent(credentialModel:UserCredentialModel) {
        if (continueEventDisposable.isDisposed) {
            continueEventDisposable =
                Observable.just(credentialModel)
                    .delay(3, TimeUnit.SECONDS)
                    .subscribe { registrationModel ->
                        val isNewsletterAllowed = registrationModel.isClientAgreed == "on"
                        ATrack.track(
                            TrackerEvent(
                                RegEvent.KEY,
                                RegEvent.REGISTRATION_CONTINUE_CLICKED,
                                EPriority.HIGH
                            )
                                .withValues(
                                    mapOf(
                                        RegEvent.HAS_NAME to (registrationModel.orFirstName.isNotEmpty()),
                                        RegEvent.HAS_LAST_NAME to (registrationModel.orLastName.isNotEmpty()),
                                        RegEvent.HAS_PHONE_NUMBER to (registrationModel.mobilePhoneRaw.isNotEmpty()),
                                        RegEvent.HAS_EMAIL to (registrationModel.email.isNotEmpty()),
                                        RegEvent.HAS_CITIZENSHIP to (registrationModel.country.isNotEmpty()),
                                        RegEvent.HAS_CITY_RESIDENCE to (registrationModel.city.isNotEmpty()),
                                        RegEvent.PARAM_CUSTOMER_AGREEMENT_ACCEPTED to isNewsletterAllowed.toString(),
                                        RegEvent.REG_RAGE_CLICKS to clickAttemptSet.size.toString()
                                    )
                                )
                        )
                        // Clearing starts the tap count fresh for the next window.
                        clickAttemptSet.clear()
                    }
        }
    }

    /**
     * Clears the tap times, cancels the email check and destroys the widgets before the base
     * cleanup runs.
     */
    override fun detachView() {
        clickAttemptSet.clear()
        continueDisposable.safeDispose()
        widgetCollection.forEach{ it.destroyWidget() }
        super.onDestroy()
    }
}
