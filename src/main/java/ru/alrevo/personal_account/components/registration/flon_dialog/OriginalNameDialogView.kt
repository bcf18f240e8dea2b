package ru.alrevo.personal_account.components.registration.flon_dialog

import ru.alrevo.common.mvpir.IAuthView

/**
 * The dialog confirming the client's first and last name in Latin letters.
 */
interface OriginalNameDialogView : IAuthView {

    fun enableContinueButton(enable: Boolean)

    fun attachTextWatcher(field: OriginalField)

    fun detachTextWatcher(field: OriginalField)

    fun attachInputFilters()

    fun updateField(field: OriginalField, value: String)
}
