/*
 * Navigation actions available from the welcome screen, built only through companion factories
 * because the constructor is private. Five of the actions carry no arguments and use
 * ActionOnlyNavDirections. The contacts graph action wraps its two values in a private data class
 * that packs them into a Bundle.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.welcome

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.alrevo.mobile.R

class WelcomeFragmentDirections private constructor() {
  private data class ActionWelcomeFragmentToAlrevoContactsNavGraph(
    val hasToolbarArrow: Boolean = false,
    val toolbarBackgroundColor: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_welcomeFragment_to_alrevo_contacts_nav_graph

    /**
     * Builds a fresh Bundle on each read. The keys must match the argument names the destination
     * declares; with the defaults the Bundle holds has_toolbar_arrow=false and
     * toolbar_background_color=0.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("has_toolbar_arrow", this.hasToolbarArrow)
        result.putInt("toolbar_background_color", this.toolbarBackgroundColor)
        return result
      }
  }

  companion object {
    fun actionWelcomeFragmentToPersonalMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeFragment_to_personalMainFragment)

    /**
     * The defaults mirror the data class, so a call with no arguments gives no toolbar arrow and a
     * background color value of 0.
     */
    fun actionWelcomeFragmentToAlrevoContactsNavGraph(
      hasToolbarArrow: Boolean = false,
      toolbarBackgroundColor: Int = 0
    ): NavDirections = ActionWelcomeFragmentToAlrevoContactsNavGraph(hasToolbarArrow,
        toolbarBackgroundColor)

    fun actionWelcomeFragmentToAboutCompanyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeFragment_to_aboutCompanyFragment)

    fun actionOpenNotificationList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_openNotificationList)

    fun actionWelcomeFragmentToFeatureTogglesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeFragment_to_featureTogglesFragment)

    fun actionWelcomeFragmentToEnvironmentsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeFragment_to_environmentsFragment)
  }
}
