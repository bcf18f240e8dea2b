package ru.alrevo.personal_account.components.authorization.change_pass.forced

import ru.alrevo.common.mvpir.IAuthView
import ru.alrevo.common.mvpir.LifeCyclePresenter

/**
 * A step of the forced password change that can send the new password.
 */
interface BaseChPasswordPresenter<V : IAuthView> : LifeCyclePresenter<V> {

    fun changePass()
}
