/*
 * Dims a privilege card to 40% opacity, the same value StepCardDimModifier uses, appended to the
 * given modifier.
 */
package ru.alrevo.mobile.presentation.profile.features

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object StepPrivilegeCardDimModifier : (Modifier) -> Modifier {
    override fun invoke(conditional: Modifier): Modifier {
        return conditional.alpha(0.4f)
    }
}
