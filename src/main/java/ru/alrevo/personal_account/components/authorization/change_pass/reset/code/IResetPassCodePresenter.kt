/*
 * Contract for the presenter of the reset-password code screen: it reacts to code input, code
 * requests, password change and back navigation, and takes captcha submissions through
 * OnSubmitListener.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.reset.code

import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.personal_account.components.authorization.captcha.OnSubmitListener
import ru.alrevo.personal_account.components.authorization.common.AuthCodeThrough
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge

interface IResetPassCodePresenter : LifeCyclePresenter<ResetPassCodeView>,
    OnSubmitListener {
    fun onCodeTextChanged(code: String)
    /**
     * Both captcha arguments default to null, so the controller's receive button can call it with
     * none.
     */
    fun receiveCode(
        oldCaptcha: String? = null,
        newCaptcha: GeeTestChallenge? = null
    )

    fun setCodeSendType(authCodeType: AuthCodeThrough)
    fun changePass()
    fun handleBackFromController()
}
