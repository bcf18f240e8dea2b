/*
 * Builds the two navigation actions that leave the open-account-detail screen. Each is a
 * NavDirections that pairs a resource action id with an argument Bundle. The outer class and both
 * action types are private, so callers go through the companion factories. The trading-account
 * action packs an account number and an optional Account. The account-type action packs a single
 * flag.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.model.Account

class OpenAccountDetailFragmentDirections private constructor() {
    private data class ActionOpenAccountDetailFragmentToTradingAccountFragment(
        val accNumber: String,
        val account: Account?
    ) : NavDirections {
        override val actionId: Int = R.id.action_openAccountDetailFragment_to_tradingAccountFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("acc_number", this.accNumber)
                // Picks the storage form at runtime. Account goes in as a Parcelable if it
                // implements that, otherwise as a Serializable. If it is neither, reading
                // arguments throws UnsupportedOperationException. A null account is still written
                // under the "account" key in both branches.
                if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
                    result.putParcelable("account", this.account as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
                    result.putSerializable("account", this.account as Serializable?)
                } else {
                    throw UnsupportedOperationException(Account::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionOpenAccountDetailFragmentToSelectAccountTypeFragment(
        val isDemo: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_openAccountDetailFragment_to_selectAccountTypeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The flag is written even when it keeps its default of false, so the receiving
                // side always finds the key.
                result.putBoolean("isDemo", this.isDemo)
                return result
            }
    }

    companion object {
        /**
         * Each call builds a new data-class instance, so two directions made from equal arguments
         * compare equal.
         */
        fun actionOpenAccountDetailFragmentToTradingAccountFragment(
            accNumber: String,
            account: Account?
        ): NavDirections =
                ActionOpenAccountDetailFragmentToTradingAccountFragment(accNumber, account)

        fun actionOpenAccountDetailFragmentToSelectAccountTypeFragment(isDemo: Boolean =
                false): NavDirections =
                ActionOpenAccountDetailFragmentToSelectAccountTypeFragment(isDemo)
    }
}
