/*
 * Carries the two navigation arguments of the pending-order price dialog, a props object and a
 * PricePosition, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "props" and "pricePosition". The writers and the readers use the same key literals, so toBundle
 * pairs with fromBundle and toSavedStateHandle with fromSavedStateHandle. Each conversion checks
 * at run time that both types implement Parcelable or Serializable before it stores or reads a
 * value. The readers fail fast with an exception when a key is missing or holds null, and they
 * check props before pricePosition.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changeproperty

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.alrevo.mobile.tradingplatform.ui.components.OrderPropertyInputView
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition

/**
 * Both properties are non-null, so each reader below rejects a missing or null entry instead of
 * building a partial object.
 */
data class ChangePendingOrderPriceDialogFragmentArgs(
    val props: OrderPropertyInputView.Props,
    val pricePosition: PricePosition
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the instance, so its outcome is the same
        // on every call; Parcelable wins when a type implements both interfaces, and an enum class
        // passes the Serializable branch because java.lang.Enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(OrderPropertyInputView.Props::class.java)) {
            result.putParcelable("props", this.props as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderPropertyInputView.Props::class.java)) {
            result.putSerializable("props", this.props as Serializable)
        } else {
            throw UnsupportedOperationException(OrderPropertyInputView.Props::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // pricePosition is written after props; if props fails its type check, the exception means
        // no Bundle is returned at all.
        if (Parcelable::class.java.isAssignableFrom(PricePosition::class.java)) {
            result.putParcelable("pricePosition", this.pricePosition as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PricePosition::class.java)) {
            result.putSerializable("pricePosition", this.pricePosition as Serializable)
        } else {
            throw UnsupportedOperationException(PricePosition::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Follows the same branches as toBundle but writes into a new SavedStateHandle, so
     * fromSavedStateHandle can rebuild an equal object from it.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OrderPropertyInputView.Props::class.java)) {
            result.set("props", this.props as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderPropertyInputView.Props::class.java)) {
            result.set("props", this.props as Serializable)
        } else {
            throw UnsupportedOperationException(OrderPropertyInputView.Props::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(PricePosition::class.java)) {
            result.set("pricePosition", this.pricePosition as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PricePosition::class.java)) {
            result.set("pricePosition", this.pricePosition as Serializable)
        } else {
            throw UnsupportedOperationException(PricePosition::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangePendingOrderPriceDialogFragmentArgs {
            // The class loader is set before any get so the Bundle can unmarshal this app's
            // Parcelable classes; the default loader may not find them, and reading would then
            // fail.
            bundle.classLoader = ChangePendingOrderPriceDialogFragmentArgs::class.java.classLoader
            // The checks run in a fixed order: props present, props type supported, props
            // non-null, then the same three for pricePosition. For example, a Bundle that lacks
            // both keys yields the "props" is missing error, and one that holds only props yields
            // the "pricePosition" one.
            if (bundle.containsKey("props")) {
                if (!Parcelable::class.java.isAssignableFrom(OrderPropertyInputView.Props::class.java) && !Serializable::class.java.isAssignableFrom(OrderPropertyInputView.Props::class.java)) {
                    throw UnsupportedOperationException(OrderPropertyInputView.Props::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The cast throws ClassCastException when the key holds a value of another
                    // type; a stored null passes the cast and is rejected just below.
                    val props = bundle.get("props") as OrderPropertyInputView.Props?
                    if (props != null) {
                        if (bundle.containsKey("pricePosition")) {
                            if (!Parcelable::class.java.isAssignableFrom(PricePosition::class.java) && !Serializable::class.java.isAssignableFrom(PricePosition::class.java)) {
                                throw UnsupportedOperationException(PricePosition::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            } else {
                                val pricePosition = bundle.get("pricePosition") as PricePosition?
                                if (pricePosition != null) {
                                    return ChangePendingOrderPriceDialogFragmentArgs(props, pricePosition)
                                } else {
                                    throw IllegalArgumentException("Argument \"pricePosition\" is marked as non-null but was passed a null value.")
                                }
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"pricePosition\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Argument \"props\" is marked as non-null but was passed a null value.")
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"props\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangePendingOrderPriceDialogFragmentArgs {
            if (savedStateHandle.contains("props")) {
                val props: OrderPropertyInputView.Props?
                if (!Parcelable::class.java.isAssignableFrom(OrderPropertyInputView.Props::class.java) && !Serializable::class.java.isAssignableFrom(OrderPropertyInputView.Props::class.java)) {
                    throw UnsupportedOperationException(OrderPropertyInputView.Props::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    props = savedStateHandle.get<OrderPropertyInputView.Props?>("props")
                    if (props != null) {
                        if (savedStateHandle.contains("pricePosition")) {
                            val pricePosition: PricePosition?
                            if (!Parcelable::class.java.isAssignableFrom(PricePosition::class.java) && !Serializable::class.java.isAssignableFrom(
                                    PricePosition::class.java
                                )
                            ) {
                                throw UnsupportedOperationException(PricePosition::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            } else {
                                pricePosition = savedStateHandle.get<PricePosition?>("pricePosition")
                                if (pricePosition != null) {
                                    return ChangePendingOrderPriceDialogFragmentArgs(props, pricePosition)
                                } else {
                                    throw IllegalArgumentException("Argument \"pricePosition\" is marked as non-null but was passed a null value")
                                }
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"pricePosition\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Argument \"props\" is marked as non-null but was passed a null value")
                    }
                }
            } else {
                throw IllegalArgumentException("Required argument \"props\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
