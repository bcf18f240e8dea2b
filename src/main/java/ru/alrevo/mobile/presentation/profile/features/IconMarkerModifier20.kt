/*
 * Fixes the element to a 20 dp square, appended after whatever the passed modifier already holds.
 */
package ru.alrevo.mobile.presentation.profile.features

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object IconMarkerModifier20 : (Modifier) -> Modifier {
    override fun invoke(conditional: Modifier): Modifier {
        return conditional.size(20.dp)
    }
}
