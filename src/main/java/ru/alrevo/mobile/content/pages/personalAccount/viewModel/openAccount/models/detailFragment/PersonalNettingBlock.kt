/*
 * Netting detail block: presence flag, its text and an optional account name.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment

data class PersonalNettingBlock(
    override var hasBlock : Boolean = false,
    var text : String ="",
    var accName : String? = null) : OpenAccountDetailBlock
