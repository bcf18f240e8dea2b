/*
 * Shows a screen listing additional form fields through an Epoxy controller, and forwards field
 * clicks and next-button presses to a view model taken from the money transaction component. The
 * view model drives the screen through observed streams: field data, whether the next button is
 * enabled, navigation targets, a validation loading overlay and errors. A locale flag, filtered
 * with distinctUntilChanged, asks the view model to reload fields when it becomes true. An error
 * whose cause is UnknownHostException shows a short toast, and every other error opens a dialog.
 */
package ru.alrevo.money_transaction_form.ui.field.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import java.net.UnknownHostException
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgAdditionalFieldListBinding
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.money_transaction_form.analytics.MultiformEvent
import ru.alrevo.money_transaction_form.ui.error.UiError
import ru.alrevo.money_transaction_form.ui.field.main.view.AdditionalFieldListEpoxyController
import ru.alrevo.money_transaction_form.uicore.BaseFragment
import ru.alrevo.money_transaction_form.uicore.ErrorMessageDialog

class AdditionalFieldListFragment : BaseFragment<FgAdditionalFieldListBinding>() {

    /**
     * The factory ignores modelClass and returns the component's view model cast to T, so it
     * serves only AdditionalFieldListViewModel; the fragment's own store scopes the view model to
     * this fragment.
     */
    private val viewModel: AdditionalFieldListViewModel by createViewModelLazy(
        viewModelClass = AdditionalFieldListViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ComponentHolder.moneyTransactionComponent
                        .additionalFieldListViewModel()
                        .get() as T
            }
        }
    )

    private val epoxyController: AdditionalFieldListEpoxyController = AdditionalFieldListEpoxyController()

    override fun createConfig(): Config<FgAdditionalFieldListBinding> {
        return object : Config<FgAdditionalFieldListBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FgAdditionalFieldListBinding =
                FgAdditionalFieldListBinding::inflate
        }
    }

    /**
     * Tracks a high-priority analytics event each time the fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ATrack.track(
            TrackerEvent(
                MultiformEvent.CATEGORY,
                MultiformEvent.DEPOSIT_EXT_SYS_VALIDATION_SCREEN,
                EPriority.HIGH
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.methodList.setController(epoxyController)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        // Field clicks from the list go straight to onFieldClicked.
        epoxyController.clickListener = viewModel::onFieldClicked
        binding.nextButton.setOnClickListener {
            viewModel.onNextClicked()
        }
    }

    override fun bindObservers() {

        // Equal consecutive values are dropped, so the sequence true, true, false triggers one
        // reload.
        val localeHasChanged = viewModel.getLocaleHasChanged().distinctUntilChanged()
        observe(localeHasChanged) { localeHasChanged ->
            if (localeHasChanged) viewModel.reloadFields()
        }
        observe(viewModel.fields) {
            epoxyController.setData(it)
        }
        observe(viewModel.nextStepEnabled) {
            binding.nextButton.isEnabled = it
        }
        observe(viewModel.navDirections) {
            findNavController().navigate(it)
        }
        // Spinner and background share visibility, so they always appear and disappear together.
        observe(viewModel.showValidationLoading) {
            binding.progressBar.isVisible = it
            binding.progressBarBackground.isVisible = it
        }
        observe(viewModel.errors) {
            showError(it)
        }
    }

    private fun showError(it: UiError) {
        // Host resolution failures get the fixed server error text instead of the UiError's title
        // and description.
        if (it.cause is UnknownHostException) {
            Toast.makeText(context, R.string.alrevo_sdk_server_error_descr, Toast.LENGTH_SHORT).show()
        } else {
            ErrorMessageDialog.Builder(requireContext())
                .setTitle(it.title)
                .setDescription(it.description)
                .setImage(R.drawable.sdk_ic_content_multiform_load_error)
                .setDescriptionGravity(Gravity.CENTER)
                .build()
                .show()
        }
    }
}
