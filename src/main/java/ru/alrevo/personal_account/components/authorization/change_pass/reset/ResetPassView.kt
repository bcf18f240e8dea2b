package ru.alrevo.personal_account.components.authorization.change_pass.reset

import ru.alrevo.common.mvpir.IAuthView

/**
 * The password reset step: login, new password and its confirmation.
 */
interface ResetPassView : IAuthView {

    fun setLoginText(text: String)

    fun setPasswordText(text: String)

    fun setConfPasswordText(text: String)

    fun enableChangeButton(enable: Boolean)

    fun enablePasswordError(enable: Boolean)

    fun enableConfPasswordError(enable: Boolean)
}
