/*
 * Immutable snapshot of the reset-password form; the defaults give an empty form with no errors
 * and a disabled change-password button, and each change is made by copy.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.reset_password

data class ResetPasswordUIState(
    val loginOrEmail: String = "",
    val newPassword: String = "",
    val isShowErrorNewPassword: Boolean = false,
    val repeatPassword: String = "",
    val isShowErrorRepeatPassword: Boolean = false,
    val changePasswordButtonEnabled: Boolean = false,
)
