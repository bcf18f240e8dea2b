/*
 * Fills the screen shown after a money transaction completes. The screen is a fragment whose view
 * model comes from the money transaction component. bindObservers subscribes to the view model's
 * streams and writes each value into the bound views: id, note, time, type, parties and amounts.
 * Amount rows recombine whenever the details or either currency changes, and the currency labels
 * depend on whether the transaction is a deposit. The complete button closes the host activity,
 * and an error transfer state pops an error dialog.
 */
package ru.alrevo.money_transaction_form.ui.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.scale
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function3
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.FgTransactionCompletedBinding
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.common.injection.components.colorFrom
import ru.alrevo.core.format
import ru.alrevo.money_transaction_form.analytics.MultiformEvent
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDetails
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty
import ru.alrevo.money_transaction_form.ui.webview.TransferState
import ru.alrevo.money_transaction_form.uicore.BaseFragment
import ru.alrevo.money_transaction_form.uicore.ErrorMessageDialog
import ru.alrevo.money_transaction_form.uicore.TransferExecutionInfo

class TransactionCompletedFragment : BaseFragment<FgTransactionCompletedBinding>() {
    override fun createConfig() = object : Config<FgTransactionCompletedBinding> {
        override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FgTransactionCompletedBinding =
            FgTransactionCompletedBinding::inflate
    }

    companion object {
        private const val MINUS_CHAR = "-"
        private const val PLUS_CHAR = "+"
        /**
         * A fractional part equal to this is dropped from the shown amount, so "150.00" renders as
         * the integer part followed directly by the currency label.
         */
        private const val ZERO_FLOAT_PART_NUMBER = "00"
    }

    // View model is scoped to this fragment and supplied by the money transaction component
    private val viewModel: TransactionCompletedViewModel by createViewModelLazy(
        TransactionCompletedViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The component hands back a concrete TransactionCompletedViewModel, so the result
                 * must be cast to the generic T; this only holds because the lazy asks for that
                 * one class.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    ComponentHolder.moneyTransactionComponent.transactionCompletedViewModel().get() as T
            }
        }
    )

    /**
     * Starts as an already-disposed placeholder, so the safeDispose in onDestroyView always has an
     * object to act on even when no subscription was stored.
     */
    private var docDisposable: Disposable = Disposables.disposed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate, so it fires each time a fragment instance is created, including
        // recreation by the system.
        ATrack.track(
            TrackerEvent(
                MultiformEvent.CATEGORY,
                MultiformEvent.DEPOSIT_EXT_SYS_SUCCESS_SCREEN,
                EPriority.HIGH
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Finishing the activity closes the whole flow rather than just popping this fragment.
        binding.btnComplete.setOnClickListener {
            requireActivity().finish()
        }

        // Content is always set here, but its visibility is decided by the parties observer, which
        // shows it only for deposits.
        binding.composeView.setContent {
            TransferExecutionInfo()
        }
    }

    override fun bindObservers() {
        viewModel.getTransactionId().observe {
            binding.tvTransactionId.text = getString(R.string.transaction_completed_request, it)
        }

        viewModel.getTransactionNote().observe {
            // An empty note hides the view instead of leaving a blank line.
            binding.transferNoteTextView.isVisible = it.isNotEmpty()
            binding.transferNoteTextView.text = it
        }

        viewModel.getTransactionTime().observe {
            binding.tvTransactionDate.text = it
        }

        viewModel.getTransactionType().observe {
            binding.tvTransactionType.text = it.toStringUiModel(requireContext())
        }

        viewModel.getTransactionParties().observe {
            // Deposits come from a payment system into an internal account, withdrawals go the
            // other way, and transfers are internal on both ends. Any other type leaves the labels
            // and compose view as they were.
            when (it.type) {
                Transaction.DEPOSIT -> {
                    binding.tvWhereFrom.text = it.from.formatAsPaymentSystem()
                    binding.tvWhereTo.text = it.to.formatAsInternalAcc()

                    binding.composeView.isVisible = true
                }

                Transaction.WITHDRAWAL -> {
                    binding.tvWhereFrom.text = it.from.formatAsInternalAcc()
                    binding.tvWhereTo.text = it.to.formatAsPaymentSystem()

                    binding.composeView.isVisible = false
                }

                Transaction.TRANSFER -> {
                    binding.tvWhereFrom.text = it.from.formatAsInternalAcc()
                    binding.tvWhereTo.text = it.to.formatAsInternalAcc()

                    binding.composeView.isVisible = false
                }

                else -> {
                    // do nothing
                }
            }
        }

        viewModel.transferState.observe {
            if (it == TransferState.Error) {
                ErrorMessageDialog
                    .Builder(requireContext())
                    .setTitle(getString(R.string.error_title))
                    .setDescription(getString(R.string.error_text))
                    .setImage(R.drawable.sdk_ic_multiform_warning_error)
                    .build().show()
            }
        }

        // combineLatest emits only after all three streams have produced a value, then re-renders
        // both amount rows on any later emission.
        Observable.combineLatest(
            viewModel.getTransactionDetails(),
            viewModel.getSrcCurrency(),
            viewModel.getDstCurrency(),
            Function3 { details: TransactionDetails, src: String, dst: String ->
                Triple(details, src, dst)
            }
        ).observe { (details, src, dst) ->
            val isDeposit = viewModel.getTransactionTypeSync() == Transaction.DEPOSIT
            // A null amount stays null, which makes formatAsAmount return an empty text.
            val srcAmount = details.srcAmount?.format()
            val dstAmount = details.dstAmount?.format()

            // Only deposits keep source and destination currencies in place; for other types they
            // are swapped, so the source amount is labelled with the destination currency.
            val labelSrc = if (isDeposit) src else dst
            val labelDst = if (isDeposit) dst else src

            // The source row always gets a minus sign and the destination row a plus sign,
            // whatever the transaction type.
            binding.tvWhereFromAmount.text = formatAsAmount(srcAmount, MINUS_CHAR, labelSrc)
            binding.tvWhereToAmount.text = formatAsAmount(dstAmount, PLUS_CHAR, labelDst)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        docDisposable.safeDispose()
    }

    /**
     * Splits the amount at its first '.' and writes the sign plus integer part at full size. The
     * fraction and label follow at 0.8 scale in the white_50 color. For example, ("1234.50", "-",
     * "USD") gives "-1234" then ".50 USD", while "1234.00" gives "-1234" then " USD". A null or
     * empty amount produces an empty text, label included.
     */
    private fun formatAsAmount(amount: String?, symbol: String, label: String): CharSequence {
        return buildSpannedString {
            amount?.apply {
                if (isNotEmpty()) {
                    val integerPart = substringBefore('.')
                    val floatPart = substringAfter('.')
                    scale(1.0f) {
                        append("$symbol$integerPart")
                    }

                    scale(0.8f) {
                        color(requireContext().colorFrom(R.color.white_50)) {
                            if (floatPart != ZERO_FLOAT_PART_NUMBER) {
                                append(".$floatPart $label")
                            } else {
                                append(" $label")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun TransactionParty.formatAsInternalAcc(): String {
        // Purse parties show their name, falling back to alias; any other type goes through the
        // account string with number, falling back to id.
        return if (this.type == "purse") {
            name ?: alias
        } else {
            String.format(getString(R.string.transaction_completed_account), number ?: id)
        }
    }

    private fun TransactionParty.formatAsPaymentSystem(): String {
        // Payment systems are shown by name, or by id when there is no name.
        return name ?: id
    }
}
