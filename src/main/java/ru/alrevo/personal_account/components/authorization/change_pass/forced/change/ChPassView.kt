/*
 * View of the forced password change step: it fills both fields, enables the button and shows an
 * error on each field.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.forced.change

import ru.alrevo.common.mvpir.IAuthView

/**
 * The forced password change step.
 */
interface ChPassView : IAuthView {

    fun enableChangeButton(enable: Boolean)

    fun setPasswordText(text: String)

    fun setConfPasswordText(text: String)

    fun enablePasswordError(enable: Boolean)

    fun enableConfPasswordError(enable: Boolean)
}
