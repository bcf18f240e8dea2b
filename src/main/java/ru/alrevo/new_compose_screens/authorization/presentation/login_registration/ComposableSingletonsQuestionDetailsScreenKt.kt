/*
 * Keeps one shared composable lambda that emits nothing, for slots that must be filled.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import androidx.compose.runtime.Composable

object `ComposableSingletons$QuestionDetailsScreenKt` {
    // Empty content slot
    internal var `lambda-1`: @Composable () -> Unit = {}
}
