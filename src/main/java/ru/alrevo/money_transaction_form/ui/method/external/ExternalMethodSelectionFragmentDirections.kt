/*
 * Provides the two navigation actions that leave the external method selection screen. One carries
 * a method id to currency selection, and the other carries transfer info to a web view. Callers
 * get them only through the companion factories, which return the plain NavDirections type, and
 * each action builds a new argument Bundle every time arguments is read.
 */
package ru.alrevo.money_transaction_form.ui.method.external

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.accountComponent.R
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransferInfo

/**
 * The private constructor means this class can't be created from outside, so it only groups the
 * companion factories.
 */
class ExternalMethodSelectionFragmentDirections private constructor() {
    private data class ActionOpenCurrencySelection(
        val methodId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_openCurrencySelection

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("methodId", this.methodId)
                return result
            }
    }

    private data class ActionOpenWebView(
        val transferInfo: TransferInfo
    ) : NavDirections {
        override val actionId: Int = R.id.action_openWebView

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a TransferInfo that implements both interfaces is
                // stored as Parcelable. If it implements neither, reading arguments throws, but
                // creating the action does not.
                if (Parcelable::class.java.isAssignableFrom(TransferInfo::class.java)) {
                    result.putParcelable("transferInfo", this.transferInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TransferInfo::class.java)) {
                    result.putSerializable("transferInfo", this.transferInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(TransferInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionOpenCurrencySelection(methodId: Long): NavDirections =
            ActionOpenCurrencySelection(methodId)

        fun actionOpenWebView(transferInfo: TransferInfo): NavDirections =
            ActionOpenWebView(transferInfo)
    }
}
