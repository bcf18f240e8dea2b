package ru.alrevo.personal_account.components.registration.widget.user_credential.email

import ru.alrevo.common.Model

/**
 * Модель данных, соответствующие полям в Реге
 */
data class EmailModel(
        val email: String = ""
) : Model {
    /**
     * Whitespace alone counts as not empty.
     */
    override fun isEmpty(): Boolean {
        return email.isEmpty()
    }
}
