/*
 * Click callback that does nothing when invoked, shared as one object.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

internal data object ScreenContentAgreeToContactText1 :
    () -> Unit {
    override fun invoke() {
        // No action
    }
}
