/*
 * Supplies the single navigation action from the TIN screen to country search; the private
 * constructor leaves only the companion for callers.
 */
package ru.alrevo.mobile.presentation.profile.tin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.alrevo.mobile.R

class TinFragmentDirections private constructor() {
  companion object {
    public fun actionTinFragmentToSearchCountryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tinFragment_to_searchCountryFragment)
  }
}
