/*
 * Typed holder for the screen's two navigation arguments, the type name and the account number. It
 * writes them to a Bundle or SavedStateHandle under fixed keys and reads them back. Reading throws
 * IllegalArgumentException if either key is absent or holds null.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.passChange

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class PassChangeFragmentArgs(
  val typeName: String,
  val accNumber: String
) : NavArgs {
  /**
   * The keys here must match the ones read in fromBundle and fromSavedStateHandle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("type_name", this.typeName)
    result.putString("acc_number", this.accNumber)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("type_name", this.typeName)
    result.set("acc_number", this.accNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PassChangeFragmentArgs {
      // Set before any read so that values unparcelled from the bundle resolve with this class's
      // loader.
      bundle.classLoader = PassChangeFragmentArgs::class.java.classLoader
      val __typeName : String?
      if (bundle.containsKey("type_name")) {
        __typeName = bundle.getString("type_name")
        if (__typeName == null) {
          throw IllegalArgumentException("Argument \"type_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type_name\" is missing and does not have an android:defaultValue")
      }
      val __accNumber : String?
      if (bundle.containsKey("acc_number")) {
        __accNumber = bundle.getString("acc_number")
        if (__accNumber == null) {
          throw IllegalArgumentException("Argument \"acc_number\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"acc_number\" is missing and does not have an android:defaultValue")
      }
      return PassChangeFragmentArgs(__typeName, __accNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PassChangeFragmentArgs {
      val __typeName : String?
      if (savedStateHandle.contains("type_name")) {
        __typeName = savedStateHandle["type_name"]
        if (__typeName == null) {
          throw IllegalArgumentException("Argument \"type_name\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type_name\" is missing and does not have an android:defaultValue")
      }
      val __accNumber : String?
      if (savedStateHandle.contains("acc_number")) {
        __accNumber = savedStateHandle["acc_number"]
        if (__accNumber == null) {
          throw IllegalArgumentException("Argument \"acc_number\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"acc_number\" is missing and does not have an android:defaultValue")
      }
      return PassChangeFragmentArgs(__typeName, __accNumber)
    }
  }
}
