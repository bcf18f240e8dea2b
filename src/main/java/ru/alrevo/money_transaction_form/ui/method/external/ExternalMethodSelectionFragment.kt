/*
 * Shows a filterable list of external transfer methods and lets the user pick one for the
 * transaction form. The fragment-scoped view model gets the preselected method id and type from
 * the navigation arguments, loads the content and publishes a content state. bindObservers maps
 * each content state onto one of three layouts: loading, content or error. Filter and method
 * clicks, reloads and the done action are forwarded to the view model, and the fragment pops
 * itself off the back stack when the view model asks it to.
 */
package ru.alrevo.money_transaction_form.ui.method.external

import ru.alrevo.ComponentHolder
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.EventObserver
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgTransactionExternalMethodSelectionBinding
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.money_transaction_form.activity.TransactionFormViewModel
import ru.alrevo.money_transaction_form.analytics.MultiformEvent
import ru.alrevo.money_transaction_form.repository.mapper.toTransactionDstDirection
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDestination
import ru.alrevo.money_transaction_form.ui.component.ContentLoadErrorView
import ru.alrevo.money_transaction_form.ui.method.external.entity.MethodSelectionContentState
import ru.alrevo.money_transaction_form.ui.method.view.MethodFiltersListController
import ru.alrevo.money_transaction_form.ui.method.view.MethodListController
import ru.alrevo.money_transaction_form.uicore.BaseFragment
import base.fragmentViewModels

class ExternalMethodSelectionFragment : BaseFragment<FgTransactionExternalMethodSelectionBinding>() {

    private val transactionFormViewModel: TransactionFormViewModel by activityViewModels()
    /**
     * Built through the shared component holder and scoped to this fragment, so the selection
     * state ends with the fragment, unlike the activity-scoped form view model above.
     */
    private val viewModel: ExternalMethodSelectionViewModel by fragmentViewModels {
        ComponentHolder.moneyTransactionComponent.externalMethodSelectionViewModel().get()
    }
    private val args: ExternalMethodSelectionFragmentArgs by navArgs()

    override fun createConfig() = object : Config<FgTransactionExternalMethodSelectionBinding> {
        override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FgTransactionExternalMethodSelectionBinding = FgTransactionExternalMethodSelectionBinding::inflate
    }

    /**
     * Both controllers are created with the fragment but attached to their lists only in
     * onViewCreated, so their click listeners must be set again for each new view.
     */
    private val methodFiltersListController = MethodFiltersListController()
    private val methodListController = MethodListController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the toolbar hidden, the back icon and the done icon inside it cannot be tapped, so
        // the selection has to come through the activity event observed below.
        binding.toolbar.isVisible = args.showToolbar
        binding.backIcon.setOnClickListener { findNavController().popBackStack() }
        binding.icDone.setOnClickListener { viewModel.applySelection() }
        // The title depends only on the direction argument; any direction other than From or To
        // leaves the title empty.
        binding.title.text = when (args.transactionDstDirection.toTransactionDstDirection()) {
            TransactionDestination.Direction.From -> getString(R.string.transaction_completed_where_from)
            TransactionDestination.Direction.To -> getString(R.string.transaction_completed_where_to)
            else -> ""
        }

        binding.filters.setController(methodFiltersListController)
        methodFiltersListController.clickListener = { viewModel.onFilterClicked(it) }

        binding.methodList.setController(methodListController)
        methodListController.clickListener = { viewModel.onMethodClicked(it) }

        binding.errorView.actionClickListener = { viewModel.onReloadClicked() }
        binding.btnUpdate.setOnClickListener { viewModel.onReloadClicked() }

        // The loading layout is shown before the view model is started, so the progress bar stays
        // up until the first content state arrives.
        switchToLoading()
        viewModel.onViewCreated(args.selectedMethodId, args.selectedMethodType)

        // A selection signalled by the activity view model goes through the same path as tapping
        // the done icon.
        transactionFormViewModel.externalMethodSelected.observe(viewLifecycleOwner, EventObserver {
            viewModel.applySelection()
        })
    }

    override fun bindObservers() {
        observe(viewModel.getContentState()) {
            when (it) {
                MethodSelectionContentState.Error -> switchToError(
                    errorDescriptionRes = R.string.transaction_method_error_loading,
                )
                MethodSelectionContentState.Loading -> switchToLoading()
                is MethodSelectionContentState.Ready -> switchToContent(it)
                // An empty result reuses the error layout with only a title and no description, so
                // the reload button is still offered.
                MethodSelectionContentState.Empty -> switchToError(
                    titleRes = R.string.transaction_methods_empty_list,
                    actionLabel = "",
                )
                is MethodSelectionContentState.NoConnectionError -> switchToError(
                    errorDescriptionRes = R.string.transaction_method_no_connection_error,
                )
            }
        }
        // The view model asks for back navigation, for example after applying a selection, and the
        // fragment carries it out.
        observe(viewModel.navigateBackRequest) {
            findNavController().popBackStack()
        }
    }

    private fun switchToContent(state: MethodSelectionContentState.Ready) {
        binding.toolbar.isVisible = args.showToolbar
        binding.filters.isVisible = true
        binding.methodList.isVisible = true
        binding.errorView.isVisible = false
        binding.progressBar.isVisible = false
        binding.btnUpdate.isVisible = false

        methodFiltersListController.setData(state.filters, state.currentFilterId)
        // The hint info is passed along with the methods, so the list controller renders both.
        methodListController.setData(state.methods, state.hintInfo)

        // Worked example: a current filter at index 2 maps to controller position 1 + 2 * 2 = 5.
        // An id that matches no filter gives -1, and no scrolling happens.
        val selectedFilterIndex = state.filters.indexOfFirst { it.id == state.currentFilterId }
        if (selectedFilterIndex != -1) {
            // Filter chips take the odd positions in the filters controller
            val positionInController = 1 + selectedFilterIndex * 2
            // Scrolling is done at once only when the list is laid out with no layout pending.
            // Otherwise it waits for the next layout, when the models just set will have been
            // bound.
            if (binding.filters.isLaidOut && !binding.filters.isLayoutRequested) {
                // This guards against scrolling past the adapter's end, for example when the
                // controller has not built all of its items yet.
                if ((binding.filters.adapter?.itemCount ?: 0) > positionInController) {
                    binding.filters.smoothScrollToPosition(positionInController)
                }
            } else {
                binding.filters.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself before scrolling, so it fires only once and
                        // later layouts do not pull the chips back to the selected one.
                        binding.filters.removeOnLayoutChangeListener(this)
                        if ((binding.filters.adapter?.itemCount ?: 0) > positionInController) {
                            binding.filters.smoothScrollToPosition(positionInController)
                        }
                    }
                })
            }
        }
    }

    /**
     * Handles every error-like state, including an empty list. Each call also sends a low-priority
     * analytics event, so repeated error states are tracked repeatedly.
     */
    private fun switchToError(
        @StringRes titleRes: Int? = null,
        @StringRes errorDescriptionRes: Int? = null,
        actionLabel: String? = null,
    ) {
        ATrack.track(TrackerEvent(MultiformEvent.CATEGORY, MultiformEvent.DEPOSIT_EXT_SYS_ERROR_SCREEN, EPriority.LOW))
        binding.toolbar.isVisible = args.showToolbar
        // The filter chips stay visible on error, unlike during loading, so the user can still
        // switch filters as well as press the reload button.
        binding.filters.isVisible = true
        binding.btnUpdate.isVisible = true
        binding.btnUpdate.isEnabled = true
        binding.btnUpdate.setText(R.string.account_selection_refresh)
        binding.methodList.isVisible = false
        binding.errorView.isVisible = true
        binding.progressBar.isVisible = false
        // The title is null unless a title resource is given, and the description falls back to an
        // empty string when no description resource is given.
        binding.errorView.props =
            ContentLoadErrorView.Props(
                imageResource = R.drawable.sdk_ic_content_multiform_load_error,
                title = titleRes?.let(::getString),
                description = errorDescriptionRes?.let(::getString).orEmpty(),
                actionLabel = "",
                contentGravity = Gravity.CENTER,
            )
    }

    /**
     * The toolbar is hidden while loading no matter what the showToolbar argument says; switching
     * to content or error restores it from the argument.
     */
    private fun switchToLoading() {
        binding.toolbar.isVisible = false
        binding.filters.isVisible = false
        binding.methodList.isVisible = false
        binding.errorView.isVisible = false
        binding.progressBar.isVisible = true
    }
}
