/*
 * Mutable row model for an account category, holding drawable and string resource ids.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models

data class OpenAccTypeListItem (
    var image:Int = -1,
    var title:Int = -1,
    var desc:Int = -1
)
