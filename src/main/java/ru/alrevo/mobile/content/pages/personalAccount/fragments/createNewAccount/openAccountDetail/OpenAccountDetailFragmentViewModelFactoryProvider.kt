/*
 * Returns a new, stateless view model factory on every call.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail

import androidx.lifecycle.ViewModelProvider

internal class OpenAccountDetailFragmentViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke() = OpenAccountDetailFragmentViewModelFactory()
}
