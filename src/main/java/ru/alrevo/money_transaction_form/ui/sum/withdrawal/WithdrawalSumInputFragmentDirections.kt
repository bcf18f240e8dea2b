/*
 * Builds the navigation actions that leave the withdrawal sum input screen. Each factory in the
 * companion returns a NavDirections: actions without arguments wrap only a resource id in
 * ActionOnlyNavDirections, while the others return a private data class that pairs a fixed action
 * id with a Bundle built from its constructor values. The view model in this package calls these
 * factories rather than building bundles itself.
 */
package ru.alrevo.money_transaction_form.ui.sum.withdrawal

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.alrevo.accountComponent.R

/**
 * The private constructor leaves no way to create an instance, so callers go through the companion
 * factories.
 */
class WithdrawalSumInputFragmentDirections private constructor() {
  companion object {
    fun actionOpenAdditionalFieldList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_openAdditionalFieldList)

    fun actionOpenWarningMessage(importantInfo: String): NavDirections =
            ActionOpenWarningMessage(importantInfo)

    fun actionOpenDataConfirmation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_openDataConfirmation)

    /**
     * selectedMethodType defaults to an empty string and showToolbar to true, so a caller that
     * leaves them out, as the withdrawal view model does, still sends both keys with those values.
     */
    fun actionOpenExternalMethodSelection(
            transactionDstDirection: String,
            selectedMethodId: Long,
            selectedMethodType: String = "",
            showToolbar: Boolean = true,
    ): NavDirections =
            ActionOpenExternalMethodSelection(
                    transactionDstDirection = transactionDstDirection,
                    selectedMethodId = selectedMethodId,
                    selectedMethodType = selectedMethodType,
                    showToolbar = showToolbar,
            )

    /**
     * Being a data class, two actions with the same argument values compare equal, and the private
     * visibility means callers see only the NavDirections type.
     */
    private data class ActionOpenWarningMessage(
            val importantInfo: String
    ) : NavDirections {
      override val actionId: Int
          get() = R.id.action_openWarningMessage

      override val arguments: Bundle
        get() {
          // A new Bundle is built on every read of arguments, so changes a caller makes to one
          // returned bundle do not show up in later reads.
          val result = Bundle()
          result.putString("importantInfo", this.importantInfo)
          return result
        }
    }

    private data class ActionOpenExternalMethodSelection(
            val transactionDstDirection: String,
            val selectedMethodId: Long,
            val selectedMethodType: String = "",
            val showToolbar: Boolean = true
    ) : NavDirections {
      override val actionId: Int
          get() = R.id.action_openExternalMethodSelection

      override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("transactionDstDirection", this.transactionDstDirection)
          // The id is stored as a Long; the withdrawal view model passes -1L when no method is
          // selected, so that value reaches the bundle unchanged.
          result.putLong("selectedMethodId", this.selectedMethodId)
          result.putString("selectedMethodType", this.selectedMethodType)
          result.putBoolean("showToolbar", this.showToolbar)
          return result
        }
    }

    fun actionOpenAccountSelection(
            transactionDstDirection: String,
            selectedAccountNumber: String?,
    ): NavDirections =
            ActionOpenAccountSelection(
                    transactionDstDirection = transactionDstDirection,
                    selectedAccountNumber = selectedAccountNumber,
            )

    private data class ActionOpenAccountSelection(
            val transactionDstDirection: String,
            val selectedAccountNumber: String?
    ) : NavDirections {
      override val actionId: Int
          get() = R.id.action_openAccountSelection

      override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("transactionDstDirection", this.transactionDstDirection)
          // A null account number is still written under its key, as a null string, instead of the
          // key being left out.
          result.putString("selectedAccountNumber", this.selectedAccountNumber)
          return result
        }
    }

    fun actionOpenMethodSelection(
            selectedMethodId: Long,
            selectedAccountNumber: String?,
    ): NavDirections =
            ActionOpenMethodSelection(
                    selectedMethodId = selectedMethodId,
                    selectedAccountNumber = selectedAccountNumber,
            )

    private data class ActionOpenMethodSelection(
            val selectedMethodId: Long,
            val selectedAccountNumber: String?
    ) : NavDirections {
      override val actionId: Int
          get() = R.id.action_openMethodSelection

      override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putLong("selectedMethodId", this.selectedMethodId)
          result.putString("selectedAccountNumber", this.selectedAccountNumber)
          return result
        }
    }

    /**
     * Same defaulting as the external method action: leaving out showToolbar sends true.
     */
    fun actionOpenInternalMethodSelection(
            selectedAccountNumber: String?,
            showToolbar: Boolean = true,
    ): NavDirections =
            ActionOpenInternalMethodSelection(
                    selectedAccountNumber = selectedAccountNumber,
                    showToolbar = showToolbar,
            )

    private data class ActionOpenInternalMethodSelection(
            val selectedAccountNumber: String?,
            val showToolbar: Boolean = true
    ) : NavDirections {
      override val actionId: Int
          get() = R.id.action_openInternalMethodSelection

      override val arguments: Bundle
        get() {
          val result = Bundle()
          // The keys are literal strings, so renaming a constructor property does not change the
          // bundle key.
          result.putString("selectedAccountNumber", this.selectedAccountNumber)
          result.putBoolean("showToolbar", this.showToolbar)
          return result
        }
    }
  }
}
