/*
 * Stateless action that does nothing, for callbacks needing no behavior.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.receive_code

internal object ScreenContentNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
