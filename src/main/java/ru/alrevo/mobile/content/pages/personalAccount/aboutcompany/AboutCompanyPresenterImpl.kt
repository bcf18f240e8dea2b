/*
 * Drives the about-company screen. Once the view exists, it sends three drawable ids and the
 * number of full years since the foundation date. Opening an account navigates straight to
 * account-type selection for an authorized client, and otherwise shows sign-in and navigates only
 * after AUTHORIZED arrives. The store action logs an analytics event first, and sign-in waits are
 * disposed with the view.
 */
package ru.alrevo.mobile.content.pages.personalAccount.aboutcompany

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.utils.post
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.BaseMvpPresenter
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ProfileEvent
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.state_observer.AuthState
import timber.log.Timber

private const val ALREVO_FOUNDATION_YEAR = 1998
private const val ALREVO_FOUNDATION_MONTH = 12
private const val ALREVO_FOUNDATION_DAY_OF_MONTH = 24

class AboutCompanyPresenterImpl(private val context: Context) : BaseMvpPresenter<IAboutCompanyView>(),
    AboutCompanyPresenter {
    //region properties
    @Inject
    lateinit var sdk: AlrevoSdk
    private val subscriptions = CompositeDisposable()
    private val alrevoInvestAppId = "gtt.android.apps.invest"
    private val imageIds = listOf(R.drawable.img_app_1, R.drawable.img_app_2, R.drawable.img_app_3)
    //endregion

    init {
        // sdk is injected here, so it is set before openNewAccount reads it.
        ComponentsHolder.personalAccComponent.inject(this)
    }

    //region Base mvp presenter
    override fun viewCreated() {
        super.viewCreated()
        view?.setImages(imageIds)
        setAlrevoYears()
    }

    override fun destroyView() {
        super.destroyView()
        // Ends a pending sign-in wait so no navigation follows once the view is gone, and a
        // disposed CompositeDisposable also disposes anything added later.
        subscriptions.dispose()
    }
    //endregion

    //region Presenter
    override fun openNewAccount() =
        if (sdk.accountManager.clientIsAuthorized())
            navigateToOpenAccount()
        else
            authorizeUser()

    override fun openGooglePlay() {
        ATrack.track(
            TrackerEvent(ProfileEvent.PERSONAL, ProfileEvent.MAIN_ABOUT_COMPANY_CLICK_TO_LINK, EPriority.MEDIUM)
        )
        view?.openPlayMarket(alrevoInvestAppId)
    }
    //endregion

    //region Private fun
    private fun authorizeUser() {
        sdk.accountManager.show(context, EnterPoint.AUTO)
        // skipWhile ignores leading CANCELED values, so a cancel already present at subscription
        // does not end the wait. After that, the first AUTHORIZED or CANCELED finishes it, and a
        // stream completing without one becomes an error that is only logged.
        sdk.accountManager.authObserver
            .distinctUntilChanged()
            .skipWhile { it == AuthState.CANCELED }
            .filter { it == AuthState.AUTHORIZED || it == AuthState.CANCELED }
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it == AuthState.AUTHORIZED) {
                    // Navigation goes through post(100) rather than running directly in the
                    // callback, and CANCELED ends the wait with no action.
                    post(100) {
                        navigateToOpenAccount()
                    }
                }
            }, {
                Timber.e(it, "error during authorization")
            }).also { subscriptions.add(it) }

    }

    private fun navigateToOpenAccount() {
        view?.navigateTo(
            AboutCompanyFragmentDirections.actionAboutCompanyFragmentToSelectAccountTypeFragment()
        )
    }

    private fun setAlrevoYears() {
        // Despite its name, this holds the current date and time.
        val yesterday = Calendar.getInstance()
        val foundationDate: Calendar = Calendar.getInstance().apply {
            // Calendar months are zero-based
            set(ALREVO_FOUNDATION_YEAR, ALREVO_FOUNDATION_MONTH - 1, ALREVO_FOUNDATION_DAY_OF_MONTH)
        }
        // Counts full years, subtracting one when the current month is before December, or in
        // December before the 24th. For a current year 26 after the foundation year, days before
        // December 24 give 25 and later days give 26.
        var diff: Int = yesterday.get(Calendar.YEAR) - foundationDate.get(Calendar.YEAR)
        if (yesterday.get(Calendar.MONTH) == foundationDate.get(Calendar.MONTH)) {
            if (yesterday.get(Calendar.DAY_OF_MONTH) < foundationDate.get(Calendar.DAY_OF_MONTH)) {
                diff--
            }
        } else {
            if (yesterday.get(Calendar.MONTH) < foundationDate.get(Calendar.MONTH)) {
                diff--
            }
        }
        view?.setAlrevoYears(diff)
    }
    //endregion
}
