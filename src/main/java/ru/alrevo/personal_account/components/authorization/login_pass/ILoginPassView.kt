/*
 * Lists what the login/password presenter can ask of its screen: the button state, field text, the
 * forgot-password link and a web-link dialog.
 */
package ru.alrevo.personal_account.components.authorization.login_pass

import android.content.Context

import ru.alrevo.common.mvpir.IAuthView

interface ILoginPassView : IAuthView {
    fun enableLoginButton(enable: Boolean)

    /**
     * The default empty string clears the field.
     */
    fun setLoginText(text: String = "")
    fun setPasswordText(text: String = "")
    fun setForgotPasswordVisibility(isVisible: Boolean)

    fun getContext(): Context
    fun showDialogWithWebLink(title: String, link: String)
}
