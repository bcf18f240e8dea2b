/*
 * Moves the one required TransferInfo navigation argument in and out of a Bundle or a
 * SavedStateHandle, always under the key "transferInfo". The write methods check at runtime
 * whether TransferInfo is Parcelable or Serializable and store it with the matching cast. The read
 * methods require the key to be present with a non-null value and throw IllegalArgumentException
 * otherwise. Any method that reaches the type check throws UnsupportedOperationException if
 * TransferInfo implements neither interface.
 */
package ru.alrevo.money_transaction_form.ui.paymentredirect

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransferInfo

public data class PaymentRedirectFragmentArgs(
  public val transferInfo: TransferInfo,
) : NavArgs {
  /**
   * Returns a new Bundle holding only this argument; for example, `Args(info).toBundle()` followed
   * by `fromBundle` gives back an equal Args, since this is a data class.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a TransferInfo that implements both interfaces is stored
    // through putParcelable.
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

  /**
   * Builds a fresh SavedStateHandle with the same single entry and the same type rules as
   * toBundle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TransferInfo::class.java)) {
      result.set("transferInfo", this.transferInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TransferInfo::class.java)) {
      result.set("transferInfo", this.transferInfo as Serializable)
    } else {
      throw UnsupportedOperationException(TransferInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentRedirectFragmentArgs {
      // The class loader is set before reading so that unparcelling a TransferInfo resolves its
      // class through this app's loader rather than the Bundle's default one.
      bundle.setClassLoader(PaymentRedirectFragmentArgs::class.java.classLoader)
      val __transferInfo : TransferInfo?
      if (bundle.containsKey("transferInfo")) {
        if (Parcelable::class.java.isAssignableFrom(TransferInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(TransferInfo::class.java)) {
          // A stored value of some other type fails this cast with ClassCastException instead of
          // reaching the null check.
          __transferInfo = bundle.get("transferInfo") as TransferInfo?
        } else {
          throw UnsupportedOperationException(TransferInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected just like a missing key, because
        // the argument is non-null.
        if (__transferInfo == null) {
          throw IllegalArgumentException("Argument \"transferInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transferInfo\" is missing and does not have an android:defaultValue")
      }
      return PaymentRedirectFragmentArgs(__transferInfo)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentRedirectFragmentArgs {
      val __transferInfo : TransferInfo?
      if (savedStateHandle.contains("transferInfo")) {
        if (Parcelable::class.java.isAssignableFrom(TransferInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(TransferInfo::class.java)) {
          __transferInfo = savedStateHandle.get<TransferInfo?>("transferInfo")
        } else {
          throw UnsupportedOperationException(TransferInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__transferInfo == null) {
          throw IllegalArgumentException("Argument \"transferInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transferInfo\" is missing and does not have an android:defaultValue")
      }
      return PaymentRedirectFragmentArgs(__transferInfo)
    }
  }
}
