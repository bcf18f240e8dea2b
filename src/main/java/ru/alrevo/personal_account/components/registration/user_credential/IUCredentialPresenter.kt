package ru.alrevo.personal_account.components.registration.user_credential

import android.view.ViewGroup
import ru.alrevo.common.ActivityInteractor
import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.personal_account.components.registration.widget.Markable

interface IUCredentialPresenter : LifeCyclePresenter<IUCredentialView>, Markable {
    /** initializes presenter */
    fun init()
    /** user click on proceed button */
    fun onContinueSubmit()
    /** user check or uncheck allow agree to contact checkbox */
    fun onNewsLetterAllowStateChanged(allowed: Boolean)
    /** add markable widget to create parameters for data validation */
    fun addWidget(widgetContainer: ViewGroup, activityInteractor: ActivityInteractor)
    fun credentialsConfirmed()
    fun validateWidgets(): Boolean
    /**
     * The controller calls this once per key, e.g. "agree_to_contact" on the checkbox's first
     * change.
     */
    fun trackWidgetWasInteractedEvent(fieldKey: String)
    /**
     * Called on checkbox changes and on interaction with the PDF widget.
     */
    fun onInteract()
}
