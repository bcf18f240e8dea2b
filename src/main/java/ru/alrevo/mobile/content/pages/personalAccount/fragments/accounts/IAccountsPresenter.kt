/*
 * Marker interface with no members, implemented by the accounts root presenter.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts

interface IAccountsPresenter
