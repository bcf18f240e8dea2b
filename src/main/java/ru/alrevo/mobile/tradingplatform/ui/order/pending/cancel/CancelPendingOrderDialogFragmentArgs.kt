/*
 * Carries the two arguments of the cancel-pending-order dialog, a ConfirmDialogView.Props and an
 * order id string, and converts them to and from a Bundle or a SavedStateHandle. Writers and
 * readers share the keys "props" and "orderId", so toBundle pairs with fromBundle and
 * toSavedStateHandle pairs with fromSavedStateHandle. Props is stored as Parcelable if its class
 * implements Parcelable, otherwise as Serializable. Any other Props type is refused with
 * UnsupportedOperationException. Both readers treat a missing key or a null value as an
 * IllegalArgumentException, so both arguments are required and non-null.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.alrevo.mobile.tradingplatform.ui.components.ConfirmDialogView

data class CancelPendingOrderDialogFragmentArgs(
    val props: ConfirmDialogView.Props,
    val orderId: String
) : NavArgs {
    /**
     * Builds a fresh Bundle. The Parcelable test runs first, so a Props class that implements both
     * interfaces is stored as Parcelable. The class checks decide the branch before each cast,
     * which is why the cast warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ConfirmDialogView.Props::class.java)) {
            result.putParcelable("props", this.props as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmDialogView.Props::class.java)) {
            result.putSerializable("props", this.props as Serializable)
        } else {
            throw UnsupportedOperationException(
                    ConfirmDialogView.Props::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The id is stored exactly as given. It is not parsed here, and the view model converts it
        // to a Long later.
        result.putString("orderId", this.orderId)
        return result
    }

    /**
     * Mirrors toBundle with the same branch order and keys, writing into a new SavedStateHandle
     * for fromSavedStateHandle to read back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ConfirmDialogView.Props::class.java)) {
            result.set("props", this.props as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConfirmDialogView.Props::class.java)) {
            result.set("props", this.props as Serializable)
        } else {
            throw UnsupportedOperationException(
                    ConfirmDialogView.Props::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("orderId", this.orderId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelPendingOrderDialogFragmentArgs {
            // Unparcelling Props needs a class loader that can find the app's classes, so it must
            // be set before any get call.
            bundle.setClassLoader(CancelPendingOrderDialogFragmentArgs::class.java.classLoader)
            val __props : ConfirmDialogView.Props?
            if (bundle.containsKey("props")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmDialogView.Props::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConfirmDialogView.Props::class.java)) {
                    // The value comes back as whichever form toBundle stored, and either form
                    // casts to Props.
                    __props = bundle.get("props") as ConfirmDialogView.Props?
                } else {
                    throw UnsupportedOperationException(ConfirmDialogView.Props::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected here, as well as a missing
                // key below.
                if (__props == null) {
                    throw IllegalArgumentException("Argument \"props\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"props\" is missing and does not have an android:defaultValue")
            }
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                // getString also yields null when the stored value is not a String, so a wrongly
                // typed value fails the null check too.
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return CancelPendingOrderDialogFragmentArgs(__props, __orderId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CancelPendingOrderDialogFragmentArgs {
            val __props : ConfirmDialogView.Props?
            if (savedStateHandle.contains("props")) {
                if (Parcelable::class.java.isAssignableFrom(ConfirmDialogView.Props::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConfirmDialogView.Props::class.java)) {
                    // The typed get performs an unchecked cast. A value of another type is not
                    // detected at this point.
                    __props = savedStateHandle.get<ConfirmDialogView.Props?>("props")
                } else {
                    throw UnsupportedOperationException(ConfirmDialogView.Props::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__props == null) {
                    throw IllegalArgumentException("Argument \"props\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"props\" is missing and does not have an android:defaultValue")
            }
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle.get<String?>("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return CancelPendingOrderDialogFragmentArgs(__props, __orderId)
        }
    }
}
