package ru.alrevo.personal_account.components.authorization.change_pass.forced.change

import ru.alrevo.personal_account.components.authorization.change_pass.forced.BaseChPasswordPresenter

/**
 * The forced password change step: the new password and its confirmation.
 */
interface IChPassPresenter : BaseChPasswordPresenter<ChPassView> {

    fun onPasswordTextChanged(text: String)

    fun onConfPasswordTextChanged(text: String)
}
