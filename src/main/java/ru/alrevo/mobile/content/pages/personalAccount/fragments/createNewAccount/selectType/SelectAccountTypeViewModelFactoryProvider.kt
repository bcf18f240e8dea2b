/*
 * Hands out a new SelectAccountTypeViewModelFactory on every invocation, for use as a view model
 * factory producer.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType

import androidx.lifecycle.ViewModelProvider

class SelectAccountTypeViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return SelectAccountTypeViewModelFactory()
    }
}
