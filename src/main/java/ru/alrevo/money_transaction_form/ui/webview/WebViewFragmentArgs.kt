/*
 * Holds one required TransferInfo argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "transferInfo". Each conversion checks at run time whether the
 * TransferInfo class implements Parcelable or Serializable, and throws
 * UnsupportedOperationException if it implements neither. Reading back requires the key to be
 * present and its value to be non-null, otherwise IllegalArgumentException is thrown. toBundle
 * pairs with fromBundle, and toSavedStateHandle with fromSavedStateHandle, because both sides use
 * the same key.
 */
package ru.alrevo.money_transaction_form.ui.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransferInfo

data class WebViewFragmentArgs(
  public val transferInfo: TransferInfo
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class that implements both interfaces is stored as
    // Parcelable.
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
    public fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      // Sets the bundle's class loader to this class's loader so the stored value can be
      // unmarshalled with the app's classes before it is read.
      bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
      val __transferInfo : TransferInfo?
      if (bundle.containsKey("transferInfo")) {
        if (Parcelable::class.java.isAssignableFrom(TransferInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(TransferInfo::class.java)) {
          // bundle.get returns an untyped value, so the cast to TransferInfo? throws
          // ClassCastException if a value of another type was stored under the key.
          __transferInfo = bundle.get("transferInfo") as TransferInfo?
        } else {
          throw UnsupportedOperationException(TransferInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing key, so the returned
        // args always hold a non-null transferInfo.
        if (__transferInfo == null) {
          throw IllegalArgumentException("Argument \"transferInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"transferInfo\" is missing and does not have an android:defaultValue")
      }
      return WebViewFragmentArgs(__transferInfo)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
      val __transferInfo : TransferInfo?
      if (savedStateHandle.contains("transferInfo")) {
        if (Parcelable::class.java.isAssignableFrom(TransferInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(TransferInfo::class.java)) {
          // The indexed read takes its type, TransferInfo?, from the declared variable. Unlike
          // fromBundle, no class loader is set first.
          __transferInfo = savedStateHandle["transferInfo"]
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
      return WebViewFragmentArgs(__transferInfo)
    }
  }
}
