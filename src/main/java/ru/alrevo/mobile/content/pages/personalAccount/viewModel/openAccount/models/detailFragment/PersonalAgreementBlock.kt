/*
 * Agreement text block; a set hasBlock makes the state's agreement start true.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment

data class PersonalAgreementBlock(
    override var hasBlock: Boolean = false,
    var text: String = ""
) : OpenAccountDetailBlock
