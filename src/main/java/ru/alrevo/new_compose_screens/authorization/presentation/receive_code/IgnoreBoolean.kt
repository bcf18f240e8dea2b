/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.receive_code

private object IgnoreBoolean : (Boolean) -> Unit {
    override fun invoke(result: Boolean) = Unit
}
