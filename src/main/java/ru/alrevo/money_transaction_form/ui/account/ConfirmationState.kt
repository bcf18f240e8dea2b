/*
 * Three states of a confirmation request: loading, failed or succeeded.
 */
package ru.alrevo.money_transaction_form.ui.account

sealed class ConfirmationState {
  object Loading : ConfirmationState()
  object Error : ConfirmationState()
  object Success : ConfirmationState()
}
