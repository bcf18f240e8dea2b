/*
 * Feeds three ResetPasswordUIState samples to Compose previews: the empty default form, a filled
 * form with matching passwords and the button enabled, and the same input with the new-password
 * error shown and the button disabled.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.reset_password

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class ResetPasswordPreview : PreviewParameterProvider<ResetPasswordUIState> {
    override val values = sequenceOf(
        ResetPasswordUIState(),
        ResetPasswordUIState(
            loginOrEmail = "qwe@qwe.qwe",
            newPassword = "12312313",
            isShowErrorNewPassword = false,
            repeatPassword = "12312313",
            isShowErrorRepeatPassword = false,
            changePasswordButtonEnabled = true
        ),
        ResetPasswordUIState(
            loginOrEmail = "qwe@qwe.qwe",
            newPassword = "12312313",
            isShowErrorNewPassword = true,
            repeatPassword = "12312313",
            isShowErrorRepeatPassword = false,
            changePasswordButtonEnabled = false
        ),
    )
}
