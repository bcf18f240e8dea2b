/*
 * Exposes the action_open_transaction_completed navigation action as argument-free NavDirections.
 * The private constructor means the class cannot be instantiated.
 */
package ru.alrevo.money_transaction_form.ui.webview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.alrevo.accountComponent.R

public class WebViewFragmentDirections private constructor() {
  public companion object {
    public fun actionOpenTransactionCompleted(): NavDirections =
        ActionOnlyNavDirections(R.id.action_open_transaction_completed)
  }
}
