/*
 * Pairs a name string with a Boolean flag, with data-class equality and copy.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment

data class OpenAccDetailScreenData(val name: String, val fromMainScreen: Boolean)
