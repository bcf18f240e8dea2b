/*
 * Builds the NavDirections for each navigation action that leaves the sum input screen, pairing an
 * action id with a Bundle of its arguments. Callers go through the companion factory functions
 * only. The private data classes create a new Bundle each time arguments is read. Actions without
 * arguments use ActionOnlyNavDirections.
 */
package ru.alrevo.money_transaction_form.ui.sum

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.alrevo.accountComponent.R

/**
 * The private constructor means the class is never instantiated; only the companion is used.
 */
class SumInputFragmentDirections private constructor() {
	private data class ActionOpenWarningMessage(
		val importantInfo: String
	) : NavDirections {
		override val actionId: Int = R.id.action_openWarningMessage
		override val arguments: Bundle
			get() {
				val result = Bundle()
				// The argument keys must match the names the destination reads back from the
				// Bundle.
				result.putString("importantInfo", this.importantInfo)
				return result
			}
	}

	private data class ActionOpenExternalMethodSelection(
		val transactionDstDirection: String,
		val selectedMethodId: Long
	) : NavDirections {
		override val actionId: Int = R.id.action_openExternalMethodSelection
		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("transactionDstDirection", this.transactionDstDirection)
				result.putLong("selectedMethodId", this.selectedMethodId)
				return result
			}
	}

	private data class ActionOpenAccountSelection(
		val transactionDstDirection: String,
		val selectedAccountNumber: String?
	) : NavDirections {
		override val actionId: Int = R.id.action_openAccountSelection
		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("transactionDstDirection", this.transactionDstDirection)
				// A null selectedAccountNumber is stored under the key as null rather than left
				// out.
				result.putString("selectedAccountNumber", this.selectedAccountNumber)
				return result
			}
	}

	companion object {
		/**
		 * These factories return the NavDirections interface, so the concrete classes stay
		 * private.
		 */
		fun actionOpenAdditionalFieldList(): NavDirections =
			ActionOnlyNavDirections(R.id.action_openAdditionalFieldList)
		fun actionOpenWarningMessage(importantInfo: String): NavDirections =
			ActionOpenWarningMessage(importantInfo)
		fun actionOpenDataConfirmation(): NavDirections =
			ActionOnlyNavDirections(R.id.action_openDataConfirmation)
		fun actionOpenExternalMethodSelection(transactionDstDirection: String,
				selectedMethodId: Long): NavDirections =
			ActionOpenExternalMethodSelection(transactionDstDirection, selectedMethodId)
		fun actionOpenAccountSelection(transactionDstDirection: String,
				selectedAccountNumber: String?): NavDirections =
			ActionOpenAccountSelection(transactionDstDirection, selectedAccountNumber)
	}
}
