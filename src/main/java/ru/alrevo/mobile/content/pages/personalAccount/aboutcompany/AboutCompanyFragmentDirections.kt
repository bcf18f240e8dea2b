/*
 * Builds the navigation request for the action to account-type selection, carrying one boolean,
 * isDemo, that defaults to false.
 */
package ru.alrevo.mobile.content.pages.personalAccount.aboutcompany

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.alrevo.mobile.R

class AboutCompanyFragmentDirections private constructor() {
  private data class ActionAboutCompanyFragmentToSelectAccountTypeFragment(
    val isDemo: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_aboutCompanyFragment_to_selectAccountTypeFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A fresh Bundle is built on each access, and the destination must read the value under
        // this same key.
        result.putBoolean("isDemo", this.isDemo)
        return result
      }
  }

  companion object {
    fun actionAboutCompanyFragmentToSelectAccountTypeFragment(isDemo: Boolean = false): NavDirections =
        ActionAboutCompanyFragmentToSelectAccountTypeFragment(isDemo)
  }
}
