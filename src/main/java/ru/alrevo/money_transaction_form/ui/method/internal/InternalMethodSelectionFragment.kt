/*
 * Shows a screen where the user picks an account from either a trading or a transitory list, and
 * reports the choice through a fragment-scoped view model. The view model drives everything: a
 * content state picks between loader, list, error and empty views, and a selected-type value
 * checks one chip. Each list arrives as its own stream, and the matching epoxy controller is
 * attached to the shared RecyclerView only when the type changes. The choice is confirmed by the
 * done button or by an event from the activity-wide form view model, and either path calls
 * applySelection. Navigating back happens either from the back icon or when the view model emits a
 * back request.
 */
package ru.alrevo.money_transaction_form.ui.method.internal

import ru.alrevo.ComponentHolder
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.EventObserver
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgTransactionInternalMethodSelectionBinding
import ru.alrevo.money_transaction_form.activity.TransactionFormViewModel
import ru.alrevo.money_transaction_form.ui.account.AccountType
import ru.alrevo.money_transaction_form.ui.account.epoxy.TradingAccountsController
import ru.alrevo.money_transaction_form.ui.account.epoxy.TransitoryAccountsController
import ru.alrevo.money_transaction_form.ui.component.ContentLoadErrorView
import ru.alrevo.money_transaction_form.uicore.BaseFragment
import base.fragmentViewModels
import ru.alrevo.uicore.color
import ru.alrevo.util.DEEP_LINK_URI_OPEN_ACCOUNT

internal class InternalMethodSelectionFragment	: BaseFragment<FgTransactionInternalMethodSelectionBinding>() {

    /**
     * Hands the binding's inflate function to the base class config, so the base class builds the
     * view binding from it.
     */
    override fun createConfig(): Config<FgTransactionInternalMethodSelectionBinding> =
        object : Config<FgTransactionInternalMethodSelectionBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FgTransactionInternalMethodSelectionBinding =
                FgTransactionInternalMethodSelectionBinding::inflate
        }

    /**
     * Scoped to the activity, so this fragment reads the same form view model instance as the
     * activity and the other screens in it.
     */
    private val transactionFormViewModel: TransactionFormViewModel by activityViewModels()
    /**
     * Scoped to this fragment and built from the provider that the component holder exposes, by
     * calling get() on it.
     */
    private val viewModel: InternalMethodSelectionViewModel by fragmentViewModels {
        ComponentHolder.moneyTransactionComponent.internalMethodSelectionViewModel().get()
    }
    /**
     * Supplies selectedAccountNumber for the first load and showToolbar for the layout choice.
     */
    private val args: InternalMethodSelectionFragmentArgs by navArgs()

    /**
     * Both controllers are fields, so they outlive a destroyed view and are reused when the view
     * is created again.
     */
    private val tradingAccountsController = TradingAccountsController()
    private val transitoryAccountsController = TransitoryAccountsController()

    // Opens the open-account deep link through the activity, as the account selection screen does.
    private val openAccountClickListener: () -> Unit = {
        requireActivity().startActivity(Intent(Intent.ACTION_VIEW).apply { data = DEEP_LINK_URI_OPEN_ACCOUNT })
    }

    //если сменили один список аккаунтов на другой, нужно переустановить контроллер rvAccounts
    private var accountType: AccountType? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The new view's RecyclerView has no controller yet. Without this reset, a type remembered
        // from the old view would skip setController, and the new list would stay empty.
        accountType = null
        initViews()
        // Passes the account that arrived in the navigation arguments, so the view model can start
        // from that selection.
        viewModel.onViewCreated(args.selectedAccountNumber)

        // An activity-level confirmation has the same effect as tapping the done icon.
        transactionFormViewModel.internalMethodSelected.observe(viewLifecycleOwner, EventObserver {
            viewModel.applySelection()
        })
    }

    override fun bindObservers() {

        with(viewModel) {

            contentState.observe {
                when(it) {
                    ContentState.Content -> switchToContentState()
                    ContentState.Error -> switchToErrorState()
                    is ContentState.Empty -> switchToEmptyState(it.accountType)
                    ContentState.Loading -> switchToLoadingState()
                }
            }

            selectedAccountType.observe {
                // Both chips are set from one value. Trading checks only the trading chip, and
                // Transitory checks only the transitory chip.
                binding.chipTrading.isChecked = it == AccountType.Trading
                binding.chipTransitory.isChecked = it == AccountType.Transitory
            }

            tradingAccountsList.observe(viewLifecycleOwner, Observer { type ->
                if (accountType != AccountType.Trading) {
                    accountType = AccountType.Trading
                    binding.rvAccounts.setController(tradingAccountsController)
                }
                with(type) {
                    // The controller is given the view model's current typeTransaction before the
                    // new list is handed over.
                    tradingAccountsController.transaction = viewModel.typeTransaction
                    tradingAccountsController.setData(selectedAccountNumber, accounts)
                }
            })

            transitoryAccountsList.observe {
                if (accountType != AccountType.Transitory) {
                    accountType = AccountType.Transitory
                    binding.rvAccounts.setController(transitoryAccountsController)
                }
                with(it) {
                    transitoryAccountsController.transaction = viewModel.typeTransaction
                    transitoryAccountsController.setData(selectedAccountNumber, accounts)
                }
            }

            navigateBackRequest.observe(viewLifecycleOwner,
                EventObserver { findNavController().popBackStack() })

        }
    }

    private fun initViews() {
        // Both lists report clicks to the same view model method, whichever controller is
        // attached.
        tradingAccountsController.clickListener = { viewModel.onAccountClick(it) }
        transitoryAccountsController.clickListener = { viewModel.onAccountClick(it) }
        // An empty trading list shows the controller's open-account placeholder.
        tradingAccountsController.openAccountClickListener = openAccountClickListener

        with(binding.toolbar) { visibility = if (args.showToolbar) View.VISIBLE else View.GONE }

        // Uses a different background shade depending on whether the toolbar is shown.
        binding.root.setBackgroundColor(
            if (args.showToolbar) {
                color(R.color.cold_gray_1000)
            } else {
                color(R.color.cold_gray_1100)
            }
        )

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.ivDone.setOnClickListener { viewModel.applySelection() }

        // The chips only ask the view model to switch types. Their checked state comes back
        // through the selectedAccountType observer.
        binding.chipTrading.setOnClickListener { viewModel.changeAccountsType(AccountType.Trading) }
        binding.chipTransitory.setOnClickListener {
            viewModel.changeAccountsType(
                AccountType.Transitory
            )
        }
    }

    /**
     * Each state switch shows exactly one of the list, the loader group or the error view, and
     * hides the other two.
     */
    private fun switchToContentState() {
        binding.rvAccounts.visibility = View.VISIBLE
        binding.groupLoader.visibility = View.GONE
        binding.contentLoadErrorView.visibility = View.GONE
    }

    private fun switchToLoadingState() {
        binding.groupLoader.visibility = View.VISIBLE
        binding.rvAccounts.visibility = View.GONE
        binding.contentLoadErrorView.visibility = View.GONE
    }

    private fun switchToErrorState() {
        // The error view's props are set again each time this state is entered, because the empty
        // state reuses the same view with other content.
        binding.contentLoadErrorView.props = (
            ContentLoadErrorView.Props(
                R.drawable.sdk_ic_content_multiform_load_error,
                null,
                getString(R.string.account_selection_failed_load_accounts),
                getString(R.string.account_selection_refresh)
            )
        )
        // The action is set to reload here, which replaces any open-account action left by the
        // empty state.
        binding.contentLoadErrorView.actionClickListener = {
            viewModel.onReloadClick()
        }

        binding.contentLoadErrorView.visibility = View.VISIBLE
        binding.rvAccounts.visibility = View.GONE
        binding.groupLoader.visibility = View.GONE

    }

    private fun switchToEmptyState(accountType: AccountType) {
        // Example: an Empty state for Trading shows the no-trading-accounts text, with the
        // new-account label on the button.
        val message = when (accountType) {
            AccountType.Trading -> R.string.account_selection_no_trading_accounts
            AccountType.Transitory -> R.string.account_selection_no_transitory_accounts
        }

        binding.contentLoadErrorView.props = (
            ContentLoadErrorView.Props(
                R.drawable.sdk_ic_multiform_empty_accounts,
                null,
                getString(message),
                getString(R.string.account_selection_new_account)
            )
        )
        // The action opens a new account, replacing the reload action an earlier error state set.
        binding.contentLoadErrorView.actionClickListener = openAccountClickListener
        binding.contentLoadErrorView.visibility = View.VISIBLE
        binding.rvAccounts.visibility = View.GONE
        binding.groupLoader.visibility = View.GONE
    }
}
