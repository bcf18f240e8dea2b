/*
 * Gives argument-free NavDirections for the two actions leaving the profile screen, one to the TIN
 * destination and one to current features; the private constructor leaves only the companion
 * factories.
 */
package ru.alrevo.mobile.presentation.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.alrevo.mobile.R

class ProfileFragmentDirections private constructor() {
    companion object {
        fun actionProfileFragmentToTinFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_tinFragment)

        fun actionProfileFragmentToCurrentFeaturesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profile_fragment_to_current_features_fragment)
    }
}
