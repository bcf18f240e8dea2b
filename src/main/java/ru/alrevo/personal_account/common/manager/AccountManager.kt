/*
 * Tracks whether the client is signed in and opens the sign-in screens along two paths, chosen by
 * isFtNewAccountScreensEnabled. The older path starts AccountActivity and a router. The newer path
 * starts AuthorizationActivity with a start route. Both paths publish AuthState changes through
 * one BehaviorSubject, which getAuthObserver exposes read-only. Preferences hold the token, PIN
 * flags and stored client data, which reset and logout remove. On the older path, stored
 * credentials are wiped on CLEAR_AUTH only after show has subscribed, because that subscription
 * does the wiping.
 */
package ru.alrevo.personal_account.common.manager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData

import com.facebook.stetho.Stetho
import com.mparticle.MParticle

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import ru.alrevo.ComponentHolder
import ru.alrevo.common.injection.components.safeStartActivity
import ru.alrevo.common.mvpir.IRouter
import ru.alrevo.common.network.SdkOkClient
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.new_compose_screens.authorization.data.AuthorizationPrefs
import ru.alrevo.new_compose_screens.authorization.presentation.AuthorizationActivity
import ru.alrevo.new_compose_screens.authorization.presentation.Screen
import ru.alrevo.personal_account.common.AccountActivity
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.state_observer.AuthState
import ru.alrevo.personal_account.components.authorization.common.RoutePrediction
import ru.alrevo.personal_account.components.authorization.common.network.response.ClientData
import ru.alrevo.personal_account.components.authorization.common.network.response.Response
import ru.alrevo.personal_account.components.authorization.login_pass.LoginPassInteractor
import ru.alrevo.personal_account.components.registration.reg_complete.RegCompleteAction
import ru.alrevo.personal_account.components.registration.sms.SmsMessageContract
import ru.alrevo.personal_account.components.registration.sms.SmsMessageResultCallback

class AccountManager(
    private val context: Context,
    private val prefRepo: PreferenceRepository,
    private val authorizationPrefs: AuthorizationPrefs,
    val isDebug: Boolean
) : IAccountManager {

    companion object {
        const val AUTH_STATE = "auth_state"
        const val EXTRA_ENTER_POINT = "enterPoint"

        const val REQUEST_CODE = 101
    }

    /**
     * Starts at UNAUTHORIZED, so a new subscriber gets a state at once. Every state change in this
     * class is an onNext on this subject.
     */
    internal var authSubject: BehaviorSubject<AuthState>
    private var authSubjectDisposable: Disposable? = null
    var isAuthorized = false

    @Inject
    lateinit var loginPassInteractor: LoginPassInteractor

    /**
     * Must be assigned from outside before initRouter or onBackPressed runs, otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var personalAccountRouter: IRouter

    var smsMessageResultLauncher: ActivityResultLauncher<Intent>? = null
    var smsResultCallback: SmsMessageResultCallback? = null

    var currentLogin: String = ""
    val registerCompletedAction = MutableLiveData<RegCompleteAction>()

    init {
        // Stetho inspection and dumpapp are set up only when isDebug is true.
        if (isDebug) {
            Stetho.initialize(
                Stetho.newInitializerBuilder(context)
                    .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(context))
                    .enableDumpapp(Stetho.defaultDumperPluginsProvider(context))
                    .build()
            )
        }
        authSubject = BehaviorSubject.create()
        authSubject.onNext(AuthState.UNAUTHORIZED)
        // Fills loginPassInteractor, which logoutOld relies on.
        ComponentHolder.accountComponent.inject(this)
    }

    internal fun initRouter(
        context: AccountActivity,
        container: ViewGroup,
        prefRepository: PreferenceRepository,
        savedInstanceState: Bundle?
    ) {
        personalAccountRouter.init(context, container, prefRepository, savedInstanceState)
        personalAccountRouter.setActivityInteractor(context)
    }

    override fun show(context: Context, enterPoint: EnterPoint) {

        // With the new screens, only the login/password and PIN enter points open anything. Every
        // other EnterPoint, including the default AUTO, does nothing.
        if (isFtNewAccountScreensEnabled) {
            when (enterPoint) {
                EnterPoint.AUTH_LOGIN_PASS -> showAuthFlow(Screen.LoginRegistration.route)
                EnterPoint.AUTH_PIN_CODE -> showAuthFlow(Screen.FastAuthViaPin.route)
                else -> {}
            }
        } else {
            // Disposing first keeps repeated show calls from stacking subscribers that would each
            // run the CLEAR_AUTH cleanup.
            authSubjectDisposable?.dispose()
            authSubjectDisposable = authSubject.subscribe { authState ->
                isAuthorized = authState == AuthState.AUTHORIZED

                // CLEAR_AUTH, emitted by resetAuthorisation, wipes the token and PIN keys and then
                // moves the state on to UNAUTHORIZED. That nested emission reaches this same
                // subscriber and sets isAuthorized to false.
                if (authState == AuthState.CLEAR_AUTH) {
                    prefRepo.remove(Key.TOKEN)
                    prefRepo.remove(Key.HAS_PINCODE)
                    prefRepo.remove(Key.PIN_CODE_FINGER)
                    authSubject.onNext(AuthState.UNAUTHORIZED)
                }
            }
            prefRepo.remove(Key.LOGIN_FROM_RESET_PASS)

            Intent(context, AccountActivity::class.java).apply {
                putExtras(
                    Bundle().apply {
                        putSerializable(EXTRA_ENTER_POINT, enterPoint)
                    }
                )
                // NEW_TASK is needed because the context passed in need not be an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.safeStartActivity(this)
            }
        }
    }

    /**
     * Defaults to false when the key is missing. The !! throws if restore still returns null.
     */
    override fun clientHasBeenAuthorized(): Boolean =
        prefRepo.restore(
            Key.CLIENT_HAS_BEEN_AUTH,
            Boolean::class.java,
            false
        )!! as Boolean

    /**
     * Answers from the flag: isLoggedIn for the new screens, or isAuthorized, fed by the show
     * subscription, for the old ones.
     */
    override fun clientIsAuthorized(): Boolean {
        return if (isFtNewAccountScreensEnabled) {
            isLoggedIn

        } else {
            isAuthorized
        }
    }

    override fun resetAuthorisation() {
        MParticle.getInstance()?.Identity()?.logout()
        prefRepo.remove(Key.ACCOUNT)
        authSubject.onNext(AuthState.CLEAR_AUTH)
    }

    fun clearPreviousAuth() {
        prefRepo.remove(Key.ACCOUNT)
        authSubject.onNext(AuthState.CLEAR_PREVIOUS_AUTH)
    }

    /**
     * LOGGED_OUT is emitted before the interactor's logout observable is returned, whatever that
     * request later yields.
     */
    override fun logoutOld(): Observable<RoutePrediction<Response>> {
        authSubject.onNext(AuthState.LOGGED_OUT)
        return loginPassInteractor.logout()
    }

    /**
     * The router gets the back press first. Only when it does not consume it is the flow treated
     * as cancelled: CANCELED is emitted and HTTP cookies are dropped. Returning false tells the
     * caller to handle back itself.
     */
    override fun onBackPressed(): Boolean {
        return if (personalAccountRouter.onBackPressed()) {
            return true
        } else {
            authSubject.onNext(AuthState.CANCELED)
            SdkOkClient.clearCookies()
            return false
        }
    }

    override fun getAuthObserver(): Observable<AuthState> {
        return authSubject.hide()
    }

    var isLoggedIn: Boolean = false
        set(value) {
            field = value
            // A sign-in on the new screens reaches the auth state's observers (client details,
            // retries after an expired session) as one on the old screens does.
            if (value) authSubject.onNext(AuthState.AUTHORIZED)
        }

    override fun provideClientData(): ClientData? =
        prefRepo.restore(Key.ACCOUNT, ClientData::class.java) as ClientData?

    private fun restoreString(repository: PreferenceRepository, key: String): String {
        // Falls back to an empty string when the key holds no value.
        return repository.restore(
            key,
            String::class.java
        ) as String? ?: ""
    }

    var isFtNewAccountScreensEnabled = false

    /**
     * Registers only while the activity is below STARTED. Later calls set the launcher to null
     * instead, so callers must check it. Results go to whatever smsResultCallback holds when they
     * arrive.
     */
    fun registerForSmsActivityResult(accountActivity: AccountActivity) {
        // Activity result launchers can only be registered before the activity is started
        smsMessageResultLauncher = if (accountActivity.lifecycle.currentState
            < Lifecycle.State.STARTED
        ) {
            accountActivity
        } else {
            null
        }
            ?.registerForActivityResult(
                SmsMessageContract(),
                ActivityResultCallback { message ->
                    smsResultCallback?.onSmsMessageReceived(message)
                }
            )
    }

    override fun showAuthFlow(
        startDestination: String,
        callback: (Boolean) -> Unit
    ) {
        // One-shot: the wrapper replaces itself with a no-op before calling the caller's callback,
        // so a later result from AuthorizationActivity does not reach that callback again.
        AuthorizationActivity.resultCallback = {
            AuthorizationActivity.resultCallback = {
            }
            callback.invoke(it)
        }
        Intent(context, AuthorizationActivity::class.java).apply {
            putExtras(
                Bundle().apply {
                    putString(
                        AuthorizationActivity.START_DESTINATION_KEY,
                        startDestination
                    )
                }
            )
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(this)
        }
    }

    override fun showFastAuthOrLoginIfUsedNotAuthorized() {
        if (clientIsAuthorized().not()) {
            // Picks the PIN screen when login via PIN is activated, otherwise login/registration.
            // Nothing opens if the client is already authorized.
            if (authorizationPrefs.isLoginViaPinActivated) {
                showAuthFlow(Screen.FastAuthViaPin.route)
            } else {
                showAuthFlow(Screen.LoginRegistration.route)
            }
        }
    }

    override fun logout() {
        // Setting false emits nothing, so LOGGED_OUT is published explicitly here before the
        // stored auth prefs are cleared.
        isLoggedIn = false
        authSubject.onNext(AuthState.LOGGED_OUT)
        authorizationPrefs.clearAuthPrefs()
    }

}
