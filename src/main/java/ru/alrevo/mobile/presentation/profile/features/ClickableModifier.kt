/*
 * Appends a click handler to the given modifier; a null handler still makes the element clickable,
 * but clicks then do nothing.
 */
package ru.alrevo.mobile.presentation.profile.features

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

class ClickableModifier(
    private val actionHandler: (() -> Unit)?
) : (Modifier) -> Modifier {
    override fun invoke(conditional: Modifier): Modifier {
        return conditional.clickable(onClick = ActionInvoker(actionHandler))
    }
}
