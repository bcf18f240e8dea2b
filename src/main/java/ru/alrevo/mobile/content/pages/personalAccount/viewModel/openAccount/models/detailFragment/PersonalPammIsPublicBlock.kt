/*
 * Detail block with a presence flag and display text, defaulting to absent.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment

data class PersonalPammIsPublicBlock(
    override var hasBlock : Boolean = false,
    var text : String = "") : OpenAccountDetailBlock
