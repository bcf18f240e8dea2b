/*
 * Groups a title, id, description and seven typed blocks. OpenAccountDetailFragmentState.setup
 * reads id, netting's accName, the currency list, and the pammIsPublic and agreement flags.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment

data class PersonalDetailFragmentViewModel(
    var title: String = "",
    var id: String = "",
    var description: String = "",
    var currencyList: PersonalCurrencyListBlock,
    var platform: PersonalPlatformBlock,
    var deposit: PersonalDepositBlock,
    var leverage: PersonalLeverageBlock,
    var netting: PersonalNettingBlock,
    var pammIsPublic: PersonalPammIsPublicBlock,
    var agreement: PersonalAgreementBlock,
)
