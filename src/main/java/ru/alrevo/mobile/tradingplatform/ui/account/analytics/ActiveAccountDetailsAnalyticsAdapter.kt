/*
 * Callback for reporting taps on the account selection control.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.analytics

interface ActiveAccountDetailsAnalyticsAdapter {
  fun onAccountSelectionClicked()
}
