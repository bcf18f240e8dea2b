/*
 * Holds the reset form's state: the text and a validity flag for each of the login, password and
 * confirmation fields. Every edit recomputes the shared userInputIsCorrect and pushes the button
 * state to the view. When the view attaches, the login is prefilled from a saved preference or
 * params. On submit, the login and password are written into params and the flow routes to the
 * code-entry step.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.reset

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.personal_account.common.mvpir.BaseAccountPresenter
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter
import ru.alrevo.personal_account.components.authorization.analytics.AuthEvent
import ru.alrevo.personal_account.components.authorization.common.network.response.ClientData
import ru.alrevo.personal_account.components.registration.common.validator.result.ValidationResult
import ru.alrevo.personal_account.components.registration.widget.user_credential.password.PasswordValidator

class ResetPassPresenter(
        router: IPersonalAccountRouter,
        prefRepository: PreferenceRepository)
    : BaseAccountPresenter<ResetPassView>(router, prefRepository), IResetPassPresenter {

    private val passwordValidator = PasswordValidator()

    /**
     * All flags start false, so the button stays disabled until each field has reported valid
     * text.
     */
    private var loginState = false
    private var passState = false
    private var confPassState = false

    private var login = ""
    private var pass = ""
    private var confPass = ""

    override fun didAttachView() {
        super.didAttachView()

        // The saved login is used once: it is removed after being applied. Params handled below
        // may then overwrite it.
        prefRepository.restore(Key.LOGIN_FROM_RESET_PASS, String::class.java)?.let {
            view?.setLoginText(it)
            prefRepository.remove(Key.LOGIN_FROM_RESET_PASS)
        }

        // An email in params takes priority over the account's clientId. The email is removed
        // after use, so a later attach falls back to the account.
        if (params.containsKey(Key.EMAIL)) {
            (params[Key.EMAIL] as? String)?.let {
                view?.setLoginText(it)
            }
            params.remove(Key.EMAIL)
        } else {
            (params[Key.ACCOUNT] as? ClientData)?.let {
                view?.setLoginText(it.clientId)
            }
        }
    }

    override fun onLoginTextChanged(text: String) {
        login = text
        loginState = login.isNotEmpty()
        updateStateOfChangePassButton()
    }

    override fun onPasswordTextChanged(text: String) {
        pass = text
        passState = passwordValidator.validate(pass) is ValidationResult.Success
        view?.enablePasswordError(!passState)

        // The confirmation is rechecked against the new password. For example, with confirmation
        // "abc", typing "abc" as the password flips confPassState from false to true.
        onConfPasswordTextChanged(confPass)
        updateStateOfChangePassButton()
    }

    override fun onConfPasswordTextChanged(text: String) {
        confPass = text
        // Only exact equality counts, so an empty confirmation matches an empty password.
        confPassState = pass == confPass
        view?.enableConfPasswordError(!confPassState)
        updateStateOfChangePassButton()
    }

    private fun updateStateOfChangePassButton() {
        userInputIsCorrect = loginState && passState && confPassState
        view?.enableChangeButton(userInputIsCorrect)
    }

    /**
     * Validity is not checked again here; the event is tracked and the credentials are stored in
     * params for the next screen.
     */
    override fun changePass() {
        ATrack.track(TrackerEvent(AuthEvent.KEY, AuthEvent.CHANGE_PASSWORD_BUTTON_PRESSED, EPriority.HIGH))
        params.put(Key.LOGIN, login)
        params.put(Key.PASSWORD, pass)
        routeTo(EnterPoint.AUTH_RESET_PASSWORD_CODE)
    }
}
