/*
 * Singleton () -> Unit function object whose invoke does nothing when called.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main

@Suppress("FunctionName", "FunctionNaming", "FunctionSignature")
internal object ScreenContentAction4 : () -> Unit {
    override fun invoke() {
    }
}
