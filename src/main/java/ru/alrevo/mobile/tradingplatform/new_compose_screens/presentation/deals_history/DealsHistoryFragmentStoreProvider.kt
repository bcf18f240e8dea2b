package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Фабрика для создания области VM на уровне фрагмента */
class DealsHistoryFragmentStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    /**
     * View models in this store are cleared when the fragment is finally destroyed.
     */
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}
