/*
 * Carries the single required TransferDetails value into and out of a navigation destination under
 * the key "transferDetails", in either a Bundle or a SavedStateHandle. The writers check the class
 * at runtime and store it as Parcelable first, Serializable second. If the type is neither, they
 * throw UnsupportedOperationException. The companion readers reverse this and reject a missing key
 * or a stored null with IllegalArgumentException. A round trip needs both sides to use the same
 * key, and it can never produce an instance holding null.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.alrevo.money_transaction_form.ui.dataconfirmation.TransferDetails

/**
 * Being a data class, two instances holding equal TransferDetails compare equal, and copy and
 * toString come for free.
 */
data class BankTransferDetailsFragmentArgs(
    val transferDetails: TransferDetails
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable check runs first, so a type that implements both interfaces is always
        // written with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(TransferDetails::class.java)) {
            result.putParcelable("transferDetails", this.transferDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransferDetails::class.java)) {
            result.putSerializable("transferDetails", this.transferDetails as Serializable)
        } else {
            throw UnsupportedOperationException(TransferDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // This mirrors toBundle, so the same Parcelable-first rule decides how the value is stored
        // in the handle.
        if (Parcelable::class.java.isAssignableFrom(TransferDetails::class.java)) {
            result.set("transferDetails", this.transferDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransferDetails::class.java)) {
            result.set("transferDetails", this.transferDetails as Serializable)
        } else {
            throw UnsupportedOperationException(TransferDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BankTransferDetailsFragmentArgs {
            // The class loader is set before any read so that the bundle can unmarshal
            // TransferDetails with this class's loader.
            bundle.classLoader = BankTransferDetailsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("transferDetails")) {
                if (Parcelable::class.java.isAssignableFrom(TransferDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(TransferDetails::class.java)) {
                    // A key that is present but holds null passes containsKey and then fails here,
                    // which keeps the property non-null.
                    val transferDetails = bundle.get("transferDetails") as TransferDetails? ?:
                            throw IllegalArgumentException("Argument \"transferDetails\" is marked as non-null but was passed a null value.")
                    return BankTransferDetailsFragmentArgs(transferDetails)
                } else {
                    throw UnsupportedOperationException(TransferDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transferDetails\" " +
                        "is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BankTransferDetailsFragmentArgs {
            // Unlike fromBundle, no class loader is set here, because the handle returns the
            // object that was stored under the key.
            val containsKey = savedStateHandle.contains("transferDetails")
            if (containsKey) {
                if (Parcelable::class.java.isAssignableFrom(TransferDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(TransferDetails::class.java)) {
                    val transferDetails = savedStateHandle.get<TransferDetails?>("transferDetails") ?:
                    throw IllegalArgumentException("Argument \"transferDetails\" is marked as non-null but was passed a null value")
                    return BankTransferDetailsFragmentArgs(transferDetails)
                } else {
                    throw UnsupportedOperationException(TransferDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transferDetails\" " +
                        "is missing and does not have an android:defaultValue")
            }
        }
    }
}
