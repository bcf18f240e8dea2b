/*
 * Adapts the shared sum-input view model to the transfer flow. It passes every repository straight
 * to SumInputViewModel and fixes isDepositFlow to false. Its overrides supply the navigation
 * actions and the source and target selector models the base class asks for, all built from
 * TransferSumInputFragmentDirections and the transfer mappers. Choosing the From side opens
 * account selection, and choosing the To side opens internal method selection. In both cases the
 * number of the currently shown account goes along with the action.
 */
package ru.alrevo.money_transaction_form.ui.sum.transfer

import android.content.Context
import androidx.navigation.NavDirections
import javax.inject.Inject
import ru.alrevo.data.repository.regfull.RegFullRepository
import ru.alrevo.money_transaction_form.repository.account.AccountsRepository
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository
import ru.alrevo.money_transaction_form.repository.field.FieldValidationRepository
import ru.alrevo.money_transaction_form.repository.method.TransactionMethodRepository
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDestination
import ru.alrevo.money_transaction_form.repository.transaction.party.TransactionPartyRepository
import ru.alrevo.money_transaction_form.ui.sum.SumInputViewModel
import ru.alrevo.money_transaction_form.ui.sum.mapper.toTransferFromDestinationUiModel
import ru.alrevo.money_transaction_form.ui.sum.mapper.toTransferToDestinationUiModel
import ru.alrevo.money_transaction_form.ui.sum.view.DestinationSelectorView

class TransferSumInputViewModel
@Inject constructor(
    private val context: Context,
    private val accountsRepository: AccountsRepository,
    private val transactionRepository: CurrentTransactionRepository,
    private val transactionPartyRepository: TransactionPartyRepository,
    private val additionalFieldListRepository: FieldListRepository,
    private val transactionMethodRepository: TransactionMethodRepository,
    private val fieldValidationRepository: FieldValidationRepository,
    private val regFullRepository: RegFullRepository
) : SumInputViewModel(
    context,
    accountsRepository,
    transactionRepository,
    transactionPartyRepository,
    additionalFieldListRepository,
    transactionMethodRepository,
    fieldValidationRepository,
    regFullRepository
) {

    // This always returns false, whatever the state of the transaction.
    override fun isDepositFlow(): Boolean = false

    override fun actionOpenWarningMessage(warning: String): NavDirections {
        return TransferSumInputFragmentDirections.actionOpenWarningMessage(warning)
    }

    override fun actionOpenAdditionalFieldList(): NavDirections {
        return TransferSumInputFragmentDirections.actionOpenAdditionalFieldList()
    }

    override fun actionOpenDataConfirmation(): NavDirections {
        return TransferSumInputFragmentDirections.actionOpenDataConfirmation()
    }

    // Only transactionalAccount reaches the mapper here, and transactionSource is ignored for the
    // From side.
    override fun getFromDestinationUiModel(
        transactionType: Transaction,
        transactionalAccount: Account?,
        transactionSource: TransactionDestination?
    ): DestinationSelectorView.Props {
        return transactionType.toTransferFromDestinationUiModel(context, transactionalAccount)
    }

    // This mirrors the From case: only transactionSource reaches the mapper, and
    // transactionalAccount is ignored.
    override fun getToDestinationUiModel(
        transactionType: Transaction,
        transactionalAccount: Account?,
        transactionSource: TransactionDestination?
    ): DestinationSelectorView.Props {
        return transactionType.toTransferToDestinationUiModel(context, transactionSource)
    }

    override fun getDestinationDirection(
        direction: TransactionDestination.Direction,
        props: DestinationSelectorView.Props?
    ): NavDirections {
        // Used as an expression, the when must cover every Direction value, so adding a new
        // direction will not compile until a branch is added here.
        return when (direction) {
            TransactionDestination.Direction.From -> actionOpenAccountSelection(
                TransactionDestination.Direction.From.toString(),
                props?.account?.number
            )
            // The To side sends no direction string, only the account number and the default
            // showToolbar value of true.
            TransactionDestination.Direction.To -> actionOpenInternalMethodSelection(props?.account?.number)
        }
    }

    // This is a thin private wrapper, so getDestinationDirection reads the same way for both
    // branches.
    private fun actionOpenAccountSelection(
        direction: String,
        selectedAccountNumber: String?
    ): NavDirections = TransferSumInputFragmentDirections.actionOpenAccountSelection(
        direction,
        selectedAccountNumber
    )

    private fun actionOpenInternalMethodSelection(
        selectedAccountNumber: String?
    ): NavDirections = TransferSumInputFragmentDirections.actionOpenInternalMethodSelection(
        selectedAccountNumber
    )
}
