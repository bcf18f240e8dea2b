/*
 * Returns a new InvestViewModelFactory each time, serving as the factory producer for
 * InvestFragment's view model.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.invest

import androidx.lifecycle.ViewModelProvider

class InvestViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return InvestViewModelFactory()
    }
}
