/*
 * Code step of the forced password change: the shared code-request controls plus the button that
 * goes on to the change.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.forced.code

import ru.alrevo.common.mvpir.IAuthView
import ru.alrevo.personal_account.common.mvpir.ReceiveCodeView
import ru.alrevo.personal_account.components.authorization.common.AuthCodeThrough

/**
 * The code step of a forced password change.
 */
interface ChPassCodeView : IAuthView, ReceiveCodeView<AuthCodeThrough> {

    fun enableChangePasswordButton(enable: Boolean)
}
