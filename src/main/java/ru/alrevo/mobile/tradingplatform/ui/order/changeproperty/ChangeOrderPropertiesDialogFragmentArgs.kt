/*
 * Carries the two required navigation arguments of the order-property dialog, a Props value and a
 * PricePosition, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "props" and "mode". Writers choose the Parcelable or Serializable form by checking at run time
 * which interface each declared type implements. Readers require both keys to be present and
 * non-null. toBundle pairs with fromBundle and toSavedStateHandle with fromSavedStateHandle, so
 * the key strings must stay identical across all four methods.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changeproperty

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.alrevo.mobile.tradingplatform.ui.components.OrderPropertyInputView.Props
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition

/**
 * Both properties are non-null, so every reader below rejects a missing or null entry instead of
 * building a partly filled instance.
 */
data class ChangeOrderPropertiesDialogFragmentArgs(
    val props: Props,
    val mode: PricePosition
) : NavArgs {
    /**
     * Each check tests the declared class, not the runtime object, so the branch taken is fixed
     * per type; a type implementing both interfaces is stored as Parcelable because that check
     * comes first.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Props::class.java)) {
            result.putParcelable("props", this.props as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Props::class.java)) {
            result.putSerializable("props", this.props as Serializable)
        } else {
            throw UnsupportedOperationException(Props::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PricePosition::class.java)) {
            result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PricePosition::class.java)) {
            result.putSerializable("mode", this.mode as Serializable)
        } else {
            throw UnsupportedOperationException(PricePosition::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same type checks and keys as toBundle, but the values go into a fresh SavedStateHandle so
     * that fromSavedStateHandle can rebuild an instance from it.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Props::class.java)) {
            result.set("props", this.props as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Props::class.java)) {
            result.set("props", this.props as Serializable)
        } else {
            throw UnsupportedOperationException(Props::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PricePosition::class.java)) {
            result.set("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PricePosition::class.java)) {
            result.set("mode", this.mode as Serializable)
        } else {
            throw UnsupportedOperationException(PricePosition::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeOrderPropertiesDialogFragmentArgs {
            // Setting this class's loader lets the Bundle unparcel Props and PricePosition, which
            // the default loader may not be able to find.
            bundle.setClassLoader(ChangeOrderPropertiesDialogFragmentArgs::class.java.getClassLoader())
            val __props : Props?
            if (bundle.containsKey("props")) {
                if (Parcelable::class.java.isAssignableFrom(Props::class.java) ||
                        Serializable::class.java.isAssignableFrom(Props::class.java)) {
                    // Bundle.get returns an untyped value; the cast to Props? throws
                    // ClassCastException if some other type was stored under "props".
                    __props = bundle.get("props") as Props?
                } else {
                    throw UnsupportedOperationException(Props::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__props == null) {
                    throw IllegalArgumentException("Argument \"props\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"props\" is missing and does not have an android:defaultValue")
            }
            val mode : PricePosition?
            if (bundle.containsKey("mode")) {
                if (Parcelable::class.java.isAssignableFrom(PricePosition::class.java) ||
                        Serializable::class.java.isAssignableFrom(PricePosition::class.java)) {
                    mode = bundle.get("mode") as PricePosition?
                } else {
                    throw UnsupportedOperationException(PricePosition::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            return ChangeOrderPropertiesDialogFragmentArgs(__props, mode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChangeOrderPropertiesDialogFragmentArgs {
            // Mirrors fromBundle against a SavedStateHandle: there is no class loader step, and
            // contains plus a typed get replace containsKey and the cast.
            val __props : Props?
            if (savedStateHandle.contains("props")) {
                if (Parcelable::class.java.isAssignableFrom(Props::class.java) ||
                        Serializable::class.java.isAssignableFrom(Props::class.java)) {
                    __props = savedStateHandle.get<Props?>("props")
                } else {
                    throw UnsupportedOperationException(Props::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__props == null) {
                    throw IllegalArgumentException("Argument \"props\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"props\" is missing and does not have an android:defaultValue")
            }
            val mode : PricePosition?
            if (savedStateHandle.contains("mode")) {
                if (Parcelable::class.java.isAssignableFrom(PricePosition::class.java) ||
                        Serializable::class.java.isAssignableFrom(PricePosition::class.java)) {
                    mode = savedStateHandle.get<PricePosition?>("mode")
                } else {
                    throw UnsupportedOperationException(PricePosition::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            // Both values have passed their null checks, so smart casts let them fill the non-null
            // constructor parameters.
            return ChangeOrderPropertiesDialogFragmentArgs(__props, mode)
        }
    }
}
