/*
 * Reloads data through the fragment's view model; ScreenBody's retry button calls it.
 */
package ru.alrevo.mobile.presentation.profile.features

class RefreshAction(
    private val fragment: CurrentFeaturesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refreshData()
    }
}
