/*
 * Dims a step card to 40% opacity, appended to the passed modifier's existing chain.
 */
package ru.alrevo.mobile.presentation.profile.features

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object StepCardDimModifier : (Modifier) -> Modifier {
    override fun invoke(conditional: Modifier): Modifier {
        return conditional.alpha(0.4f)
    }
}
