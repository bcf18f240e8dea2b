/*
 * Presenter of the login step: it takes both fields and the three actions of the screen.
 */
package ru.alrevo.personal_account.components.authorization.login_pass

import ru.alrevo.common.mvpir.LifeCyclePresenter

/**
 * The login and password step.
 */
interface ILoginPassPresenter : LifeCyclePresenter<ILoginPassView> {

    fun onLoginTextChanged(text: String)

    fun onPasswordTextChanged(text: String)

    fun login()

    fun registration()

    fun forgotPassword()
}
