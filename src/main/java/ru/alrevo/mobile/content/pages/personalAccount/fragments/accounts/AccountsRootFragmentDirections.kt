/*
 * Builds navigation actions leaving the accounts root, each holding a destination action id and an
 * argument bundle. A caller gets them only through the companion factories, since the constructor
 * is private. Opening a trading account carries its number and optional account. Opening type
 * selection carries a demo flag.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.model.Account

class AccountsRootFragmentDirections private constructor() {
    /**
     * As data classes, two actions with equal arguments compare equal.
     */
    private data class ActionAccountsRootFragmentToTradingAccountFragment(val accNumber: String, val account: Account?) :
        NavDirections {
        override val actionId = R.id.action_accountsRootFragment_to_tradingAccountFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("acc_number", this.accNumber)
                if (Parcelable::class.java.isAssignableFrom(Account::class.java)) {
                    result.putParcelable("account", this.account as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Account::class.java)) {
                    result.putSerializable("account", this.account as Serializable?)
                } else {
                    throw UnsupportedOperationException(Account::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * With the default, the bundle holds isDemo=false.
     */
    private data class ActionAccountsRootFragmentToSelectAccountTypeFragment(val isDemo: Boolean = false) :
        NavDirections {
        override val actionId = R.id.action_accountsRootFragment_to_selectAccountTypeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isDemo", this.isDemo)
                return result
            }
    }

    companion object {
        fun actionAccountsRootFragmentToTradingAccountFragment(
            accNumber: String,
            account: Account?
        ): NavDirections = ActionAccountsRootFragmentToTradingAccountFragment(accNumber, account)

        /**
         * The root fragment calls this with the default, so selection always opens in non-demo
         * mode.
         */
        fun actionAccountsRootFragmentToSelectAccountTypeFragment(isDemo: Boolean = false): NavDirections =
            ActionAccountsRootFragmentToSelectAccountTypeFragment(isDemo)
    }
}
