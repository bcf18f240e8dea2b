/*
 * Builds the NavDirections objects used to navigate from the personal main screen to its
 * destinations. Actions without arguments wrap a fixed action id in ActionOnlyNavDirections.
 * Actions with arguments use private data classes whose arguments getter packs their fields into a
 * Bundle under string keys. The private constructor and private action classes mean callers only
 * ever obtain directions through the companion factories and pass the result to navigation.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.mobile.R
import ru.alrevo.mobile.presentation.profile.ProfileInfo

/**
 * The private constructor means this class is never instantiated; every entry point lives in the
 * companion object.
 */
class PersonalMainFragmentDirections private constructor() {
    companion object {
        fun actionPersonalMainFragmentToWelcomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_personalMainFragment_to_welcomeFragment)

        fun actionPersonalMainFragmentToOpenAccountDetailFragment(accName: String): NavDirections =
            ActionPersonalMainFragmentToOpenAccountDetailFragment(accName)

        /**
         * Calling without an argument yields directions that put isDemo = false into the bundle.
         */
        fun actionPersonalMainFragmentToSelectAccountTypeFragment(isDemo: Boolean = false): NavDirections =
            ActionPersonalMainFragmentToSelectAccountTypeFragment(isDemo)

        fun actionPersonalMainFragmentToAccountsRootFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_personalMainFragment_to_accountsRootFragment)

        fun actionPersonalMainFragmentToWebViewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_personalMainFragment_to_webViewFragment)

        /**
         * Both defaults are forwarded unchanged, so a plain call sends no arrow and a background
         * colour of 0.
         */
        fun actionPersonalMainFragmentToAlrevoContactsNavGraph(
            hasToolbarArrow: Boolean = false,
            toolbarBackgroundColor: Int = 0,
        ): NavDirections =
            ActionPersonalMainFragmentToAlrevoContactsNavGraph(
                hasToolbarArrow,
                toolbarBackgroundColor
            )

        fun actionOpenNotificationList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_openNotificationList)

        fun actionPersonalMainFragmentToAboutCompanyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_personalMainFragment_to_aboutCompanyFragment)

        fun actionPersonalMainFragmentToFeatureTogglesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_personalMainFragment_to_featureTogglesFragment)

        fun actionPersonalMainFragmentToEnvironmentsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_personalMainFragment_to_environmentsFragment)

        /**
         * profileInfo may be null, in which case a null value is stored under "profile_info"
         * rather than the key being omitted.
         */
        fun actionPersonalMainFragmentToProfileFragment(profileInfo: ProfileInfo?, openTin: Boolean = false): NavDirections =
            ActionPersonalMainFragmentToProfileFragment(profileInfo, openTin)
    }

    private data class ActionPersonalMainFragmentToOpenAccountDetailFragment(val accName: String) : NavDirections {
        override val actionId: Int = R.id.action_personalMainFragment_to_openAccountDetailFragment

        /**
         * The getter builds a new Bundle on every read, so editing a returned bundle does not
         * change later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key "acc_name" must match the argument name declared for the destination, or
                // the value will not be found there.
                result.putString("acc_name", this.accName)
                return result
            }
    }

    private data class ActionPersonalMainFragmentToSelectAccountTypeFragment(
        val isDemo: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_personalMainFragment_to_selectAccountTypeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key is "isDemo" in camel case, unlike the snake_case keys used by the other
                // actions here.
                result.putBoolean("isDemo", this.isDemo)
                return result
            }
    }

    private data class ActionPersonalMainFragmentToAlrevoContactsNavGraph(
        val hasToolbarArrow: Boolean = false,
        val toolbarBackgroundColor: Int = 0,
    ) : NavDirections {
        override val actionId: Int = R.id.action_personalMainFragment_to_alrevo_contacts_nav_graph

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The keys "has_toolbar_arrow" and "toolbar_background_color" must match the
                // destination's declared argument names.
                result.putBoolean("has_toolbar_arrow", this.hasToolbarArrow)
                result.putInt("toolbar_background_color", this.toolbarBackgroundColor)
                return result
            }
    }

    private data class ActionPersonalMainFragmentToProfileFragment(
        val profileInfo: ProfileInfo?,
        val openTin: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_personalMainFragment_to_profileFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The choice is made at runtime on the ProfileInfo class, not the instance:
                // Parcelable is checked first, so a class implementing both is stored as
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ProfileInfo::class.java)) {
                    // The nullable cast lets a null profileInfo pass through as null instead of
                    // failing.
                    result.putParcelable("profile_info", this.profileInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ProfileInfo::class.java)) {
                    result.putSerializable("profile_info", this.profileInfo as Serializable?)
                } else {
                    // This is thrown when arguments is read, not when the directions object is
                    // created.
                    throw UnsupportedOperationException(ProfileInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // openTin is added only after profile_info has been stored, so it is never reached
                // when the exception above is thrown.
                result.putBoolean("openTin", this.openTin)
                return result
            }
    }
}
