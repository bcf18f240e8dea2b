/*
 * Builds the navigation actions that leave the deposit sum input screen, each one pairing an
 * action id from R with the argument Bundle its destination reads. The private constructor and
 * private data classes leave the companion factory functions as the only entry point, and those
 * return plain NavDirections. Actions without arguments are ActionOnlyNavDirections. Actions with
 * arguments are data classes whose arguments getter builds a fresh Bundle on every read, so two
 * actions with equal values compare equal. Default values on the factory parameters repeat the
 * data class defaults.
 */
package ru.alrevo.money_transaction_form.ui.sum.deposit

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.alrevo.accountComponent.R

class DepositSumInputFragmentDirections private constructor() {
    /**
     * Carries one warning text, stored under the key "importantInfo".
     */
    private data class ActionOpenWarningMessage(
        val importantInfo: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_openWarningMessage

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The key string is the name the receiving side must use to read this value back
                // out of the Bundle.
                result.putString("importantInfo", this.importantInfo)
                return result
            }
    }

    /**
     * Carries which side of the transaction is being chosen plus the account number currently
     * selected, if any.
     */
    private data class ActionOpenAccountSelection(
        val transactionDstDirection: String,
        val selectedAccountNumber: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_openAccountSelection

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("transactionDstDirection", this.transactionDstDirection)
                // A null account number is still put, so the key is present with a null value
                // rather than absent.
                result.putString("selectedAccountNumber", this.selectedAccountNumber)
                return result
            }
    }

    /**
     * Every field is written to the Bundle, so the destination always gets a method type (empty
     * string by default) and a toolbar flag (true by default) even when the caller omits them.
     */
    private data class ActionOpenExternalMethodSelection(
        val transactionDstDirection: String,
        val selectedMethodId: Long,
        val selectedMethodType: String = "",
        val showToolbar: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_openExternalMethodSelection

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("transactionDstDirection", this.transactionDstDirection)
                // Stored as a long, so the reader must use getLong for this key and not getInt.
                result.putLong("selectedMethodId", this.selectedMethodId)
                result.putString("selectedMethodType", this.selectedMethodType)
                result.putBoolean("showToolbar", this.showToolbar)
                return result
            }
    }

    /**
     * Unlike the external variant, this action carries no direction or method type, only the
     * selected method id and account number.
     */
    private data class ActionOpenMethodSelection(
        val selectedMethodId: Long,
        val selectedAccountNumber: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_openMethodSelection

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putLong("selectedMethodId", this.selectedMethodId)
                result.putString("selectedAccountNumber", this.selectedAccountNumber)
                return result
            }
    }

    /**
     * The account number may be null, and showToolbar defaults to true as in the factory below.
     */
    private data class ActionOpenInternalMethodSelection(
        val selectedAccountNumber: String?,
        val showToolbar: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_openInternalMethodSelection

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("selectedAccountNumber", this.selectedAccountNumber)
                result.putBoolean("showToolbar", this.showToolbar)
                return result
            }
    }

    /**
     * Each factory wraps its arguments unchanged, so callers never see the concrete action types.
     */
    companion object {
        public fun actionOpenWarningMessage(importantInfo: String): NavDirections =
            ActionOpenWarningMessage(importantInfo)

        public fun actionOpenAdditionalFieldList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_openAdditionalFieldList)

        public fun actionOpenDataConfirmation(): NavDirections =
            ActionOnlyNavDirections(R.id.action_openDataConfirmation)

        /**
         * For example, actionOpenExternalMethodSelection("From", 5) gives a Bundle with
         * selectedMethodId 5, selectedMethodType "" and showToolbar true.
         */
        public fun actionOpenExternalMethodSelection(
            transactionDstDirection: String,
            selectedMethodId: Long,
            selectedMethodType: String = "",
            showToolbar: Boolean = true
        ): NavDirections =
            ActionOpenExternalMethodSelection(transactionDstDirection, selectedMethodId, selectedMethodType, showToolbar)

        public fun actionOpenAccountSelection(
            transactionDstDirection: String,
            selectedAccountNumber: String?,
        ): NavDirections =
            ActionOpenAccountSelection(transactionDstDirection, selectedAccountNumber)

        public fun actionOpenMethodSelection(
            selectedMethodId: Long,
            selectedAccountNumber: String?,
        ): NavDirections =
            ActionOpenMethodSelection(selectedMethodId, selectedAccountNumber)

        /**
         * If showToolbar is left out, the Bundle carries true for it.
         */
        public fun actionOpenInternalMethodSelection(
            selectedAccountNumber: String?,
            showToolbar: Boolean = true
        ): NavDirections =
            ActionOpenInternalMethodSelection(selectedAccountNumber, showToolbar)
    }
}
