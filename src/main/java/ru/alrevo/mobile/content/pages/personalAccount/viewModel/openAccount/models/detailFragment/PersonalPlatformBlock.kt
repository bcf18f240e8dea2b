/*
 * Platform detail block: presence flag and text, absent and empty by default.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment

data class PersonalPlatformBlock(
    override var hasBlock : Boolean = false,
    var text : String = ""): OpenAccountDetailBlock
