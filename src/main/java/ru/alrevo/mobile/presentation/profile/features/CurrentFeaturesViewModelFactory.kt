/*
 * Builds the screen's view model from the DI component on each create call, ignoring modelClass.
 */
package ru.alrevo.mobile.presentation.profile.features

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.alrevo.mobile.di.ComponentsHolder

class CurrentFeaturesViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is unchecked, so a mismatched class request fails only where the result is
        // used.
        @Suppress("UNCHECKED_CAST")
        return ComponentsHolder.personalAccComponent.currentFeaturesViewModel().get() as T
    }
}
