/*
 * Builds the select-account-type view model by fetching it from the dependency component, ignoring
 * the requested class and casting the result to T.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.alrevo.mobile.di.ComponentsHolder

class SelectAccountTypeViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ComponentsHolder.personalAccComponent.selectAccountTypeViewModel().get() as T
    }
}
