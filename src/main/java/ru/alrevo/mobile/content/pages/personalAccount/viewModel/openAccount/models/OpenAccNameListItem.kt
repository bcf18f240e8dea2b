/*
 * Row model for one account type that can be opened, with its recommendation star, selection flag
 * and trading platform.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models

data class OpenAccNameListItem(
    val id: String,
    val title: String,
    val desc: String,
    val isStarred:Boolean,
    val isChecked:Boolean = false,
    val platform: Platform,
    val isTradingInAppEnable: Boolean
) {
    enum class Platform { Mt4, Mt5, Other }
}
