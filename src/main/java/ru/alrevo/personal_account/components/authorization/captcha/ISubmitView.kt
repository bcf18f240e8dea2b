package ru.alrevo.personal_account.components.authorization.captcha

/**
 * A step that hands its result back to the step that opened it.
 */
interface ISubmitView {

    fun setOnSubmitDialogListener(listener: OnSubmitListener)
}
