/*
 * Builds the navigation actions that lead out of the main method selection screen. The external
 * action carries a destination direction string and a method id as Bundle arguments, while the
 * internal action holds only its action id. The constructor is private, so callers go through the
 * companion factories.
 */
package ru.alrevo.money_transaction_form.ui.method.main

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.alrevo.accountComponent.R

class MainMethodSelectionFragmentDirections private constructor() {
  private data class ActionOpenExternalMethodSelection(
    val transactionDstDirection: String,
    val selectedMethodId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_openExternalMethodSelection

    /**
     * A new Bundle is built on each read, and its keys must match the ones the destination reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("transactionDstDirection", this.transactionDstDirection)
      result.putLong("selectedMethodId", this.selectedMethodId)
      return result
    }
  }

  companion object {
    fun actionOpenExternalMethodSelection(transactionDstDirection: String,
        selectedMethodId: Long): NavDirections =
        ActionOpenExternalMethodSelection(transactionDstDirection, selectedMethodId)

    fun actionOpenInternalMethodSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_openInternalMethodSelection)
  }
}
