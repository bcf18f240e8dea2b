/*
 * Holds the saved phone text, and it counts as empty when that text is empty.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.phone

import ru.alrevo.common.Model

data class PhoneModel(val phone: String = ""): Model {
    override fun isEmpty() = phone.isEmpty()
}
