package ru.alrevo.money_transaction_form.ui.paymentredirect

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.alrevo.accountComponent.R

/**
 * Offers no instances: the private constructor leaves only the companion function to produce the
 * action without arguments.
 */
public class PaymentRedirectFragmentDirections private constructor() {
  public companion object {
    public
        fun actionOpenTransactionCompleted(): NavDirections = ActionOnlyNavDirections(R.id.action_open_transaction_completed)
  }
}
