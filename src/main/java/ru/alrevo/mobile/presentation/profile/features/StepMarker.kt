/*
 * Draws the marker for one verification step. A step whose status is DONE gets a large
 * check-circle icon, and every other status gets its one-based number. Both markers use the
 * connector color, and both are drawn through the fragment's marker composables.
 */
package ru.alrevo.mobile.presentation.profile.features

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import compose.icons.checkCircle
import ru.alrevo.mobile.domain.model.features.VerificationStepStatus

class StepMarker(
    private val stepStatus: VerificationStepStatus,
    private val fragment: CurrentFeaturesFragment,
    private val connectorColor: Color,
    private val index: Int
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(boxScope: BoxScope) {
        if (stepStatus == VerificationStepStatus.DONE) {
            fragment.IconMarker(
                isLarge = true,
                color = connectorColor,
                icon = checkCircle
            )
        } else {
            // index is zero-based, so the first step, at index 0, shows the digit 1, and the third
            // shows 3.
            fragment.DigitMarker(
                digit = index + 1,
                color = connectorColor
            )
        }
    }
}
