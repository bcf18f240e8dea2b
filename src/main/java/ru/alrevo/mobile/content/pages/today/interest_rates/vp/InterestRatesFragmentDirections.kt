/*
 * Navigation action from the rates list to the detail screen, carrying one InterestRate. The
 * companion factory builds the private data class. Its arguments getter stores the rate under the
 * key "interestRate": as a Parcelable if its class implements that, otherwise as a Serializable.
 * If the class implements neither, the getter throws UnsupportedOperationException.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.vp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.model.interest_rates.InterestRate

class InterestRatesFragmentDirections private constructor() {
  private data class ActionInterestRatesFragmentToInterestRatesDetailFragment(
    public val interestRate: InterestRate
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_interestRatesFragment_to_interestRatesDetailFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check runs each time arguments is read, and Parcelable wins when the class
        // implements both.
        if (Parcelable::class.java.isAssignableFrom(InterestRate::class.java)) {
          result.putParcelable("interestRate", this.interestRate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(InterestRate::class.java)) {
          result.putSerializable("interestRate", this.interestRate as Serializable)
        } else {
          throw UnsupportedOperationException(InterestRate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionInterestRatesFragmentToInterestRatesDetailFragment(interestRate: InterestRate):
        NavDirections = ActionInterestRatesFragmentToInterestRatesDetailFragment(interestRate)
  }
}
