/*
 * Screen contract for the reset-code presenter: inherited auth, code-receiving and back-navigation
 * calls, plus a nullable Context for starting the GeeTest captcha and a change-password button
 * toggle.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.reset.code

import android.content.Context
import ru.alrevo.common.mvpir.IAuthView
import ru.alrevo.personal_account.common.BackNavigable
import ru.alrevo.personal_account.common.mvpir.ReceiveCodeView
import ru.alrevo.personal_account.components.authorization.common.AuthCodeThrough

interface ResetPassCodeView : IAuthView, ReceiveCodeView<AuthCodeThrough>, BackNavigable {

    val context: Context?

    fun enableChangePasswordButton(enable: Boolean)
}
