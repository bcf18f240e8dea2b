/*
 * Callbacks the registration code presenter uses to drive its screen.
 */
package ru.alrevo.personal_account.components.registration.reg_code

import android.content.Context

import ru.alrevo.common.mvpir.IAuthView
import ru.alrevo.personal_account.common.BackNavigable
import ru.alrevo.personal_account.components.authorization.common.network.auth.response.Timer

interface RegistrationCodeView: IAuthView, BackNavigable {

    fun getContext(): Context
    /**
     * Shows the countdown for the remaining time and blocks code resend until it ends.
     */
    fun showTimer(timer: Timer)
    fun showAlreadyClientDialog(message: String, confirm: () -> Unit, decline: () -> Unit)
    fun codeViewClear()
    fun autoFillVerificationCode(code: String)
    fun hideKeyboard()
}
