/*
 * Holds the entered password; the model is empty exactly when the password is.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.password

import ru.alrevo.common.Model

data class PasswordModel(
    val password: String = ""
) : Model {
    override fun isEmpty(): Boolean = password.isEmpty()
}
