/*
 * Shows the leverage choices for one account and asks for a confirmation code before a change goes
 * through. When the view is created, the account id from the navigation arguments goes to the view
 * model, and list taps are routed to it. The view model's leverage list and its confirmation
 * requests are observed and rendered. A confirmation request adds a confirmation code child
 * fragment into a hidden container, and its result goes back to the view model before the child is
 * removed. Back presses close that child first and leave the screen only when no child is shown.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.leverage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.alrevo.common.toolsFragments.fragments.confirmationCode.ConfirmationCodeFragment
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.ConfirmationCodeType
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.LeverageData
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentLeverageSelectBinding
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent

class LeverageSelectFragment : BaseFragment<FragmentLeverageSelectBinding>() {

    private val args: LeverageSelectFragmentArgs by navArgs()
    /**
     * The view model is scoped to this fragment's own store and is taken from the trading flow
     * component, so the requested class is ignored and the result is cast.
     */
    private val viewModel: LeverageSelectViewModel by createViewModelLazy(
        LeverageSelectViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    getTradingFlowComponent().leverageSelectViewModel().get() as T
            }
        }
    )

    private val epoxyController = LeverageSelectEpoxyController()

    override fun createConfig(): BaseFragment.Config<FragmentLeverageSelectBinding> =
        object : BaseFragment.Config<FragmentLeverageSelectBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLeverageSelectBinding =
                FragmentLeverageSelectBinding::inflate
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.accountIdReceived(args.accountId)

        /* In case confirmation fragment shown we need to close confirmation fragment, but not the entire screen on back press */
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val confirmationFragment = childFragmentManager.findFragmentByTag(CONFIRMATION_FRAGMENT_TAG)

                    if (confirmationFragment != null) {
                        removeFragment(confirmationFragment)
                    } else {
                        // The callback disables itself before sending the back press again;
                        // otherwise the dispatcher would call it once more and loop instead of
                        // leaving the screen.
                        this.isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            }
        )
        // The container starts hidden; showChangeAverageConfirmation makes it visible and the
        // result listener hides it again.
        binding.confirmationCodeContainer.visibility = View.GONE

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // Only the tapped item's value reaches the view model.
        epoxyController.onLeverageClickListener = { props -> viewModel.onLeverageClicked(props.value) }
        binding.leverageList.setController(epoxyController)
    }

    override fun bindObservers() {
        viewModel.getLeverageList().observe { leverageList ->
            epoxyController.setData(leverageList)
        }

        viewModel.openConfirmation.observe { confirmationRequest ->
            showChangeAverageConfirmation(confirmationRequest)
        }
    }

    private fun showChangeAverageConfirmation(confirmRequest: LeverageData) {
        val confirmationCodeFragment = confirmationCodeFragmentInstance(confirmRequest).apply {
            setResultListener { isCodeConfirmed ->
                this@LeverageSelectFragment.viewModel.onConfirmationResultReceived(isCodeConfirmed)

                removeFragment(this)
                this@LeverageSelectFragment.binding.confirmationCodeContainer.visibility = View.GONE
            }
        }

        binding.confirmationCodeContainer.visibility = View.VISIBLE
        // commitAllowingStateLoss lets the add run even after state is saved, at the cost of
        // losing the child if state is restored; the tag is what the back handler looks up.
        childFragmentManager.beginTransaction()
            .add(
                R.id.confirmation_code_container, confirmationCodeFragment, CONFIRMATION_FRAGMENT_TAG
            )
            .commitAllowingStateLoss()
    }

    private fun confirmationCodeFragmentInstance(confirmRequest: LeverageData): ConfirmationCodeFragment =
        ConfirmationCodeFragment.newInstance(
            ConfirmationCodeType.CHANGE_LEVERAGE,
            hasToolbarArrow = true,
            data = confirmRequest,
        )

    private fun removeFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .remove(fragment)
            .commitAllowingStateLoss()
    }
}

/**
 * The add and the back-press lookup share this tag; changing it in only one place would let back
 * close the whole screen while the code entry is open.
 */
private const val CONFIRMATION_FRAGMENT_TAG = "confirmation_fragment_tag"
