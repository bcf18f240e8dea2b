/*
 * Holds the one required argument of the detail screen, a FinancialNews, and moves it into and out
 * of a Bundle or a SavedStateHandle under the key "financialNews". Writing checks the
 * FinancialNews class at runtime: it stores the value as Parcelable first, as Serializable
 * otherwise, and throws UnsupportedOperationException if it is neither. Reading needs the key to
 * be present and its value to be non-null, and throws IllegalArgumentException otherwise. So a bad
 * argument fails as soon as the args are built, and never yields a null item. Since this is a data
 * class, a round trip through toBundle and fromBundle gives an equal object.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class FinNewsDetailFragmentArgs(
  val financialNews: ru.alrevo.mobile.commons.model.fin_news.FinancialNews
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check looks at the declared class, not the instance, so every call takes the same
    // branch; Parcelable wins if the class implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(ru.alrevo.mobile.commons.model.fin_news.FinancialNews::class.java)) {
      result.putParcelable("financialNews", this.financialNews as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ru.alrevo.mobile.commons.model.fin_news.FinancialNews::class.java)) {
      result.putSerializable("financialNews", this.financialNews as Serializable)
    } else {
      throw UnsupportedOperationException(ru.alrevo.mobile.commons.model.fin_news.FinancialNews::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same branches and key as toBundle, so either form can be read back by its matching
   * from method.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ru.alrevo.mobile.commons.model.fin_news.FinancialNews::class.java)) {
      result.set("financialNews", this.financialNews as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ru.alrevo.mobile.commons.model.fin_news.FinancialNews::class.java)) {
      result.set("financialNews", this.financialNews as Serializable)
    } else {
      throw UnsupportedOperationException(ru.alrevo.mobile.commons.model.fin_news.FinancialNews::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FinNewsDetailFragmentArgs {
      // Lets the bundle unparcel the app's FinancialNews class; the framework's default class
      // loader may not find it.
      bundle.setClassLoader(FinNewsDetailFragmentArgs::class.java.classLoader)
      val __financialNews : ru.alrevo.mobile.commons.model.fin_news.FinancialNews?
      if (bundle.containsKey("financialNews")) {
        if (Parcelable::class.java.isAssignableFrom(ru.alrevo.mobile.commons.model.fin_news.FinancialNews::class.java) ||
            Serializable::class.java.isAssignableFrom(ru.alrevo.mobile.commons.model.fin_news.FinancialNews::class.java)) {
          // The nullable cast lets a stored null through to the check below, which gives a clearer
          // message; a value of another type fails here with ClassCastException.
          __financialNews = bundle.get("financialNews") as ru.alrevo.mobile.commons.model.fin_news.FinancialNews?
        } else {
          throw UnsupportedOperationException(ru.alrevo.mobile.commons.model.fin_news.FinancialNews::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, which keeps
        // the property non-null.
        if (__financialNews == null) {
          throw IllegalArgumentException("Argument \"financialNews\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"financialNews\" is missing and does not have an android:defaultValue")
      }
      // Smart cast: past the checks the local is known to be non-null.
      return FinNewsDetailFragmentArgs(__financialNews)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FinNewsDetailFragmentArgs {
      val __financialNews : ru.alrevo.mobile.commons.model.fin_news.FinancialNews?
      if (savedStateHandle.contains("financialNews")) {
        if (Parcelable::class.java.isAssignableFrom(ru.alrevo.mobile.commons.model.fin_news.FinancialNews::class.java) ||
            Serializable::class.java.isAssignableFrom(ru.alrevo.mobile.commons.model.fin_news.FinancialNews::class.java)) {
          // A SavedStateHandle needs no class loader setup; the typed get returns null both for a
          // null value and for no value, and the contains check above tells the two apart.
          __financialNews = savedStateHandle.get<ru.alrevo.mobile.commons.model.fin_news.FinancialNews?>("financialNews")
        } else {
          throw UnsupportedOperationException(ru.alrevo.mobile.commons.model.fin_news.FinancialNews::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__financialNews == null) {
          throw IllegalArgumentException("Argument \"financialNews\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"financialNews\" is missing and does not have an android:defaultValue")
      }
      return FinNewsDetailFragmentArgs(__financialNews)
    }
  }
}
