/*
 * Shows a confirmation list built by an Epoxy controller, forwards the confirm tap to a view model
 * and reacts to what it publishes. Props feed the controller, directions drive navigation, a
 * questionnaire request opens RegFullActivity for a result, and state drives the loader, the
 * button and error feedback. While state is Loading, confirm cannot be tapped again.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import base.fragmentViewModels
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgDataConfirmationBinding
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy.DataConfirmationController
import ru.alrevo.money_transaction_form.uicore.BaseFragment
import ru.alrevo.money_transaction_form.uicore.ErrorMessageDialog
import ru.alrevo.personal_account.regfull.RegFullActivity

/**
 * Shows the transfer's parties, sums and filled fields for a last check before it is created.
 */
class DataConfirmationFragment : BaseFragment<FgDataConfirmationBinding>() {

    /**
     * fragmentViewModels gets a lambda that fetches the view model through
     * ComponentHolder.moneyTransactionComponent.
     */
    private val viewModel: DataConfirmationViewModel by fragmentViewModels {
        ComponentHolder.moneyTransactionComponent.dataConfirmationViewModel().get()
    }

    private val dataConfirmationController = DataConfirmationController()

    override fun createConfig() = object : Config<FgDataConfirmationBinding> {
        override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FgDataConfirmationBinding = FgDataConfirmationBinding::inflate
    }

    /**
     * Coming back from the questionnaire only hides the loader; the user confirms again.
     */
    private val regFullResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            binding.loaderGroup.isVisible = false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.confirmationDataRv.setController(dataConfirmationController)
        binding.confirmButton.setOnClickListener { viewModel.onConfirmClick() }
    }

    override fun bindObservers() {
        // Each emission replaces the controller's data, and the controller rebuilds its models
        // from it.
        viewModel.dataConfirmationProps.observe { dataConfirmationController.setData(it) }
        viewModel.navDirections.observe { findNavController().navigateSafe(it) }
        viewModel.openRegFullEvent.observe {
            val intent = Intent(requireContext(), RegFullActivity::class.java)
            // The key string has to match the one RegFullActivity reads.
            intent.putExtra("arg_reg_full_type", RegFullActivity.RegFullType.BEFORE_DEPOSIT)
            // The result goes to regFullResult, which hides the loader whatever the result code.
            regFullResult.launch(intent)
        }
        viewModel.state.observe {
            // Both lines run on every state, so leaving Loading re-enables the button and hides
            // the loader.
            binding.loaderGroup.isVisible = it == DataConfirmationState.Loading
            binding.confirmButton.isEnabled = it != DataConfirmationState.Loading
            // Only the two error states give extra feedback; other states just update loader and
            // button.
            when (it) {
                DataConfirmationState.NoConnectionError ->
                    Toast.makeText(context, R.string.alrevo_sdk_server_error_descr, Toast.LENGTH_SHORT).show()
                DataConfirmationState.Error -> showErrorDialog()
                else -> Unit
            }
        }
    }

    /**
     * The close listener does nothing, so the user stays here and can confirm again.
     */
    private fun showErrorDialog() {
        ErrorMessageDialog
            .Builder(context = requireContext())
            .setTitle(getString(R.string.error_title))
            .setDescription(getString(R.string.error_text))
            .setImage(R.drawable.sdk_ic_multiform_warning_error)
            .setOnCloseActionListener { }
            .build()
            .show()
    }
}
