package ru.alrevo.personal_account.components.registration.user_credential

import ru.alrevo.common.mvpir.IAuthView

/**
 * The registration step with the client's credentials (the widgets of the form).
 */
interface IUCredentialView : IAuthView {

    fun enableProceedRegistrationButton(enable: Boolean)

    /**
     * Called each time the registration tab is shown again.
     */
    fun onResumeView()
}
