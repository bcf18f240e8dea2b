/*
 * Drives the withdrawal variant of the sum input screen by filling in the hooks of
 * SumInputViewModel. It reports that this is not a deposit flow, turns every navigation request
 * into a WithdrawalSumInputFragmentDirections action, and builds the "from" and "to" selector
 * models with the withdrawal mappers. When a selector is tapped, the source side opens account
 * selection and the target side opens external method selection, seeded from the selector's
 * current props.
 */
package ru.alrevo.money_transaction_form.ui.sum.withdrawal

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
import ru.alrevo.money_transaction_form.ui.sum.mapper.toWithdrawFromDestinationUiModel
import ru.alrevo.money_transaction_form.ui.sum.mapper.toWithdrawToDestinationUiModel
import ru.alrevo.money_transaction_form.ui.sum.view.DestinationSelectorView

/**
 * Every injected dependency is forwarded unchanged to the base class; context is also kept here
 * because the "from" mapper needs it.
 */
class WithdrawalSumInputViewModel @Inject constructor(
        private val context: Context,
        private val accountsRepository: AccountsRepository,
        private val transactionRepository: CurrentTransactionRepository,
        private val transactionPartyRepository: TransactionPartyRepository,
        private val additionalFieldListRepository: FieldListRepository,
        private val transactionMethodRepository: TransactionMethodRepository,
        private val fieldValidationRepository: FieldValidationRepository,
        private val regFullRepository: RegFullRepository,
) : SumInputViewModel(
        context = context,
        accountsRepository = accountsRepository,
        transactionRepository = transactionRepository,
        transactionPartyRepository = transactionPartyRepository,
        additionalFieldListRepository = additionalFieldListRepository,
        transactionMethodRepository = transactionMethodRepository,
        fieldValidationRepository = fieldValidationRepository,
        regFullRepository = regFullRepository,
) {
  /**
   * Always false for this subclass, which is how the shared base code can tell this screen from
   * its deposit counterpart.
   */
  override fun isDepositFlow(): Boolean = false

  override fun actionOpenWarningMessage(warning: String): NavDirections =
      WithdrawalSumInputFragmentDirections.actionOpenWarningMessage(warning)

  override fun actionOpenAdditionalFieldList(): NavDirections =
      WithdrawalSumInputFragmentDirections.actionOpenAdditionalFieldList()

  override fun actionOpenDataConfirmation(): NavDirections =
      WithdrawalSumInputFragmentDirections.actionOpenDataConfirmation()

  /**
   * showToolbar is not passed, so the directions default of true applies.
   */
  private fun actionOpenExternalMethodSelection(transactionDstDirection: String, selectedMethodId: Long, selectedMethodType: String): NavDirections =
      WithdrawalSumInputFragmentDirections.actionOpenExternalMethodSelection(
              transactionDstDirection = transactionDstDirection,
              selectedMethodId = selectedMethodId,
              selectedMethodType = selectedMethodType,
      )

  private fun actionOpenAccountSelection(transactionDstDirection: String, selectedAccountNumber: String?): NavDirections =
      WithdrawalSumInputFragmentDirections.actionOpenAccountSelection(
              transactionDstDirection = transactionDstDirection,
              selectedAccountNumber = selectedAccountNumber,
      )

  /**
   * transactionSource is ignored on this side; the model depends only on the transaction and the
   * account, with context supplied to the mapper.
   */
  override fun getFromDestinationUiModel(
          transactionType: Transaction,
          transactionalAccount: Account?,
          transactionSource: TransactionDestination?,
  ): DestinationSelectorView.Props =
      transactionType.toWithdrawFromDestinationUiModel(context, transactionalAccount)

  /**
   * Here the account is ignored and only transactionSource feeds the mapper.
   */
  override fun getToDestinationUiModel(
          transactionType: Transaction,
          transactionalAccount: Account?,
          transactionSource: TransactionDestination?,
  ): DestinationSelectorView.Props =
              transactionType.toWithdrawToDestinationUiModel(transactionSource)

  /**
   * The when has no else branch, so it must cover every Direction value; adding a direction means
   * adding a branch here.
   */
  override fun getDestinationDirection(
          direction: TransactionDestination.Direction,
          props: DestinationSelectorView.Props?,
  ): NavDirections = when (direction) {
    // The direction is passed as its toString() text, and a missing props or account gives a null
    // account number.
    TransactionDestination.Direction.From -> actionOpenAccountSelection(
            transactionDstDirection = TransactionDestination.Direction.From.toString(),
            selectedAccountNumber = props?.account?.number,
    )
    // Missing data falls back to fixed values: with props null, the action carries
    // selectedMethodId -1L and an empty selectedMethodType.
    TransactionDestination.Direction.To -> actionOpenExternalMethodSelection(
            transactionDstDirection = TransactionDestination.Direction.To.toString(),
            selectedMethodId = props?.method?.id ?: -1L,
            selectedMethodType = props?.method?.type ?: "",
    )
  }
}
