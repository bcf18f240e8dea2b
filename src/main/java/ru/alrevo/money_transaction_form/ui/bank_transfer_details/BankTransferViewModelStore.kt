/*
 * Returns the given fragment's own ViewModelStore when invoked, so view models obtained through it
 * are scoped to that fragment.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Аналог ([androidx.fragment.app.viewModels]), но с передачей собственно фрагмента.
 */
class BankTransferViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = fragment.viewModelStore

}
