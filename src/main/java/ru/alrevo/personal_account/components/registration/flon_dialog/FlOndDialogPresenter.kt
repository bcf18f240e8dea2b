package ru.alrevo.personal_account.components.registration.flon_dialog

import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.personal_account.components.authorization.captcha.ISubmitView

/**
 * The original (Latin) name dialog: takes the edits of its two fields.
 */
interface FlOndDialogPresenter : LifeCyclePresenter<OriginalNameDialogView>, ISubmitView {

    fun onFieldChanged(field: OriginalField, text: String)
}
