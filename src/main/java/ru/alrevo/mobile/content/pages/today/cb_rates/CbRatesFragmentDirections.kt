/*
 * Builds the navigation action from the rates list to the detail screen, carrying one CbRate under
 * the "cbRate" key. The private constructor and the private action class leave the companion
 * factory as the only way to create the action. The arguments Bundle is built again on every read.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.model.cb_rates.CbRate

class CbRatesFragmentDirections private constructor() {
  private data class ActionCbRatesFragmentToCbRatesDetailFragment(
    val cbRate: CbRate
  ) : NavDirections {
    override val actionId: Int = R.id.action_cbRatesFragment_to_cbRatesDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check runs on CbRate's class at runtime: Parcelable is tried first, then Serializable,
      // and if neither fits, reading arguments throws UnsupportedOperationException when
      // navigation happens.
      if (Parcelable::class.java.isAssignableFrom(CbRate::class.java)) {
        result.putParcelable("cbRate", this.cbRate as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CbRate::class.java)) {
        result.putSerializable("cbRate", this.cbRate as Serializable)
      } else {
        throw UnsupportedOperationException(CbRate::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionCbRatesFragmentToCbRatesDetailFragment(cbRate: CbRate): NavDirections =
        ActionCbRatesFragmentToCbRatesDetailFragment(cbRate)
  }
}
