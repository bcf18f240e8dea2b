/*
 * Hosts onboarding and routes the user onward. It either opens MainActivity on a requested page or
 * shows the SDK's registration or login screen, which is tracked as an analytics event. After
 * injection it subscribes to the account manager's auth state. On the first change it opens
 * MainActivity on the trading or profile page and finishes, and the subscription is disposed on
 * destroy. It also decides whether the SDK offers forgot-password, from the build flavor and a
 * feature toggle.
 */
package ru.alrevo.mobile.content.a_onboarding

import android.content.Intent
import android.os.Bundle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import ru.alrevo.mobile.remoteconfig.CHANGE_PASSWORD_LINK
import timber.log.Timber

import ru.alrevo.AlrevoSdk
import ru.alrevo.BuildConfig
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.activity.BaseActivity
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ProfileEvent
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.ui.DestinationPage
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.state_observer.AuthState

class OnboardingActivity : BaseActivity(), OnboardingFlowInteractor {

    @Inject
    lateinit var alrevoSdk: AlrevoSdk

    private var authStatusObservable: Disposable? = null

    @Inject
    lateinit var featureToggles: FeatureToggles

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_activity)
        // Injection must run before the next two calls, which read alrevoSdk and featureToggles.
        // If appComponent is null, those lateinit fields stay unset and the calls throw.
        ComponentsHolder.appComponent?.inject(this)
        listenAuthStatus()
        initFeatureToggles()
    }

    /**
     * With a destination, the SDK screen is shown and this activity is not finished here. Without
     * one, MainActivity opens on the requested page and onboarding closes.
     */
    override fun complete(requestedPage: NavigationPage, destinationPage: DestinationPage?) {
        if (destinationPage != null) {
            navigateToDestination(destinationPage)
        } else {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra(MainActivity.REQUESTED_PAGE_KEY, requestedPage)
            startActivity(intent)
            finish()
        }
    }

    private fun navigateToDestination(destination: DestinationPage) {
        val eventName = when (destination) {
            DestinationPage.REGISTRATION -> {
                alrevoSdk.accountManager.show(
                    applicationContext,
                    EnterPoint.REG_CREDENTIAL
                )
                ProfileEvent.APP_REGISTER_CLICKED
            }

            DestinationPage.LOGIN -> {
                alrevoSdk.accountManager.show(
                    applicationContext,
                    EnterPoint.AUTH_LOGIN_PASS
                )
                ProfileEvent.APP_LOGIN_CLICKED
            }
        }
        // Both branches reach one tracking call, which sends the event name chosen above under the
        // personal category.
        ATrack.track(
            TrackerEvent(
                ProfileEvent.PERSONAL, eventName,
                EPriority.MEDIUM
            )
        )
    }

    private fun listenAuthStatus() {
        authStatusObservable.safeDispose()
        // skip(1) ignores the first emitted state. take(1) then passes only the next distinct
        // state, so navigation and finish happen at most once.
        authStatusObservable = alrevoSdk.accountManager.authObserver.skip(1)
            .distinctUntilChanged()
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                val intent = Intent(this, MainActivity::class.java)
                when (status) {
                    AuthState.CANCELED -> intent.putExtra(
                        MainActivity.REQUESTED_PAGE_KEY,
                        NavigationPage.TRADING
                    )

                    AuthState.AUTHORIZED -> intent.putExtra(
                        MainActivity.REQUESTED_PAGE_KEY,
                        NavigationPage.PROFILE
                    )

                    else -> {}
                }
                startActivity(intent)
                finish()
            }, {
                Timber.e("auth state error subscription")
            })
    }

    private fun initFeatureToggles() {
        // True for every non-FXTM flavor. For FXTM it is true only when the toggle returns exactly
        // true, so a null result counts as disabled.
        val forgotPasswordEnabled = !isFXTM(BuildConfig.FLAVOR)
                || isFXTM(BuildConfig.FLAVOR) && featureToggles.isFeatureEnabled(CHANGE_PASSWORD_LINK) == true
        alrevoSdk.appConfig.isForgotPasswordEnabled = forgotPasswordEnabled
    }

    override fun onDestroy() {
        super.onDestroy()
        authStatusObservable.safeDispose()
    }
}
