/*
 * Builds the NavDirections objects used to leave the transfer sum-input screen. Each companion
 * function returns either a private data class that packs its parameters into a Bundle under fixed
 * string keys, or an ActionOnlyNavDirections that carries only an action id when the destination
 * takes no arguments. Because the constructor and the argument classes are private, callers can
 * reach these only through the companion functions and see each result only as NavDirections. The
 * keys are plain string literals, so renaming one here changes what the receiving screen finds
 * under that name.
 */
package ru.alrevo.money_transaction_form.ui.sum.transfer

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.alrevo.accountComponent.R

/**
 * The private constructor stops anyone from creating an instance, so the class serves only as a
 * namespace for its companion functions.
 */
class TransferSumInputFragmentDirections private constructor() {
    private data class ActionOpenWarningMessage(val importantInfo: String) : NavDirections {
        override val actionId = R.id.action_openWarningMessage

        /**
         * This is a getter, so every read builds a fresh Bundle from the current field values
         * instead of caching one.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("importantInfo", this@ActionOpenWarningMessage.importantInfo)
            }
    }

    /**
     * Because this is a data class, two directions with the same direction string and account
     * number compare equal.
     */
    private data class ActionOpenAccountSelection(
        val transactionDstDirection: String,
        val selectedAccountNumber: String?
    ) : NavDirections {
        override val actionId = R.id.action_openAccountSelection

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("transactionDstDirection", this@ActionOpenAccountSelection.transactionDstDirection)
                // When selectedAccountNumber is null, putString still stores the key with a null
                // value, so the key exists even when no account is chosen.
                putString("selectedAccountNumber", this@ActionOpenAccountSelection.selectedAccountNumber)
            }
    }

    private data class ActionOpenMethodSelection(val selectedMethodId: Long, val selectedAccountNumber: String?) :
        NavDirections {
        override val actionId = R.id.action_openMethodSelection

        override val arguments: Bundle
            get() = Bundle().apply {
                // The method id is stored as a primitive long, so the receiving side must read it
                // with a long getter.
                putLong("selectedMethodId", this@ActionOpenMethodSelection.selectedMethodId)
                putString("selectedAccountNumber", this@ActionOpenMethodSelection.selectedAccountNumber)
            }
    }

    /**
     * The defaults here repeat the ones on the matching companion function, so building the class
     * directly or through the factory gives the same arguments.
     */
    private data class ActionOpenExternalMethodSelection(
        val transactionDstDirection: String,
        val selectedMethodId: Long,
        val selectedMethodType: String = "",
        val showToolbar: Boolean = true
    ) : NavDirections {
        override val actionId = R.id.action_openExternalMethodSelection

        override val arguments: Bundle
            get() = Bundle().apply {
                // All four values are written every time, so the defaults also end up in the
                // Bundle.
                putString("transactionDstDirection", this@ActionOpenExternalMethodSelection.transactionDstDirection)
                putLong("selectedMethodId", this@ActionOpenExternalMethodSelection.selectedMethodId)
                putString("selectedMethodType", this@ActionOpenExternalMethodSelection.selectedMethodType)
                putBoolean("showToolbar", this@ActionOpenExternalMethodSelection.showToolbar)
            }
    }

    private data class ActionOpenInternalMethodSelection(
        val selectedAccountNumber: String?,
        val showToolbar: Boolean = true
    ) : NavDirections {
        override val actionId = R.id.action_openInternalMethodSelection

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("selectedAccountNumber", this@ActionOpenInternalMethodSelection.selectedAccountNumber)
                putBoolean("showToolbar", this@ActionOpenInternalMethodSelection.showToolbar)
            }
    }

    companion object {
        fun actionOpenWarningMessage(importantInfo: String): NavDirections = ActionOpenWarningMessage(importantInfo)

        /**
         * ActionOnlyNavDirections supplies only the action id, so this destination receives no
         * arguments from this screen.
         */
        fun actionOpenAdditionalFieldList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_openAdditionalFieldList)

        fun actionOpenDataConfirmation(): NavDirections = ActionOnlyNavDirections(R.id.action_openDataConfirmation)

        fun actionOpenAccountSelection(
            transactionDstDirection: String,
            selectedAccountNumber: String?
        ): NavDirections = ActionOpenAccountSelection(transactionDstDirection, selectedAccountNumber)

        fun actionOpenMethodSelection(selectedMethodId: Long, selectedAccountNumber: String?): NavDirections =
            ActionOpenMethodSelection(selectedMethodId, selectedAccountNumber)

        /**
         * A caller that passes only the direction and method id gets the default method type with
         * showToolbar set to true.
         */
        fun actionOpenExternalMethodSelection(
            transactionDstDirection: String,
            selectedMethodId: Long,
            selectedMethodType: String = "",
            showToolbar: Boolean = true
        ): NavDirections =
            ActionOpenExternalMethodSelection(transactionDstDirection, selectedMethodId, selectedMethodType, showToolbar)

        /**
         * When only the account number is given, the toolbar flag defaults to true.
         */
        fun actionOpenInternalMethodSelection(
            selectedAccountNumber: String?,
            showToolbar: Boolean = true
        ): NavDirections =
            ActionOpenInternalMethodSelection(selectedAccountNumber, showToolbar)
    }
}
