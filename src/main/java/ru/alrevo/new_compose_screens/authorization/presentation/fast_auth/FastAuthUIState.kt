package ru.alrevo.new_compose_screens.authorization.presentation.fast_auth

import java.util.ArrayList

/**
 * Initial state is idle with an empty PIN in AUTH mode, so a new screen starts by asking for the
 * existing PIN.
 */
data class FastAuthUIState(
    val isLoading: Boolean = false,
    val userName: String = "",
    val isBiometricAvailable : Boolean = false,
    val pinMode: PinMode = PinMode.AUTH,
    val enteredPin: List<Int> = ArrayList(),
    val bouncePinDots: Boolean = false,
) {

    enum class PinMode {
        AUTH,               // Entering to app by pin
        INSTALL_PIN,        // Entering new code
        CONFIRM_PIN,        // Entering same digits again
        CODE_MISMATCH,      // When second code entering failed
    }
}
