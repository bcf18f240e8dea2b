package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Фабрика для создания области VM на уровне активити */
class DealsHistoryActivityStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    /**
     * Throws unless the fragment is attached; view models here outlive the fragment.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
