/*
 * Serializable carrier of the login-or-email and the new password, handed on when a confirmation
 * code is requested.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.reset_password

import java.io.Serializable

data class ResetPasswordData(
    val clientId: String,
    val newPassword: String
) : Serializable
