/*
 * Singleton (Long) -> Unit function object; invoke ignores its id and does nothing.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main

@Suppress("FunctionName", "FunctionNaming", "FunctionSignature")
internal object ScreenContentAction5 : (Long) -> Unit {
    override fun invoke(id: Long) {
    }
}
