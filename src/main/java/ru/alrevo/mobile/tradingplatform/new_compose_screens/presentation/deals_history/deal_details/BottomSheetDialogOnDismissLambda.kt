/*
 * Function object that forwards each invocation to the wrapped dismiss callback.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

internal class BottomSheetDialogOnDismissLambda(
  private val onDismiss: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    onDismiss()
  }
}
