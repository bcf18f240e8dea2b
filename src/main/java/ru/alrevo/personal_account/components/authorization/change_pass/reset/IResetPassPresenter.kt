/*
 * Presenter of the password reset step: it takes the login and both password fields, then sends
 * the change.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.reset

import ru.alrevo.common.mvpir.LifeCyclePresenter

/**
 * The password reset step.
 */
interface IResetPassPresenter : LifeCyclePresenter<ResetPassView> {

    fun onLoginTextChanged(text: String)

    fun onPasswordTextChanged(text: String)

    fun onConfPasswordTextChanged(text: String)

    fun changePass()
}
