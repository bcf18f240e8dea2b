/*
 * Moves the dialog's single required execution argument into and out of a Bundle or a
 * SavedStateHandle under the key "execution". Each direction checks at runtime whether
 * OrderExecution is Parcelable or Serializable and stores or reads the value that way. When it is
 * neither, the code throws UnsupportedOperationException. Reading throws IllegalArgumentException
 * if the key is absent or holds null, so a built instance always has a non-null execution.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changeexecution

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.alrevo.mobile.tradingplatform.ui.components.entity.OrderExecution

data class ChangeOrderExecutionDialogFragmentArgs(val execution: OrderExecution) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check comes first, so a type implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(OrderExecution::class.java)) {
      result.putParcelable("execution", this.execution as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderExecution::class.java)) {
      result.putSerializable("execution", this.execution as Serializable)
    } else {
      throw UnsupportedOperationException(OrderExecution::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and type checks as toBundle, so fromSavedStateHandle can read back what this
   * writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(OrderExecution::class.java)) {
      result.set("execution", this.execution as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OrderExecution::class.java)) {
      result.set("execution", this.execution as Serializable)
    } else {
      throw UnsupportedOperationException(OrderExecution::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChangeOrderExecutionDialogFragmentArgs {
      // Gives the bundle this class's loader so it can unmarshal app-defined parcelled types such
      // as OrderExecution subclasses.
      bundle.classLoader = ChangeOrderExecutionDialogFragmentArgs::class.java.classLoader
      val __execution : OrderExecution?
      if (bundle.containsKey("execution")) {
        if (Parcelable::class.java.isAssignableFrom(OrderExecution::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderExecution::class.java)) {
          // bundle.get returns the stored object whether it was put as Parcelable or Serializable,
          // so one cast serves both cases.
          __execution = bundle.get("execution") as OrderExecution?
          if (__execution == null) {
            throw IllegalArgumentException("Argument \"execution\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(OrderExecution::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"execution\" is missing and does not have an android:defaultValue")
      }
      return ChangeOrderExecutionDialogFragmentArgs(__execution)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChangeOrderExecutionDialogFragmentArgs {
      // Mirrors fromBundle without setting a class loader; the missing and null checks and their
      // exceptions are the same.
      val __execution : OrderExecution?
      if (savedStateHandle.contains("execution")) {
        if (Parcelable::class.java.isAssignableFrom(OrderExecution::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderExecution::class.java)) {
          __execution = savedStateHandle.get<OrderExecution?>("execution")
          if (__execution == null) {
            throw IllegalArgumentException("Argument \"execution\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(OrderExecution::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"execution\" is missing and does not have an android:defaultValue")
      }
      return ChangeOrderExecutionDialogFragmentArgs(__execution)
    }
  }
}
