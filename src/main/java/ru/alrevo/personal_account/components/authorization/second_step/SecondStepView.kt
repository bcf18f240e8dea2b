/*
 * Screen contract the presenter drives: receive and login button state, countdown text, clearing
 * the code field, and a Context for captcha setup.
 */
package ru.alrevo.personal_account.components.authorization.second_step

import android.content.Context

import ru.alrevo.common.mvpir.IAuthView
import ru.alrevo.personal_account.common.BackNavigable

interface SecondStepView : IAuthView, BackNavigable {

    fun enableReceiveButton(enable: Boolean)

    fun setReceiveButtonText(stringId: Int)

    fun enableLoginButton(enable: Boolean)

    fun setElapsedTime(time: String)

    fun clearCodeView()

    fun getContext(): Context?
}
