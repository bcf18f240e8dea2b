/*
 * Builds the navigation actions that lead away from the stock subscriptions screen. Each action is
 * a NavDirections that pairs an R.id action id with an argument Bundle. Two actions carry data
 * through private data classes, whose arguments getter builds a fresh Bundle on every read. The
 * other three use ActionOnlyNavDirections and pass no arguments. Because the constructor and these
 * classes are private, callers can reach the actions only through the companion's factory
 * functions.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.StockSubscription

class StockSubscriptionsFragmentDirections private constructor() {
  /**
   * As a data class, two instances are equal when subscription and accountNumber match.
   */
  private data class ActionStockSubscriptionsFragmentToStockSubscriptionConfirmationFragment(
    public val subscription: StockSubscription,
    public val accountNumber: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_stockSubscriptionsFragment_to_stockSubscriptionConfirmationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This argument is required, so the code throws if StockSubscription implements neither
        // interface. The failure shows up only when arguments is read, not when the action is
        // created.
        if (Parcelable::class.java.isAssignableFrom(StockSubscription::class.java)) {
          result.putParcelable("subscription", this.subscription as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StockSubscription::class.java)) {
          result.putSerializable("subscription", this.subscription as Serializable)
        } else {
          throw UnsupportedOperationException(StockSubscription::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The destination must read the same "accountNumber" key.
        result.putString("accountNumber", this.accountNumber)
        return result
      }
  }

  private data class ActionStockSubscriptionsFragmentToAlrevoContactsNavGraph(
    public val hasToolbarArrow: Boolean = false,
    public val toolbarBackgroundColor: Int = 0
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_stockSubscriptionsFragment_to_alrevo_contacts_nav_graph

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys are snake_case and differ from the property names, so the receiving screen
        // must use these exact strings.
        result.putBoolean("has_toolbar_arrow", this.hasToolbarArrow)
        // The default of 0 is sent when the caller gives no color, so the receiver cannot tell a
        // missing color from an explicit 0.
        result.putInt("toolbar_background_color", this.toolbarBackgroundColor)
        return result
      }
  }

  public companion object {
    public
        fun actionStockSubscriptionsFragmentToStockSubscriptionConfirmationFragment(subscription: StockSubscription, accountNumber: String): NavDirections =
        ActionStockSubscriptionsFragmentToStockSubscriptionConfirmationFragment(subscription, accountNumber)

    public fun actionStockSubscriptionsFragmentToCfdQuestionnareFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stockSubscriptionsFragment_to_cfdQuestionnareFragment)

    public fun actionStockSubscriptionsFragmentToStocksQuestionnaireNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_stockSubscriptionsFragment_to_stocks_questionnaire_nav_graph)

    /**
     * These defaults repeat the data class defaults, so calling with no arguments sends false and
     * 0.
     */
    public fun actionStockSubscriptionsFragmentToAlrevoContactsNavGraph(hasToolbarArrow: Boolean =
        false, toolbarBackgroundColor: Int = 0): NavDirections =
        ActionStockSubscriptionsFragmentToAlrevoContactsNavGraph(hasToolbarArrow, toolbarBackgroundColor)

    public fun actionStockSubscriptionsFragmentToStockSubscriptionSupportFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_stockSubscriptionsFragment_to_stockSubscriptionSupportFragment)
  }
}
