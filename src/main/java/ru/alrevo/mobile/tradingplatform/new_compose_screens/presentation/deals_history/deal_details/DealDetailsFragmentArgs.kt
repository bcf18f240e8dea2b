/*
 * Navigation arguments for the deal details screen: a required deal id and an optional account
 * number. Both writers store the values under "id" and "accountNumber". Both readers throw
 * IllegalArgumentException when "id" is missing, and an absent account number becomes null.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DealDetailsFragmentArgs(
    val id: Long,
    val accountNumber: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("id", this.id)
        // A null account number is still written under its key, so fromBundle finds the key and
        // reads back null, the same result as if the key were absent.
        result.putString("accountNumber", this.accountNumber)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        result.set("accountNumber", this.accountNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DealDetailsFragmentArgs {
            bundle.setClassLoader(DealDetailsFragmentArgs::class.java.classLoader)
            val __id : Long
            if (bundle.containsKey("id")) {
                // Bundle longs are primitives, so unlike fromSavedStateHandle this path needs no
                // null check for the id.
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __accountNumber : String? = if (bundle.containsKey("accountNumber")) {
                bundle.getString("accountNumber")
            } else {
                null
            }
            return DealDetailsFragmentArgs(__id, __accountNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DealDetailsFragmentArgs {
            val __id : Long?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // The handle holds boxed values, so an explicit null under "id" is possible, and
                // it is rejected here.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __accountNumber : String? = if (savedStateHandle.contains("accountNumber")) {
                savedStateHandle["accountNumber"]
            } else {
                null
            }
            return DealDetailsFragmentArgs(__id, __accountNumber)
        }
    }
}
