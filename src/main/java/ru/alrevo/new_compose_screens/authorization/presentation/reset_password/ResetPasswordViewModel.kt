/*
 * Keeps the reset-password form state in a StateFlow and re-derives its error flags and button
 * state after every field edit. Each onChange method copies the new text into the state and then
 * runs the check, which reads the updated value, so the two steps must stay in that order.
 * requestConfirmationCode logs an analytics event and then hands the login and new password to
 * showReceiveCodeScreenBlock. The owner must assign that callback beforehand, or the call does
 * nothing.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.reset_password

import androidx.lifecycle.ViewModel

import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.personal_account.components.authorization.analytics.AuthEvent

class ResetPasswordViewModel @Inject constructor(
) : ViewModel() {

    private val _uiState = MutableStateFlow(ResetPasswordUIState())
    val uiState: StateFlow<ResetPasswordUIState> = _uiState.asStateFlow()
    /**
     * Accepts 8 to 20 characters drawn only from letters, digits and the listed symbols, with at
     * least one digit, one lowercase letter, one uppercase letter and one symbol. For example,
     * Abcdefg1! passes, while 12312313 fails because it has no letters and no symbol.
     */
    private val passwordPattern: Pattern = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#\$%^&*?`~\\-_+=;:,.\\/\\\\|()\\[\\]{}<>])[a-zA-Z0-9!@#\$%^&*?`~\\-_+=;:,.\\/\\\\|()\\[\\]{}<>]{8,20}\$")
    var showReceiveCodeScreenBlock: (ResetPasswordData) -> Unit = {}

    fun initScreen() {
        _uiState.update {
            ResetPasswordUIState()
        }
    }

    fun onChangeLoginOrEmail(value: String) {
        _uiState.update {
            it.copy(loginOrEmail = value)
        }
        checkFieldsAndEnableButtonIfNeeded()
    }

    fun onChangeNewPassword(value: String) {
        _uiState.update {
            it.copy(newPassword = value)
        }
        checkFieldsAndEnableButtonIfNeeded()
    }

    fun onChangeRepeatPassword(value: String) {
        _uiState.update {
            it.copy(repeatPassword = value)
        }
        checkFieldsAndEnableButtonIfNeeded()
    }

    /**
     * An error flag stays false while its field is blank, so an empty field shows no error. The
     * button needs all three fields filled, a valid password format and equal passwords.
     */
    private fun checkFieldsAndEnableButtonIfNeeded() {
        val isLoginFilled = _uiState.value.loginOrEmail.isNotBlank()
        val isNewPasswordFilled = _uiState.value.newPassword.isNotBlank()
        val isRepeatPasswordFilled = _uiState.value.repeatPassword.isNotBlank()

        val isFormatOfPasswordCorrect = passwordPattern.matcher(_uiState.value.newPassword).matches()
        val isPasswordsEquals = _uiState.value.newPassword == _uiState.value.repeatPassword

        _uiState.update {
            it.copy(
                isShowErrorNewPassword = isNewPasswordFilled && !isFormatOfPasswordCorrect,
                isShowErrorRepeatPassword = isRepeatPasswordFilled && !isPasswordsEquals,
                changePasswordButtonEnabled = isLoginFilled
                        && isNewPasswordFilled
                        && isRepeatPasswordFilled
                        && isFormatOfPasswordCorrect
                        && isPasswordsEquals,
            )
        }
    }

    fun requestConfirmationCode() {
        ATrack.track(TrackerEvent(
            category = AuthEvent.KEY,
            action = AuthEvent.CHANGE_PASSWORD_BUTTON_PRESSED,
            priority = EPriority.HIGH
        ))
        showReceiveCodeScreenBlock(
            ResetPasswordData(
                clientId = _uiState.value.loginOrEmail,
                newPassword = _uiState.value.newPassword
            )
        )
    }
}
