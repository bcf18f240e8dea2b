/*
 * Carries a snackbar message with an error flag; the other visuals are fixed to a short duration
 * without a dismiss action.
 */
package compose.utils

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

class SnackBarEvent(val isError: Boolean, override val message: String): SnackbarVisuals {
    override val actionLabel: String
        get() = ""
    override val duration: SnackbarDuration
        get() = SnackbarDuration.Short
    override val withDismissAction: Boolean
        get() = false
}
