/*
 * Deposit block that pairs the shared hasBlock flag with a text string.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment

data class PersonalDepositBlock(
    override var hasBlock: Boolean = false,
    var text: String = ""
) : OpenAccountDetailBlock
