/*
 * Pops the fragment's navigation back stack, returning to the previous destination if one exists.
 */
package ru.alrevo.mobile.presentation.profile.features

import androidx.navigation.fragment.findNavController

class NavigateBackAction(
    private val fragment: CurrentFeaturesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
