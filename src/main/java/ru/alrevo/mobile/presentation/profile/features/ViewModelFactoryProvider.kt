/*
 * Returns a new CurrentFeaturesViewModelFactory on every call; the factory itself holds no state.
 */
package ru.alrevo.mobile.presentation.profile.features

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return CurrentFeaturesViewModelFactory()
    }
}
