/*
 * The deposit version of the sum input view model: every repository it takes is handed straight to
 * SumInputViewModel, and only context is kept for its own use. Its overrides give the shared logic
 * the deposit-specific navigation actions and the ui models for the two sides of the transfer.
 * getDestinationDirection picks the selection screen for each side, and for the source side that
 * choice depends on a flag in AppConfig. isDepositFlow returning true marks this subclass as the
 * deposit variant.
 */
package ru.alrevo.money_transaction_form.ui.sum.deposit

import android.content.Context
import androidx.navigation.NavDirections
import javax.inject.Inject
import ru.alrevo.AppConfig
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
import ru.alrevo.money_transaction_form.ui.sum.mapper.toDepositFromDestinationUiModel
import ru.alrevo.money_transaction_form.ui.sum.mapper.toDepositToDestinationUiModel
import ru.alrevo.money_transaction_form.ui.sum.view.DestinationSelectorView

class DepositSumInputViewModel @Inject constructor(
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

    /**
     * The incoming warning text becomes the importantInfo argument of the warning destination.
     */
    override fun actionOpenWarningMessage(warning: String): NavDirections =
        DepositSumInputFragmentDirections.actionOpenWarningMessage(warning)

    override fun actionOpenAdditionalFieldList(): NavDirections =
        DepositSumInputFragmentDirections.actionOpenAdditionalFieldList()

    override fun actionOpenDataConfirmation(): NavDirections =
        DepositSumInputFragmentDirections.actionOpenDataConfirmation()

    /**
     * Used below only for the destination side of the transfer.
     */
    private fun actionOpenAccountSelection(
        transactionDstDirection: String,
        selectedAccountNumber: String?,
    ) = DepositSumInputFragmentDirections.actionOpenAccountSelection(
        transactionDstDirection,
        selectedAccountNumber,
    )

    /**
     * No showToolbar is passed, so the factory default of true applies.
     */
    private fun actionOpenExternalMethodSelection(
        transactionDstDirection: String,
        selectedMethodId: Long,
        selectedMethodType: String

    ) = DepositSumInputFragmentDirections.actionOpenExternalMethodSelection(
        transactionDstDirection, selectedMethodId, selectedMethodType
    )

    private fun actionOpenMethodSelection(
        selectedMethodId: Long,
        selectedAccountNumber: String?,
    ) = DepositSumInputFragmentDirections.actionOpenMethodSelection(
        selectedMethodId,
        selectedAccountNumber,
    )

    /**
     * The source side is built from transactionSource alone; transactionalAccount is not used
     * here.
     */
    override fun getFromDestinationUiModel(
        transactionType: Transaction,
        transactionalAccount: Account?,
        transactionSource: TransactionDestination?,
    ) = transactionType.toDepositFromDestinationUiModel(context, transactionSource)

    /**
     * The destination side is built from the account; transactionSource is not used here, the
     * reverse of the method above.
     */
    override fun getToDestinationUiModel(
        transactionType: Transaction,
        transactionalAccount: Account?,
        transactionSource: TransactionDestination?,
    ) = transactionType.toDepositToDestinationUiModel(context, transactionalAccount)

    /**
     * Each side maps to exactly one screen, and any field missing from props falls back to -1, an
     * empty string or null.
     */
    override fun getDestinationDirection(
        direction: TransactionDestination.Direction,
        props: DestinationSelectorView.Props?,
    ): NavDirections = when (direction) {
        // A missing method id is passed on as -1
        TransactionDestination.Direction.From -> if (AppConfig.isMultiformTransferEnabled) {
            // Used when multiform transfer is enabled; with props null this sends method id -1 and
            // a null account number.
            actionOpenMethodSelection(
                props?.method?.id ?: -1,
                props?.account?.number,
            )
        } else {
            // Used when the flag is off; with props null the action carries id -1 and type "", and
            // the direction goes as the text of its toString().
            actionOpenExternalMethodSelection(
                TransactionDestination.Direction.From.toString(),
                props?.method?.id ?: -1,
                props?.method?.type ?: ""
            )
        }
        // The destination side always opens account selection, whatever the flag says.
        TransactionDestination.Direction.To -> {
            // A missing account number is passed on as null and stays null in the Bundle.
            actionOpenAccountSelection(
                TransactionDestination.Direction.To.toString(),
                props?.account?.number
            )
        }
    }

    /**
     * Always true for this subclass, whatever the transaction state.
     */
    override fun isDepositFlow(): Boolean = true
}
