/*
 * Shows a screen where the user picks a transfer method on one of two swipeable tabs. It reports
 * the choice to a view model shared with the host activity. The pager's pages come from
 * MethodSelectionPagerAdapter, seeded with the previously selected method id and account number
 * from the navigation arguments. Pressing done sends the pager's current page index to the view
 * model, and pressing back pops the navigation stack.
 */
package ru.alrevo.money_transaction_form.ui.methodSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.alrevo.accountComponent.databinding.FragmentMethodSelectionBinding
import ru.alrevo.money_transaction_form.activity.TransactionFormViewModel
import ru.alrevo.money_transaction_form.uicore.BaseFragment

/**
 *  Экран выбора способа (внешний/внутренний)
 */

class MethodSelectionFragment : BaseFragment<FragmentMethodSelectionBinding>() {

    private val args: MethodSelectionFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so the selection reaches observers outside this fragment.
     */
    private val transactionFormViewModel: TransactionFormViewModel by activityViewModels()

    override fun createConfig(): Config<FragmentMethodSelectionBinding> =
        object : Config<FragmentMethodSelectionBinding> {
            override val inflater: (
                layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
            ) -> FragmentMethodSelectionBinding
                get() = FragmentMethodSelectionBinding::inflate
        }

    override fun bindObservers() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            icBack.setOnClickListener { findNavController().popBackStack() }
            icDone.setOnClickListener {
                // The value sent is the tab position, which matches the MethodType positions used
                // by the adapter, not a method id.
                transactionFormViewModel.onMethodSelected(viewPager.currentItem)
            }
            viewPager.offscreenPageLimit = 1
            // childFragmentManager is passed because the page fragments live nested inside this
            // fragment.
            viewPager.adapter = MethodSelectionPagerAdapter(
                fm = childFragmentManager,
                context = requireContext(),
                selectedMethodId = args.selectedMethodId,
                selectedAccountId = args.selectedAccountNumber,
            )
            // Tab titles are taken from the adapter's getPageTitle for each position.
            tabLayout.setupWithViewPager(viewPager)
        }
    }
}
