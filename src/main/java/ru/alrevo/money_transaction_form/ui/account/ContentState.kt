/*
 * States of the account list screen: loading, general or connection error, an empty list for one
 * account type, or loaded content.
 */
package ru.alrevo.money_transaction_form.ui.account

sealed class ContentState {
  object Loading : ContentState()
  object Error : ContentState()
  object NoConnectionError : ContentState()
  data class EmptyList(val accountType: AccountType) : ContentState()
  data class Content(val content: ContentData) : ContentState()
}
