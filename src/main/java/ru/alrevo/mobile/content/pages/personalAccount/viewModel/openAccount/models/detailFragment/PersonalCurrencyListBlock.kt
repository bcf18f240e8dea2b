/*
 * Currency strings and a selected index; setup reads list[selectedItem] as the starting currency.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment

data class PersonalCurrencyListBlock(
    override var hasBlock: Boolean = false,
    var selectedItem: Int = -1,
    var list: List<String>
) : OpenAccountDetailBlock
