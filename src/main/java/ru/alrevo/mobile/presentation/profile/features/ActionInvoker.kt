/*
 * Runs the optional handler when invoked; with a null handler, calling it does nothing.
 */
package ru.alrevo.mobile.presentation.profile.features

class ActionInvoker(
    private val actionHandler: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        actionHandler?.invoke()
    }
}
