/*
 * Shows the details of an account type before it is opened, and switches between an empty,
 * loading, content and error layout based on the ContentLoadState the view model emits.
 * onViewCreated hands the navigation argument accName to the view model and starts with every pane
 * hidden. The observers in bindObservers handle load state, navigation, error messages,
 * open-account progress and requests for full registration. A registration request launches
 * RegFullActivity, and a RESULT_OK return repeats the open-account request. The chosen currency
 * comes from a popup list and is reported back to the view model.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.ListPopupWindow
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import java.util.Locale
import ru.alrevo.common.injection.views.enable
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail.entity.ContentLoadState
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.OpenAccountDetailBlock
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.PersonalCurrencyListBlock
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.PersonalDepositBlock
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.PersonalDetailFragmentViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.PersonalLeverageBlock
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.PersonalPlatformBlock
import ru.alrevo.mobile.databinding.FgPersonalOpenAccDetailBinding
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView
import ru.alrevo.personal_account.regfull.RegFullActivity
import ru.alrevo.uicomponents.BottomDialogBuilder

class OpenAccountDetailFragment : BaseFragment<FgPersonalOpenAccDetailBinding>() {

    /**
     * Created lazily on first access through createViewModelLazy with the given store and factory
     * producers, so the first use of viewModel builds it.
     */
    private val viewModel: OpenAccountDetailViewModel by createViewModelLazy(OpenAccountDetailViewModel::class, OpenAccountDetailFragmentViewModelStoreProvider(this), factoryProducer = OpenAccountDetailFragmentViewModelFactoryProvider())

    private val args: OpenAccountDetailFragmentArgs by navArgs()

    override fun createConfig(): BaseFragment.Config<FgPersonalOpenAccDetailBinding> = OpenAccountDetailFragmentConfig()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model gets the account name before any state is drawn. Everything shown
        // afterwards arrives through the observed streams.
        viewModel.onViewCreated(args.accName)

        // Hides all three panes until the first contentLoadState is handled, so nothing is visible
        // before it.
        switchToEmptyState()
        with(binding) {
            tbMain.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            // The retry action only notifies the view model. Any new layout arrives through
            // contentLoadState.
            contentError.actionClickListener = { viewModel.onErrorActionClicked() }
            // This Compose spinner is separate from progressBar, which covers the initial load. It
            // is shown only while an open-account request runs (see
            // changeOpenAccountInProgressState).
            composableProgressBar.setContent {
                CircularProgressIndicator(
                    modifier = Modifier.size(56.dp),
                    color = Color.White,
                    strokeWidth = 4.dp
                )
            }
        }
    }

    override fun bindObservers() {
        observe(viewModel.contentLoadState, ::handleContentLoadState)
        observe(viewModel.navigationRequests) { findNavController().navigate(it) }
        observe(viewModel.errorMessages, ::handleError)

        observe(viewModel.openAccountInProgress, ::changeOpenAccountInProgressState)
        // The event carries Unit. Each emission launches the full-registration activity once.
        observe(viewModel.openRegFullEvent, ::handleOpenRegFull)
    }

    /**
     * A Ready state whose content.viewModel is null throws IllegalStateException with the message
     * "content is null!" through checkNotNull.
     */
    private fun handleContentLoadState(dataLoadState: ContentLoadState) {
        when (dataLoadState) {
            ContentLoadState.None              -> switchToEmptyState()
            ContentLoadState.Loading           -> switchToInitialLoadingState()
            is ContentLoadState.Ready -> switchToContentState(
                checkNotNull(dataLoadState.content.viewModel) { "content is null!" }
            )
            is ContentLoadState.Error          -> switchToErrorState()
        }
    }

    /**
     * Each switch method sets all three panes, so at most one of them is visible after any
     * transition.
     */
    private fun switchToEmptyState() = with(binding) {
        scrollableContent.visibility = View.GONE
        progressBar.visibility = View.GONE
        contentError.visibility = View.GONE
    }

    private fun switchToContentState(content: PersonalDetailFragmentViewModel) = with(binding) {
        scrollableContent.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        contentError.visibility = View.GONE

        setupContent(content)
    }

    private fun switchToInitialLoadingState() {
        with(binding) {
            scrollableContent.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
            contentError.visibility = View.GONE
        }
    }

    private fun switchToErrorState() {
        with(binding) {
            scrollableContent.visibility = View.GONE
            progressBar.visibility = View.GONE
            contentError.visibility = View.VISIBLE

            // Uses the network-error icon and two generic error strings, and leaves the second
            // argument null. The text is the same whatever error the state carried.
            contentError.props =
                ContentLoadErrorView.Props(
                    R.drawable.ic_content_load_network_error,
                    null,
                    getString(R.string.common_error_server_response),
                    getString(R.string.common_error_no_connection_try_again),
                )
        }
    }

    private fun setupContent(content: PersonalDetailFragmentViewModel) {
        with(binding) {
            // Uppercases with the device's default locale, so locale-specific case rules apply to
            // the title.
            tvTitle.text = content.title.uppercase(Locale.getDefault())
            setupBlock(
                content.platform,
                tvPlatformLabel,
                tvTradingPlatform,
                dividerPlatform,
            )

            setupBlock(
                content.deposit,
                tvDepositLabel,
                tvMinDeposit,
                dividerDeposit,
            )
            setupBlock(
                content.leverage,
                tvLeverageLabel,
                tvLeverage,
                dividerLeverage,
            )
            initCurrencySpinner(content.currencyList)
            btnOpenAcc.setOnClickListener { viewModel.onOpenAccountClicked() }
        }
    }

    /**
     * The label, value and divider of a row are toggled together. When hasBlock is false the whole
     * row disappears and the block's text is never read.
     */
    private fun setupBlock(value: OpenAccountDetailBlock, vararg views: View) {
        if (value.hasBlock) {
            views.forEach { it.isVisible = true }
            setBlockContent(value)
        } else {
            views.forEach { it.isVisible = false }
        }
    }

    /**
     * Only these three block types set text. Any other OpenAccountDetailBlock subtype falls
     * through the when without effect.
     */
    private fun setBlockContent(value: OpenAccountDetailBlock) {
        when (value) {
            is PersonalPlatformBlock ->
                binding.tvTradingPlatform.text = value.text

            is PersonalDepositBlock ->
                binding.tvMinDeposit.text = value.text

            is PersonalLeverageBlock ->
                binding.tvLeverage.text = value.text
        }
    }

    /**
     * An empty or whitespace-only message, such as "  ", is replaced by the generic
     * server-response string.
     */
    private fun handleError(error: String) {
        showErrorDialog(
            if (error.isBlank()) getString(R.string.common_error_server_response) else error
        )
    }

    private fun showErrorDialog(text: String) {
        BottomDialogBuilder.build(requireContext()) {
            imageResource = R.drawable.ic_warning_72
            title = getString(R.string.error_title)
            subTitle = text
            button(OpenAccountDetailFragmentErrorDialogButton(this@OpenAccountDetailFragment))
        }
    }

    /**
     * Disabling the button while a request runs blocks repeated open-account clicks until the view
     * model reports false.
     */
    private fun changeOpenAccountInProgressState(inProgress: Boolean) {
        with(binding) {
            btnOpenAcc.enable(!inProgress)
            if (inProgress) {
                composableProgressBar.visibility = View.VISIBLE
            } else {
                composableProgressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Registered as a property initializer because the result launcher has to exist before the
     * fragment is started. Any other result code, such as RESULT_CANCELED after a back press,
     * leaves the account unopened.
     */
    private val regFullResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Retries the same open-account flow that the button triggers, now that registration
            // succeeded.
            viewModel.onOpenAccountClicked()
        }
    }

    /**
     * The enum value travels as a Serializable extra under the key "arg_reg_full_type", which
     * RegFullActivity reads.
     */
    private fun handleOpenRegFull(data: Unit) {
        regFullResult.launch(
            Intent(requireContext(), RegFullActivity::class.java).apply {
                putExtra(
                    "arg_reg_full_type",
                    RegFullActivity.RegFullType.BEFORE_OPEN_ACCOUNT
                )
            }
        )
    }

    /**
     * block.selectedItem must be a valid index into list, otherwise the first line throws. For
     * example, with three currencies and selectedItem 1, the second one is shown.
     */
    private fun initCurrencySpinner(block: PersonalCurrencyListBlock) {
        val list = block.list
        binding.tvDepositCurrency.text = list[block.selectedItem]
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            list
        )
        // A new popup and adapter are built each time content is set up, and each one is anchored
        // below the currency block.
        val listPopupWindow = ListPopupWindow(requireContext()).apply {
            anchorView = binding.clCurrencyBlock
            promptPosition = ListPopupWindow.POSITION_PROMPT_BELOW
            setAdapter(adapter)
            setOnItemClickListener { _, _, position, _ ->
                dismiss()
                // The safe calls skip the text update when bindingSafe yields null.
                bindingSafe?.tvDepositCurrency?.text = list[position]
                // orEmpty turns a null entry into an empty string. The position is still passed,
                // so the view model receives both the name and its index.
                viewModel.onCurrencySelected(list[position].orEmpty(), position)
            }
        }

        // Each tap shows the same popup instance built above.
        binding.clCurrencyBlock.setOnClickListener {
            listPopupWindow.show()
        }

    }
}
