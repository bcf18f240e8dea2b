/*
 * Kinds of account, split into real and demo.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts

enum class AccountType {
    REAL, DEMO
}
