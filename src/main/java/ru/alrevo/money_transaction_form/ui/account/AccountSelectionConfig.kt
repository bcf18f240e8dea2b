/*
 * Points BaseFragment.Config at the generated account selection view binding, whose static inflate
 * matches the (inflater, parent, attachToParent) signature required here.
 */
package ru.alrevo.money_transaction_form.ui.account

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.alrevo.accountComponent.databinding.FgAccountSelectionBinding
import ru.alrevo.money_transaction_form.uicore.BaseFragment

class AccountSelectionConfig : BaseFragment.Config<FgAccountSelectionBinding> {

    override val inflater: (
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FgAccountSelectionBinding = FgAccountSelectionBinding::inflate
}
