/*
 * Holds one shared composable lambda that draws TransferExecutionInfo with no arguments, created
 * once and reused on every composition.
 */
package ru.alrevo.money_transaction_form.ui.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import ru.alrevo.money_transaction_form.uicore.TransferExecutionInfo

internal object `ComposableSingletons$TransactionCompletedFragmentKt` {

  val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(1157293267, false) {
      TransferExecutionInfo()
  }

}
