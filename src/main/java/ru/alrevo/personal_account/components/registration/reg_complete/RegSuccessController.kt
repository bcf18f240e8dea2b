/*
 * Shows the registration-success screen and reports which next step the user picked. Each exit
 * path (the two buttons, the close icon and the system back press) posts one RegCompleteAction to
 * accountManager.registerCompletedAction, removes the back callback, routes to EnterPoint.END
 * through the presenter and sends an analytics event. While the view is created, it also tracks
 * the registration with the user's mailing consent, clears the stored credentials and tracks that
 * the screen was viewed.
 */
package ru.alrevo.personal_account.components.registration.reg_complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.mvpir.BaseAccountConductorView
import ru.alrevo.personal_account.components.authorization.analytics.registration.RegEvent

class RegSuccessController : BaseAccountConductorView(), RegSuccessView {

    /**
     * lateinit: reading it before initComponent injects throws
     * UninitializedPropertyAccessException.
     */
    @Inject protected lateinit var presenter: RegSuccessPresenter
    @Inject protected lateinit var accountManager: AccountManager

    /**
     * Kept so every exit path can unregister it; null until initOnBackPressedCallback runs.
     */
    private var backCallback: OnBackPressedCallback? = null

    override fun getLayoutId() = R.layout.fragment_reg_success

    override fun initComponent() {
        ComponentHolder.accountComponent.inject(this)
    }

    override fun initPresenter(): LifeCyclePresenter<*> {
        presenter.attachView(this, params)
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedViewState)

        actInteractor.setToolbarVisibility(false)

        view.findViewById<View>(R.id.startTradingButton).setOnClickListener {
            // The start-trading button asks for the full registration screen, not trading; only
            // the close icon and back press post OPEN_TRADING.
            accountManager.registerCompletedAction.postValue(RegCompleteAction.OPEN_REG_FULL)
            // Removing the callback before closing keeps a later back press from reaching
            // onClosePressed and posting a second action.
            backCallback?.remove()
            presenter.closeController()
            ATrack.track(
                TrackerEvent(
                    RegEvent.KEY,
                    RegEvent.REG_SUCCESS_BUTTON_CLICKED,
                    EPriority.MEDIUM
                ).withValues(RegEvent.REG_SUCCESS_BUTTON_CLICKED_KEY, RegEvent.PARAM_BUTTON_START_TRADING)
            )
        }
        view.findViewById<View>(R.id.exploreDemoButton).setOnClickListener {
            accountManager.registerCompletedAction.postValue(RegCompleteAction.OPEN_DEMO_ACCOUNTS)
            backCallback?.remove()
            presenter.closeController()
            ATrack.track(
                TrackerEvent(
                    RegEvent.KEY,
                    RegEvent.REG_SUCCESS_BUTTON_CLICKED,
                    EPriority.MEDIUM
                )
                    .withValues(RegEvent.REG_SUCCESS_BUTTON_CLICKED_KEY, RegEvent.PARAM_BUTTON_EXPLORE_DEMO)
            )
        }
        view.findViewById<View>(R.id.closeImageView).setOnClickListener { onClosePressed() }

        // The model is read and tracked before clearData below removes Key.USER_CREDENTIAL_MODEL.
        // The getter never returns null, so a missing model reports the consent flag of a default
        // UserCredentialModel.
        presenter.credentialModel
            .also { model ->
                ATrack.track(
                    TrackerEvent(
                        RegEvent.KEY,
                        RegEvent.USER_IS_REGISTERED,
                        EPriority.HIGH
                    ).withValues(
                        mapOf(RegEvent.MAILING_CONSENT_CHECKBOX to model.isAgreeToContact)
                    )
                )
            }

        initOnBackPressedCallback()
        presenter.clearData()

        ATrack.track(
            TrackerEvent(
                RegEvent.KEY,
                RegEvent.REG_SUCCESS_VIEWED,
                EPriority.MEDIUM
            )
        )

        return view
    }

    private fun initOnBackPressedCallback() {

        val activity = activity
        // The as? cast gives null outside an AppCompatActivity; the callback is then created and
        // stored but never registered, so system back is not intercepted here.
        val appCompatActivity = activity as? AppCompatActivity
        // The callback is tied to the activity's lifecycle, not the controller's, so it stays
        // registered until the controller closes or the activity is destroyed.
        backCallback?.remove()
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabling first stops a repeated back press from being handled here again;
                // onClosePressed then removes the callback entirely.
                isEnabled = false
                onClosePressed()
            }
        }
        backCallback = callback
        appCompatActivity?.onBackPressedDispatcher?.addCallback(
            appCompatActivity,
            callback
        )
    }

    private fun onClosePressed() {
        // Both the close icon and system back land here; the event is tracked with
        // PARAM_BUTTON_CLOSE.
        accountManager.registerCompletedAction.postValue(RegCompleteAction.OPEN_TRADING)
        backCallback?.remove()
        presenter.closeController()
        ATrack.track(
            TrackerEvent(
                RegEvent.KEY,
                RegEvent.REG_SUCCESS_BUTTON_CLICKED,
                EPriority.MEDIUM
            ).withValues(RegEvent.REG_SUCCESS_BUTTON_CLICKED_KEY, RegEvent.PARAM_BUTTON_CLOSE)
        )
    }
}
