/*
 * Builds navigation directions from the data confirmation screen to five destinations. Companion
 * factory methods return a plain ActionOnlyNavDirections for argumentless actions, or a private
 * data class that pairs an action id with one payload. Each payload class builds a new Bundle on
 * every read of arguments. It stores the payload under a fixed key: as Parcelable if the type
 * implements that, else as Serializable, else it throws. TransferDetails implements Serializable,
 * so it takes the second branch.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.accountComponent.R
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransferInfo

class DataConfirmationFragmentDirections private constructor() {
  companion object {
    fun actionOpenWebView(transferInfo: TransferInfo): NavDirections =
        ActionOpenWebView(transferInfo)

    fun actionOpenPaymentRedirect(transferInfo: TransferInfo): NavDirections =
        ActionOpenPaymentRedirect(transferInfo)

    /**
     * Takes no arguments, so a plain ActionOnlyNavDirections carrying only the action id is
     * enough.
     */
    fun actionOpenConfirmationCode(): NavDirections =
        ActionOnlyNavDirections(R.id.action_open_confirmation_code)

    fun actionOpenTransactionCompleted(): NavDirections =
        ActionOnlyNavDirections(R.id.action_open_transaction_completed)

    fun actionOpenBankTransferDetails(transferDetails: TransferDetails): NavDirections =
        ActionOpenBankTransferDetails(transferDetails)
  }

  /**
   * Being a data class, two instances built from equal transferInfo values compare equal and share
   * a hash code.
   */
  private data class ActionOpenWebView(
    val transferInfo: TransferInfo
  ) : NavDirections {
    override val actionId: Int = R.id.action_open_web_view

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not the runtime object, so the branch taken is
        // fixed per type; Parcelable wins when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(TransferInfo::class.java)) {
          result.putParcelable("transferInfo", transferInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransferInfo::class.java)) {
          result.putSerializable("transferInfo", transferInfo as Serializable)
        } else {
          // Thrown only when arguments is read, not when the directions are created, so a type
          // lacking both interfaces fails at navigation time.
          throw UnsupportedOperationException(TransferInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionOpenPaymentRedirect(
    val transferInfo: TransferInfo
  ) : NavDirections {
    override val actionId: Int = R.id.action_open_payment_redirect

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TransferInfo::class.java)) {
          result.putParcelable("transferInfo", transferInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransferInfo::class.java)) {
          result.putSerializable("transferInfo", transferInfo as Serializable)
        } else {
          throw UnsupportedOperationException(TransferInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionOpenBankTransferDetails(
    val transferDetails: TransferDetails
  ) : NavDirections {
    override val actionId: Int = R.id.action_open_bank_transfer_details

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // TransferDetails implements only Serializable, so this check fails and the payload is
        // stored with putSerializable under the key "transferDetails".
        if (Parcelable::class.java.isAssignableFrom(TransferDetails::class.java)) {
          result.putParcelable("transferDetails", transferDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransferDetails::class.java)) {
          result.putSerializable("transferDetails", transferDetails as Serializable)
        } else {
          throw UnsupportedOperationException(TransferDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
