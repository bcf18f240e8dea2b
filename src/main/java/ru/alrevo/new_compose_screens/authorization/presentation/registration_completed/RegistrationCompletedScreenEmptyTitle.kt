package ru.alrevo.new_compose_screens.authorization.presentation.registration_completed

import androidx.compose.runtime.Composable

// Empty composable slot content used by the registration completed screen.
internal object RegistrationCompletedScreenEmptyTitle {
    /**
     * Kept as one shared instance, so every caller reuses the same lambda.
     */
    val content: @Composable () -> Unit = {}
}
