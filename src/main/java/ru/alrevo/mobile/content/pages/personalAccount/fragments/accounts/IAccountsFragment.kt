/*
 * View contract that lets the accounts presenter request navigation.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts

import androidx.navigation.NavDirections

import ru.alrevo.mobile.arch.mvp.view.MvpView

interface IAccountsFragment : MvpView {
    fun navigateTo(directions: NavDirections)
}
