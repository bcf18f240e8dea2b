/*
 * Holds a change type string and an account number, both non-null.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.changePass

data class ChangePassFragmentData(
    val type: String,
    val accNumber: String
)
