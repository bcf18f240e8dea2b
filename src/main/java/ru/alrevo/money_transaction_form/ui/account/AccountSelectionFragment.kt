/*
 * Shows a screen for choosing the account on one side of a money transfer, with a trading list and
 * a transitory list switched by two chips. The view model pushes state through LiveData streams,
 * and the switch functions below turn each state into the visibility of the loader, the list, the
 * error view and the refresh button. Clicks on chips, accounts, refresh and done go back to the
 * view model. The screen closes by popping the back stack, either directly or after posting an
 * empty fragment result under ARG_REOPEN_DESTINATION_FROM.
 */
package ru.alrevo.money_transaction_form.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.EventObserver
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgAccountSelectionBinding
import ru.alrevo.money_transaction_form.repository.mapper.toTransactionDstDirection
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDestination
import ru.alrevo.money_transaction_form.ui.account.epoxy.TradingAccountsController
import ru.alrevo.money_transaction_form.ui.account.epoxy.TransitoryAccountsController
import ru.alrevo.money_transaction_form.ui.component.ContentLoadErrorView
import ru.alrevo.money_transaction_form.ui.sum.ARG_REOPEN_DESTINATION_FROM
import ru.alrevo.money_transaction_form.uicore.BaseFragment
import ru.alrevo.util.DEEP_LINK_URI_OPEN_ACCOUNT

class AccountSelectionFragment : BaseFragment<FgAccountSelectionBinding>() {

    /**
     * Records which list is currently attached; it is set only when content arrives in
     * switchToContentState.
     */
    private var accountType: AccountType? = null

    private val args: AccountSelectionFragmentArgs by navArgs()
    /**
     * The view model is scoped to this fragment and built through the given factory provider.
     */
    private val viewModel: AccountSelectionViewModel by viewModels(factoryProducer = AccountSelectionViewModelFactoryProvider())

    /**
     * Both controllers live as long as the fragment, not the view, so each content or empty state
     * attaches them again to the current accountsList.
     */
    private val tradingAccountsController = TradingAccountsController()
    private val transitoryAccountsController = TransitoryAccountsController()

    override fun createConfig(): BaseFragment.Config<FgAccountSelectionBinding> =
        object : BaseFragment.Config<FgAccountSelectionBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FgAccountSelectionBinding =
                FgAccountSelectionBinding::inflate
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared so a recreated view does not keep the type from the previous view until new
        // content comes in.
        accountType = null
        initToolbar()
        initViews()

        // Called after the toolbar and views are wired, so the handlers already exist when loading
        // starts; it passes on the preselected account number from the navigation arguments.
        viewModel.onViewCreated(args.selectedAccountNumber)
    }

    override fun bindObservers() {
        // EventObserver hands each ability result over once, and the transitory chip's visibility
        // follows it.
        viewModel.internalTransferAbilityLiveData.observe(
            viewLifecycleOwner,
            EventObserver { binding.chipTransitory.isVisible = it }
        )

        // Both chips come from one value, so at most one of them is checked.
        observe(viewModel.selectedAccountType) { selectedAccountType ->
            binding.chipTrading.isChecked = selectedAccountType == AccountType.Trading
            binding.chipTransitory.isChecked = selectedAccountType == AccountType.Transitory
        }

        // Error and NoConnectionError use the same image and differ only in their description
        // text.
        observe(viewModel.contentState) {
            when (it) {
                is ContentState.Loading -> switchToLoadingState()
                is ContentState.Content -> switchToContentState(it.content)
                is ContentState.Error -> switchToErrorState(R.drawable.sdk_ic_content_multiform_load_error, R.string.account_selection_error_loading)
                is ContentState.NoConnectionError -> switchToErrorState(R.drawable.sdk_ic_content_multiform_load_error, R.string.account_selection_no_connection_error)
                is ContentState.EmptyList -> switchToEmptyListState(it.accountType)
            }
        }

        observe(viewModel.navigateBackRequest) {
            findNavController().popBackStack()
        }

        // The result bundle is empty; the receiver acts on the request key alone, and the screen
        // then closes.
        observe(viewModel.reopenDestinationFrom) {
            setFragmentResult(
                /* requestKey = */ ARG_REOPEN_DESTINATION_FROM,
                /* result = */ bundleOf(/* no args */)
            )
            findNavController().popBackStack()
        }

        // Success and Error both just close the screen; only Loading changes the views here.
        observe(viewModel.confirmationState) {
            when (it) {
                is ConfirmationState.Loading -> switchToConfirmationLoadingState()
                is ConfirmationState.Success -> findNavController().popBackStack()
                is ConfirmationState.Error -> findNavController().popBackStack()
            }
        }
    }

    private fun initToolbar() {
        // If the direction argument maps to null, the title is left empty.
        binding.title.text = when (args.transactionDstDirection.toTransactionDstDirection()) {
            TransactionDestination.Direction.From -> getString(R.string.transaction_completed_where_from)
            TransactionDestination.Direction.To -> getString(R.string.transaction_completed_where_to)
            null -> ""
        }

        binding.backIcon.setOnClickListener {
            findNavController().popBackStack()
        }
        // Done only notifies the view model; the outcome comes back through confirmationState.
        binding.icDone.setOnClickListener {
            viewModel.onDoneClick()
        }
    }

    private fun initViews() {
        binding.chipTrading.setOnClickListener {
            viewModel.changeAccountsType(AccountType.Trading)
        }

        binding.chipTransitory.setOnClickListener {
            viewModel.changeAccountsType(AccountType.Transitory)
        }

        // Both lists send account clicks to the same handler, so the attached controller decides
        // which accounts can be picked.
        tradingAccountsController.clickListener = {
            viewModel.onAccountClick(it)
        }
        transitoryAccountsController.clickListener = {
            viewModel.onAccountClick(it)
        }

        // Opening a new account starts an ACTION_VIEW intent with the deep link URI from the host
        // activity; the trading list below does the same.
        transitoryAccountsController.openAccountClickListener = {
            requireActivity().run {
                startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        data = DEEP_LINK_URI_OPEN_ACCOUNT
                    }
                )
            }
        }

        tradingAccountsController.openAccountClickListener = {
            requireActivity().run {
                startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        data = DEEP_LINK_URI_OPEN_ACCOUNT
                    }
                )
            }
        }

        binding.btnUpdate.setOnClickListener {
            viewModel.onReloadClick()
        }

        // The ability check also runs again for every content state.
        viewModel.checkInternalTransferAbility()
    }

    private fun switchToLoadingState() {
        binding.loaderGroup.visibility = View.VISIBLE
        binding.accountsList.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.btnUpdate.isEnabled = false
        binding.btnUpdate.setText(R.string.account_selection_updating)
    }

    /**
     * The transitory chip is made visible first and the ability check is requested again, so the
     * observer can still set the chip from the new result.
     */
    private fun switchToContentState(content: ContentData) {
        binding.accountsList.visibility = View.VISIBLE
        binding.loaderGroup.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        binding.chipTransitory.visibility = View.VISIBLE
        binding.btnUpdate.visibility = View.GONE
        viewModel.checkInternalTransferAbility()

        // The transaction type is given to a controller before setData, so the data pass already
        // sees it.
        val typeTransaction = viewModel.getTypeTransaction()

        when (content) {
            is ContentData.TradingAccounts -> {
                accountType = AccountType.Trading

                binding.accountsList.setController(tradingAccountsController)
                tradingAccountsController.transaction = typeTransaction
                tradingAccountsController.setData(
                    content.selectedAccountNumber,
                    content.accounts
                )

                binding.chipTrading.isVisible = true
            }
            is ContentData.TransitoryAccounts -> {
                accountType = AccountType.Transitory

                binding.accountsList.setController(transitoryAccountsController)
                transitoryAccountsController.transaction = typeTransaction
                transitoryAccountsController.setData(
                    content.selectedAccountNumber,
                    content.accounts
                )

                // The trading chip is hidden when the content says there are no trading accounts.
                binding.chipTrading.isVisible = !content.isTradingEmpty
            }
        }
    }

    /**
     * The error state hides both chips and shows an enabled refresh button, while the loading
     * state disables that button and shows the updating text.
     */
    private fun switchToErrorState(
        @DrawableRes errorImageResId: Int,
        @StringRes errorDescriptionRes: Int
    ) {
        binding.apply {
            errorView.props = (
                ContentLoadErrorView.Props(
                    errorImageResId,
                    null,
                    getString(errorDescriptionRes),
                    ""
                )
            )
            errorView.visibility = View.VISIBLE
            loaderGroup.visibility = View.GONE
            accountsList.visibility = View.GONE
            btnUpdate.visibility = View.VISIBLE
            btnUpdate.isEnabled = true
            chipTrading.visibility = View.GONE
            chipTransitory.visibility = View.GONE
            btnUpdate.setText(R.string.account_selection_refresh)
        }
    }

    private fun switchToEmptyListState(accountType: AccountType) {
        // peekContent reads the ability without consuming the event. An empty Trading list keeps
        // the trading controller only when the ability is true; if it is false or not yet known
        // (null), the transitory controller is shown instead.
        if (accountType == AccountType.Trading && viewModel.internalTransferAbilityLiveData.value?.peekContent() == true) {
            binding.apply {
                accountsList.isVisible = true
                accountsList.setController(tradingAccountsController)
                // An empty selected number and an empty map give the controller nothing to select
                // or list.
                tradingAccountsController.setData("", mutableMapOf())
                loaderGroup.visibility = View.GONE
            }
        } else {
            binding.apply {
                accountsList.isVisible = true
                accountsList.setController(transitoryAccountsController)
                transitoryAccountsController.setData("", mutableMapOf())
                loaderGroup.visibility = View.GONE
            }
        }
        // The refresh button is hidden in both branches, since an empty list is not treated as an
        // error.
        binding.btnUpdate.visibility = View.GONE

    }

    /**
     * Only the loader is shown over the current views; the screen closes once confirmationState
     * reports Success or Error.
     */
    private fun switchToConfirmationLoadingState() {
        binding.loaderGroup.visibility = View.VISIBLE
    }

    /**
     * Pairs a transaction with a selection flag, which is unselected by default.
     */
    data class MenuItem(
        val transactionType: Transaction,
        val isSelected: Boolean = false
    )
}
