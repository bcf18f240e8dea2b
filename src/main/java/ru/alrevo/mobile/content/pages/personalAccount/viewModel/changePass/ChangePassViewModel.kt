/*
 * Four integer values describing a ChangePass screen's texts and toolbar title.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.changePass

data class ChangePassViewModel(
    val title: Int,
    val firstDesc: Int,
    val secondDesc: Int,
    val toolbarTitleId: Int
)
