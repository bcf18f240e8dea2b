/*
 * Points BaseFragment.Config at the generated bank transfer details view binding, whose static
 * inflate matches the (inflater, parent, attachToParent) signature required here.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.alrevo.accountComponent.databinding.FgBankTransferDetailsBinding
import ru.alrevo.money_transaction_form.uicore.BaseFragment

class BankTransferConfig : BaseFragment.Config<FgBankTransferDetailsBinding> {

    override val inflater: (
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FgBankTransferDetailsBinding = FgBankTransferDetailsBinding::inflate
}
