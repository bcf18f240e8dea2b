/*
 * Carries one required string argument, importantInfo, to the warning screen and converts it to
 * and from a Bundle or a SavedStateHandle, both keyed by the same literal name. Both from-methods
 * throw IllegalArgumentException when the key is absent or holds null, so a constructed instance
 * always has a non-null string.
 */
package ru.alrevo.money_transaction_form.ui.sum

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class TransactionWarningFragmentArgs(
  public val importantInfo: String,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // This key must match the one that fromBundle and fromSavedStateHandle read, or reading the
    // arguments back fails as missing.
    result.putString("importantInfo", this.importantInfo)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("importantInfo", this.importantInfo)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TransactionWarningFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = TransactionWarningFragmentArgs::class.java.classLoader
      val __importantInfo : String?
      if (bundle.containsKey("importantInfo")) {
        __importantInfo = bundle.getString("importantInfo")
        // containsKey is true even when the stored value is null, so a present null is rejected
        // here on its own path.
        if (__importantInfo == null) {
          throw IllegalArgumentException("Argument \"importantInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"importantInfo\" is missing and does not have an android:defaultValue")
      }
      return TransactionWarningFragmentArgs(__importantInfo)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TransactionWarningFragmentArgs {
      val __importantInfo : String?
      if (savedStateHandle.contains("importantInfo")) {
        __importantInfo = savedStateHandle["importantInfo"]
        if (__importantInfo == null) {
          throw IllegalArgumentException("Argument \"importantInfo\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"importantInfo\" is missing and does not have an android:defaultValue")
      }
      return TransactionWarningFragmentArgs(__importantInfo)
    }
  }
}
