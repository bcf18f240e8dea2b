/*
 * Persisted birth date text; it counts as empty when the string is empty.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.birthdate

import ru.alrevo.common.Model

data class BirthDateModel(
    val date: String = ""
) : Model {
    override fun isEmpty(): Boolean = date.isEmpty()
}
