/*
 * Leverage detail block: whether it is present, and its text.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment

data class PersonalLeverageBlock(
    override var hasBlock : Boolean = false,
    var text : String = "") : OpenAccountDetailBlock
