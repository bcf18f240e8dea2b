/*
 * Builds navigation directions that leave the confirmation-code screen: one action carries a
 * TransferInfo argument and the other carries none. The outer constructor and the
 * argument-carrying class are both private, so instances come only from the companion factory
 * functions.
 */
package ru.alrevo.money_transaction_form.ui.confirmationcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.accountComponent.R
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransferInfo

class ConfirmationCodeFragmentDirections private constructor() {
  private data class ActionOpenWebView(
    val transferInfo: TransferInfo
  ) : NavDirections {
    override val actionId: Int = R.id.action_open_web_view

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
          // A new Bundle is built on every read of arguments, under the key "transferInfo".
          // Parcelable is checked before Serializable. If TransferInfo implements neither, reading
          // arguments throws UnsupportedOperationException.
          val result = Bundle()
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
    fun actionOpenWebView(transferInfo: TransferInfo): NavDirections =
        ActionOpenWebView(transferInfo)

    fun actionOpenTransactionCompleted(): NavDirections =
        ActionOnlyNavDirections(R.id.action_open_transaction_completed)
  }
}
