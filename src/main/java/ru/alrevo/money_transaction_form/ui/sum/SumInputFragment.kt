/*
 * Base screen for entering a transaction sum; subclasses supply the view model and an optional
 * currency spinner. When the view is created it first observes the regfull state and then asks the
 * view model to check it. Only when no questionnaire is needed, or RegFullActivity returns
 * RESULT_OK while the last state is Ready, does it call viewModel.onViewCreated with the
 * navigation args, so the form loads after that gate. User actions go to the view model: typed
 * sums, default sum clicks, currency choice, destination selectors and refresh. bindObservers then
 * renders the view model's streams as loading/error/ready layouts, transaction details, sum errors
 * that drive the Next button, destinations, currencies and navigation.
 */
package ru.alrevo.money_transaction_form.ui.sum

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.EventObserver
import com.google.android.material.textfield.TextInputEditText
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgSumInputBinding
import ru.alrevo.accountComponent.databinding.ItemCurrencyBinding
import ru.alrevo.common.injection.components.closeKeyboard
import ru.alrevo.common.injection.views.setOnImeActionListener
import ru.alrevo.core.DecimalFactory
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDestination
import ru.alrevo.money_transaction_form.ui.error.UiError
import ru.alrevo.money_transaction_form.ui.format.formatAsBalance
import ru.alrevo.money_transaction_form.ui.format.trimZeros
import ru.alrevo.money_transaction_form.ui.sum.deposit.DepositSumInputFragmentArgs
import ru.alrevo.money_transaction_form.ui.sum.entity.ScreenContentState
import ru.alrevo.money_transaction_form.ui.sum.entity.SumInputError
import ru.alrevo.money_transaction_form.ui.sum.entity.TransactionDetailsState
import ru.alrevo.money_transaction_form.ui.sum.states.RegFullLoadState
import ru.alrevo.money_transaction_form.ui.sum.view.DecimalDigitsInputFilter
import ru.alrevo.money_transaction_form.ui.sum.view.DefaultSumsEpoxyController
import ru.alrevo.money_transaction_form.ui.sum.view.StatefulSpinner
import ru.alrevo.money_transaction_form.ui.sum.view.TransactionSumDetailsView
import ru.alrevo.money_transaction_form.uicore.BaseFragment
import ru.alrevo.money_transaction_form.uicore.ErrorMessageDialog
import ru.alrevo.personal_account.regfull.RegFullActivity
import ru.alrevo.uicore.animateBackgroundColorChanges
import ru.alrevo.uicore.color
import ru.alrevo.uicore.setTextForce
import timber.log.Timber

/**
 * Key for a fragment result; any result posted under it, whatever its bundle, reopens the From
 * destination picker.
 */
internal const val ARG_REOPEN_DESTINATION_FROM = "arg_reopen_destination_from"

abstract class SumInputFragment : BaseFragment<FgSumInputBinding>() {

    override fun createConfig(): Config<FgSumInputBinding> = SumInputFragmentConfig()

    abstract val viewModel: SumInputViewModel

    /**
     * May be null; every spinner listener and visibility change below goes through a safe call, so
     * a subclass without a spinner simply skips them.
     */
    abstract val currencySpinner : StatefulSpinner?

    private val defaultSumsEpoxyController = DefaultSumsEpoxyController()

    /**
     * Holds the single watcher installed by setTextWatcher, so a later call removes the old one
     * first instead of stacking watchers that would each forward every edit.
     */
    private var currentTextWatcher: TextWatcher? = null

    /**
     * Supplies the transactionType and account passed to viewModel.onViewCreated once the regfull
     * gate passes.
     */
    private val args by navArgs<DepositSumInputFragmentArgs>()

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val regFullResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // Rereads the last regfull event with peekContent and loads the form only if it is
                // Ready; for any other state the RESULT_OK is ignored. Result codes other than OK
                // and CANCELED do nothing.
                val regFullState = viewModel.getRegFullLiveData().value?.peekContent()
                if (regFullState is RegFullLoadState.Ready) {
                    viewModel.onViewCreated(args.transactionType, args.account)
                }
            }
            // Cancelling the questionnaire leaves the screen just like the toolbar back button
            // does.
            Activity.RESULT_CANCELED -> {
                Timber.d("RegFull questionnaire was canceled by user")
                viewModel.onBackClicked()
                activity?.onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeRegFull()

        viewModel.checkIfRegFullRequired()

        binding.toolbar.setNavigationOnClickListener {
            viewModel.onBackClicked()
            activity?.onBackPressed()
        }

        binding.nextButton.setOnClickListener {
            viewModel.onNextClicked()
        }

        with(binding) {
            defaultSumList.setController(defaultSumsEpoxyController)
            defaultSumsEpoxyController.clickListener = { viewModel.onDefaultSumClicked(it) }

            // In right-to-left layouts the sum is aligned to END; left-to-right layouts keep the
            // gravity from XML.
            if (root.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                sumInputField.gravity = Gravity.END
            }

            sumInputField.setTextWatcher(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    // Drop a leading zero unless the input is a decimal fraction
                    if (text.length > 1 && text.startsWith('0') && !text.contains('.')) {
                        // Editing the Editable here fires this watcher again, so "007" loses one
                        // zero per nested call down to "7". onSumInput then receives "7" once per
                        // nesting level, three times in this example.
                        s?.replace(0, 1, "")
                    }
                    viewModel.onSumInput(s?.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            sumInputField.setOnImeActionListener(EditorInfo.IME_ACTION_NEXT) {
                activity?.closeKeyboard()
            }

            // Assigning the array replaces any input filters declared in XML, so this is the only
            // filter on the field.
            sumInputField.filters =
                arrayOf(DecimalDigitsInputFilter(12, 2))

            fromDestinationSelector.setOnClickListener {
                viewModel.onDestinationClicked(TransactionDestination.Direction.From, fromDestinationSelector.props)
            }

            toDestinationSelector.setOnClickListener {
                viewModel.onDestinationClicked(TransactionDestination.Direction.To, toDestinationSelector.props)
            }

            // The spinner's selected view is rebound as ItemCurrencyBinding, which holds because
            // CurrencyAdapter.getView inflates that layout. On expand the underline shows, the
            // arrow turns to 180° and is tinted primary, and the background colors swap;
            // collapsing reverses each of these.
            currencySpinner?.setOnStateChangedListener { expanded, viewRoot ->
                with(ItemCurrencyBinding.bind(viewRoot)) {

                    bottomLine.visibility = if (expanded) {
                        VISIBLE
                    } else {
                        INVISIBLE
                    }

                    icSpinner.animate()
                        .rotation(if (expanded) 180f else 0f)
                        .setDuration(300L)
                        .start()

                    val icSpinnerColorRes = if (expanded) {
                        R.color.sdk_primary
                    } else {
                        R.color.white_50
                    }
                    icSpinner.setColorFilter(color(icSpinnerColorRes))

                    animateBackgroundColorChanges(
                        root,
                        if (expanded) color(R.color.cold_gray_900) else color(R.color.cold_gray_1000),
                        if (expanded) color(R.color.cold_gray_1000) else color(R.color.cold_gray_900)
                    )
                }
            }

            currencySpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Passes only the index; the view model maps it to a currency. A Spinner also
                    // reports programmatic selections here, such as setSelection in the currencies
                    // observer.
                    viewModel.onCurrencySelected(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}

            }

            tvTransactionRefresh.setOnClickListener {
                // Resends the current text unchanged, so the view model recomputes the transaction
                // details after an error.
                viewModel.onSumInput(sumInputField.text?.toString())
            }

            setFragmentResultListener(ARG_REOPEN_DESTINATION_FROM) { _, _ ->
                viewModel.onDestinationClicked(TransactionDestination.Direction.From, binding.fromDestinationSelector.props)
            }
        }
    }

    override fun bindObservers() {
        // Emits only after both streams have emitted once. The loading flag outranks the content
        // state, so (true, Ready) shows the progress bar, and (false, Ready) shows the content and
        // any warning.
        observe(
            Observable.combineLatest(
                viewModel.showFetchFieldsLoading,
                viewModel.screenContentState,
                BiFunction(::Pair)
            )
        ) { (showLoading, contentState) ->
            when {
                showLoading -> {
                    switchToLoading()
                }
                contentState is ScreenContentState.Error -> {
                    switchToError()
                }
                contentState is ScreenContentState.Loading -> {
                    switchToLoading()
                }
                contentState is ScreenContentState.Ready -> {
                    switchToReady(contentState.hasWarning, contentState.warning)
                }
            }
        }

        observe(viewModel.currencyCode) {
            binding.sumInputLayout.suffixText = it
        }

        // Each destination emitted by the view model is navigated to immediately, from this
        // fragment's NavController.
        observe(viewModel.navDirections) {
            findNavController().navigate(it)
        }

        observe(viewModel.defaultSumList, defaultSumsEpoxyController::setData)

        observe(viewModel.transactionDetailsState) {
            when (it) {
                is TransactionDetailsState.Error -> {
                    switchToTransactionError(it.error)
                }
                TransactionDetailsState.Loading -> {
                    switchToTransactionLoading()
                }
                is TransactionDetailsState.Ready -> {
                    switchToTransactionReady(it.content)
                }
            }
        }

        observe(viewModel.errorMessage) {
            // Each message string becomes a dialog with the fixed error title; the third UiError
            // value is left null.
            UiError(
                title = getString(R.string.error_title),
                description = it,
                null
            ).run {
                showErrorDialog(
                    title,
                    description
                )
            }
        }

        observe(viewModel.warningLabel) {
            binding.warningView.label = it
        }

        observe(viewModel.defaultSum) {
            binding.sumInputField.setTextForce(it.trimZeros())
        }

        // The label is shown when at least one bound exists, and a missing bound prints "-". For
        // example, min set and max null gives "<formatted min>" and "-". Currencies emitted on
        // transactionCurrencies overwrite the label with the alias instead of the type.
        observe(viewModel.currencyLimitations) {
            binding.limitationsTextView.isVisible = it.minAmount != null || it.maxAmount != null
            val minAmount =
                it.minAmount?.let { DecimalFactory.valueOf(it, 0).formatAsBalance("", requireContext()) }
                    ?: "-"
            val maxAmount =
                it.maxAmount?.let { DecimalFactory.valueOf(it, 0).formatAsBalance("", requireContext()) }
                    ?: "-"
            binding.limitationsTextView.text = getString(
                R.string.sum_input_limits_range,
                minAmount,
                maxAmount,
                it.type
            )
        }

        // Recomputes the Next button and the field error whenever the transaction type, sum error
        // or details state changes, and only after all three have emitted.
        observe(
            Observable.combineLatest(
                viewModel.transactionType,
                viewModel.sumInputError,
                viewModel.transactionDetailsState,
                Function3(::Triple)
            )
        ) { (transactionType, sumError, detailsState) ->
            var error: String? = null
            when (sumError) {
                SumInputError.MAX_SUM,
                SumInputError.LOW_SUM -> {
                    binding.nextButton.isEnabled = false
                    // Any transaction type other than DEPOSIT gets the withdrawal wording; for
                    // example, a deposit with LOW_SUM shows sum_input_deposit_sum_less_than_min.
                    error = if (transactionType == Transaction.DEPOSIT) {
                        getString(
                            if (sumError == SumInputError.LOW_SUM) {
                                R.string.sum_input_deposit_sum_less_than_min
                            } else {
                                R.string.sum_input_deposit_sum_more_than_max
                            }
                        )
                    } else {
                        getString(
                            if (sumError == SumInputError.LOW_SUM) {
                                R.string.sum_input_withdrawal_sum_less_than_min
                            } else {
                                R.string.sum_input_withdrawal_sum_more_than_max
                            }
                        )
                    }
                    // Out-of-range sums also blank the details panel, so stale fees are not shown
                    // for a rejected amount.
                    binding.transactionDetails.props = viewModel.getEmptyDetailsValueSync()
                }
                // With no sum error but details still Loading or in Error, the button keeps the
                // disabled state those switches set; only Ready enables it.
                SumInputError.NONE -> if (detailsState is TransactionDetailsState.Ready) {
                    binding.nextButton.isEnabled = true
                }
                SumInputError.EMPTY_SUM -> {
                    binding.nextButton.isEnabled = false
                }
            }
            // An empty field never shows an error message, even for LOW_SUM, while the button
            // stays disabled.
            if (binding.sumInputField.text.isNullOrEmpty()) {
                error = null
            }
            binding.sumInputLayout.error = error
        }

        observe(viewModel.transactionType) { binding.toolbar.title = it.toToolbarTitle(requireContext()) }

        observe(viewModel.transactionToDestination) {
            binding.toDestinationSelector.props = it
        }

        observe(viewModel.transactionFromDestination) {
            binding.fromDestinationSelector.props = it
        }

        observe(viewModel.transactionDestinationsState) {
            when(it) {
                // Filled reveals the details, spinner and limits. WaitingForFilling hides them and
                // forces the content visible with the progress bar off. Any other state changes
                // nothing.
                TransactionDestination.State.Filled -> {
                    with(binding) {
                        transactionInfoContainer.visibility = VISIBLE
                        currencySpinner?.visibility = VISIBLE
                        limitationsTextView.visibility = VISIBLE
                    }
                }
                TransactionDestination.State.WaitingForFilling -> {
                    with(binding) {
                        transactionInfoContainer.visibility = GONE
                        sumContentContent.visibility = VISIBLE
                        mainProgressBar.visibility = GONE
                        limitationsTextView.visibility = GONE
                        currencySpinner?.visibility = GONE
                    }
                }
                else -> { }
            }
        }

        // An index outside the list (-1, or 0 with the empty list while destinations are unfilled)
        // sets the adapter without a selection and leaves the limits label
        // untouched. Otherwise the label uses the currency alias, where the currencyLimitations
        // observer uses its type.
        observe(viewModel.transactionCurrencies) { (currencies, defaultIndex) ->
            currencySpinner?.apply {
                // A new adapter is set on every emission, which resets the spinner before the
                // default index is applied.
                adapter = CurrencyAdapter(currencies)
                if (defaultIndex in currencies.indices) {
                    setSelection(defaultIndex)
                    binding.limitationsTextView.isVisible =
                        currencies[defaultIndex].minAmount != null || currencies[defaultIndex].maxAmount != null
                    val minAmount = currencies[defaultIndex].minAmount?.let {
                        DecimalFactory.valueOf(it, 0).formatAsBalance("", requireContext())
                    } ?: "-"
                    val maxAmount = currencies[defaultIndex].maxAmount?.let {
                        DecimalFactory.valueOf(it, 0).formatAsBalance("", requireContext())
                    } ?: "-"
                    binding.limitationsTextView.text = getString(
                        R.string.sum_input_limits_range,
                        minAmount,
                        maxAmount,
                        currencies[defaultIndex].alias
                    )
                }
            }
        }
    }

    private fun observeRegFull() {
        // Loading shows the main progress bar. Ready either launches RegFullActivity, whose result
        // goes to regFullResult, or loads the form directly. Error logs and leaves the screen the
        // same way the back button does.
        viewModel.getRegFullLiveData().observe(viewLifecycleOwner,
            EventObserver { regFullState ->
                when (regFullState) {
                    is RegFullLoadState.Loading -> {
                        binding.mainProgressBar.visibility = VISIBLE
                    }
                    is RegFullLoadState.Ready -> {
                        binding.mainProgressBar.visibility = GONE
                        when (regFullState.isQuestionnaireRequired) {
                            true -> regFullResult.launch(
                                Intent(
                                    requireContext(),
                                    RegFullActivity::class.java
                                ).apply {
                                    putExtra("arg_reg_full_type", RegFullActivity.RegFullType.BEFORE_DEPOSIT)
                                }
                            )
                            false -> viewModel.onViewCreated(args.transactionType, args.account)
                        }
                    }
                    is RegFullLoadState.Error -> {
                        binding.mainProgressBar.visibility = GONE
                        Timber.d("RegFull questionnaire loading error")
                        viewModel.onBackClicked()
                        activity?.onBackPressed()
                    }
                }
            })
    }

    private fun switchToLoading() {
        binding.sumContentContent.visibility = GONE
        binding.mainProgressBar.visibility = VISIBLE
    }

    /**
     * The warning is shown only when hasWarning is true and its text is non-empty. The click
     * listener is attached either way and passes the warning, which may be null.
     */
    private fun switchToReady(
        hasWarning: Boolean,
        warning: String?
    ) {
        with(binding.warningView) {
            visibility = if (hasWarning && !warning.isNullOrEmpty()) {
                VISIBLE
            } else {
                GONE
            }
        }
        binding.sumContentContent.visibility = VISIBLE
        binding.mainProgressBar.visibility = GONE
        binding.warningView.setOnClickListener { viewModel.onWarningClicked(warning) }
    }

    /**
     * An error state shows the content area rather than a separate error layout, with the warning
     * hidden and the progress bar off.
     */
    private fun switchToError(errorMessage: String? = null) {
        binding.warningView.visibility = GONE
        binding.sumContentContent.visibility = VISIBLE
        binding.mainProgressBar.visibility = GONE

        errorMessage?.run { Toast.makeText(context, this, Toast.LENGTH_SHORT).show() }
    }

    private fun switchToTransactionLoading() {
        binding.nextButton.isEnabled = false
        // INVISIBLE rather than GONE keeps the details' layout space, so the overlay and progress
        // bar cover the same area without the layout jumping.
        binding.transactionDetails.visibility = INVISIBLE
        binding.bgTransactionProgressBarView.visibility = VISIBLE
        binding.transactionProgressBar.visibility = VISIBLE
        binding.tvTransactionError.visibility = GONE
        binding.tvTransactionRefresh.visibility = GONE
    }

    /**
     * Does not enable Next; that is left to the sum-error observer, which enables it when there is
     * no error and the details are Ready.
     */
    private fun switchToTransactionReady(content: TransactionSumDetailsView.Props) {
        binding.transactionDetails.visibility = VISIBLE
        binding.bgTransactionProgressBarView.visibility = GONE
        binding.transactionProgressBar.visibility = GONE
        binding.transactionDetails.props = content
        binding.tvTransactionError.visibility = GONE
        binding.tvTransactionRefresh.visibility = GONE
    }

    /**
     * Blanks the details and keeps the overlay up without a spinner, offering the error text and
     * refresh; a dialog appears only when a UiError is given.
     */
    private fun switchToTransactionError(error: UiError?) {
        binding.nextButton.isEnabled = false
        binding.transactionDetails.visibility = INVISIBLE
        binding.bgTransactionProgressBarView.visibility = VISIBLE
        binding.transactionProgressBar.visibility = GONE
        binding.transactionDetails.props = viewModel.getEmptyDetailsValueSync()
        binding.tvTransactionError.visibility = VISIBLE
        binding.tvTransactionRefresh.visibility = VISIBLE

        error?.run { showErrorDialog(title, description) }
    }

    private fun showErrorDialog(
        title: String,
        description: String
    ) {
        ErrorMessageDialog.Builder(requireContext())
            .setTitle(title)
            .setDescription(description)
            .setImage(R.drawable.sdk_ic_multiform_warning_error)
            .setDescriptionGravity(Gravity.CENTER)
            .build()
            .show()
    }

    /**
     * Although this extends TextInputEditText, the stored watcher lives on the fragment, so only
     * one watcher is tracked across all fields. Passing null just removes the current watcher.
     */
    private fun TextInputEditText.setTextWatcher(value: TextWatcher?) {
        currentTextWatcher?.run(::removeTextChangedListener)
        currentTextWatcher = value
        value?.run(::addTextChangedListener)
    }

    private fun TextInputEditText.getTextWatcher() = currentTextWatcher
}
