/*
 * Carries the required account id for the leverage screen and converts it to and from a Bundle or
 * SavedStateHandle under the key "accountId".
 */
package ru.alrevo.mobile.tradingplatform.ui.account.leverage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LeverageSelectFragmentArgs(
  val accountId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("accountId", this.accountId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("accountId", this.accountId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LeverageSelectFragmentArgs {
      // Setting the class loader lets the bundle read its values with this app's classes.
      bundle.classLoader = LeverageSelectFragmentArgs::class.java.classLoader
      // Both readers fail fast: a missing key and a key present with a null value each throw
      // IllegalArgumentException, so a built instance always has a non-null id.
      val __accountId : String?
      if (bundle.containsKey("accountId")) {
        __accountId = bundle.getString("accountId")
        if (__accountId == null) {
          throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
      }
      // Example: a bundle with accountId "A1" gives LeverageSelectFragmentArgs("A1"), and calling
      // toBundle on it gives back a bundle with that one key.
      return LeverageSelectFragmentArgs(__accountId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LeverageSelectFragmentArgs {
      val __accountId : String?
      if (savedStateHandle.contains("accountId")) {
        __accountId = savedStateHandle["accountId"]
        if (__accountId == null) {
          throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
      }
      return LeverageSelectFragmentArgs(__accountId)
    }
  }
}
