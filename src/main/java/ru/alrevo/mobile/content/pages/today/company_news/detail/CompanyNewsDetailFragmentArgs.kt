/*
 * Holds the one required navigation argument, a CompanyNews, and converts it to and from a Bundle
 * or a SavedStateHandle under the key "companyNews". Each direction checks at run time whether
 * CompanyNews is Parcelable or Serializable, trying Parcelable first, and throws
 * UnsupportedOperationException if it is neither. Reading throws IllegalArgumentException when the
 * key is absent or maps to null, so a built instance always holds a non-null item.
 */
package ru.alrevo.mobile.content.pages.today.company_news.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.alrevo.mobile.commons.model.alrevo_news.CompanyNews

data class CompanyNewsDetailFragmentArgs(
    val companyNews: CompanyNews
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins when the class implements both, so the item is then stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CompanyNews::class.java)) {
            result.putParcelable("companyNews", this.companyNews as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompanyNews::class.java)) {
            result.putSerializable("companyNews", this.companyNews as Serializable)
        } else {
            throw UnsupportedOperationException(CompanyNews::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Stores the item under the same key as toBundle, so fromSavedStateHandle reads what this
     * writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CompanyNews::class.java)) {
            result.set("companyNews", this.companyNews as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CompanyNews::class.java)) {
            result.set("companyNews", this.companyNews as Serializable)
        } else {
            throw UnsupportedOperationException(CompanyNews::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompanyNewsDetailFragmentArgs {
            // Uses this class's loader so the stored item can be rebuilt from the bundle's
            // contents.
            bundle.classLoader = CompanyNewsDetailFragmentArgs::class.java.classLoader
            val __companyNews : CompanyNews?
            if (bundle.containsKey("companyNews")) {
                if (Parcelable::class.java.isAssignableFrom(CompanyNews::class.java) ||
                        Serializable::class.java.isAssignableFrom(CompanyNews::class.java)) {
                    // One get covers both storage kinds; a stored value of another type fails this
                    // cast with ClassCastException.
                    __companyNews = bundle.get("companyNews") as CompanyNews?
                } else {
                    throw UnsupportedOperationException(CompanyNews::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds a null value gets its own message, separate from
                // the missing-key case below.
                if (__companyNews == null) {
                    throw IllegalArgumentException("Argument \"companyNews\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"companyNews\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return CompanyNewsDetailFragmentArgs(__companyNews)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CompanyNewsDetailFragmentArgs {
            val __companyNews : CompanyNews?
            if (savedStateHandle.contains("companyNews")) {
                if (Parcelable::class.java.isAssignableFrom(CompanyNews::class.java) ||
                        Serializable::class.java.isAssignableFrom(CompanyNews::class.java)) {
                    // A present key with a null value passes this get and is rejected by the null
                    // check below.
                    __companyNews = savedStateHandle.get<CompanyNews?>("companyNews")
                } else {
                    throw UnsupportedOperationException(CompanyNews::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__companyNews == null) {
                    throw IllegalArgumentException("Argument \"companyNews\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"companyNews\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return CompanyNewsDetailFragmentArgs(__companyNews)
        }
    }
}
