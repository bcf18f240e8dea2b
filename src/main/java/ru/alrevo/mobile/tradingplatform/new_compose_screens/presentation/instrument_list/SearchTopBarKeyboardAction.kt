/*
 * Hides the software keyboard when a keyboard action fires, and does not read the scope argument.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class SearchTopBarKeyboardAction(
    private val keyboardController: SoftwareKeyboardController?
) {
    operator fun invoke(scope: KeyboardActionScope) {
        // With a null controller, the safe call skips hide and nothing happens.
        keyboardController?.hide()
    }
}
