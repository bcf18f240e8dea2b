/*
 * Supplies InvestViewModel from the dependency component whatever class is requested, cast to T
 * with the unchecked-cast warning suppressed.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.invest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.alrevo.mobile.di.ComponentsHolder

@Suppress("UNCHECKED_CAST")
class InvestViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ComponentsHolder.personalAccComponent.investViewModel().get() as T
}
