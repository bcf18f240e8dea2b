/*
 * Tab click callback that passes its stored index to onTabClicked, and does nothing when the view
 * model is null.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

internal data class ScreenContentPagerTab(
    private val viewModel: LoginRegistrationViewModel?,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel?.onTabClicked(index)
    }
}
