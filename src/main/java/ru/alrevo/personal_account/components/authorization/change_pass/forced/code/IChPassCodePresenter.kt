/*
 * Presenter contract for the code step of the forced password change, adding send-type choice,
 * code requests and code input to the base presenter and the captcha submit listener.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.forced.code

import ru.alrevo.personal_account.components.authorization.captcha.OnSubmitListener
import ru.alrevo.personal_account.components.authorization.change_pass.forced.BaseChPasswordPresenter
import ru.alrevo.personal_account.components.authorization.common.AuthCodeThrough

interface IChPassCodePresenter : BaseChPasswordPresenter<ChPassCodeView>, OnSubmitListener {
    fun setCodeSendType(authCodeType: AuthCodeThrough)
    fun receiveCode(captcha: String? = null)
    fun onCodeTextChanged(code: String)
}
