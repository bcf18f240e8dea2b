/*
 * Builds the view model by taking an instance from the personal-account component's provider,
 * whatever class is requested.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.alrevo.mobile.di.ComponentsHolder

internal class OpenAccountDetailFragmentViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so requesting another class fails only where the result is used.
        return ComponentsHolder.personalAccComponent.openAccountDetailViewModel()
            .get() as T
    }
}
