/*
 * Provides the navigation action from account type selection to the open-account detail screen.
 * The chosen account name travels in the arguments under the key acc_name.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.alrevo.mobile.R

class SelectAccountTypeFragmentDirections private constructor() {
    private data class ActionSelectAccountTypeFragmentToOpenAccountDetailFragment(
        val accName: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_selectAccountTypeFragment_to_openAccountDetailFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("acc_name", this.accName)

                return result
            }
    }

    companion object {
        /**
         * This is the only public entry point, and with the private constructor and private action
         * class, callers only ever get a plain NavDirections.
         */
        fun actionSelectAccountTypeFragmentToOpenAccountDetailFragment(accName: String): NavDirections =
            ActionSelectAccountTypeFragmentToOpenAccountDetailFragment(accName)
    }
}
