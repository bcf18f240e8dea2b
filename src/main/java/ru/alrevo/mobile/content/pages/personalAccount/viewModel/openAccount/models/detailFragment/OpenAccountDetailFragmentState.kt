/*
 * Holds the values for one detail screen. setup copies starting values out of a
 * PersonalDetailFragmentViewModel, and the change handlers then overwrite single fields. Call
 * setup first: until then currency and accountId are empty strings and the rest are null.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment

class OpenAccountDetailFragmentState {
    var viewModel: PersonalDetailFragmentViewModel? = null

    private var contestAlias: String? = null
    private var contestNickname: String? = null
    private var nettingAccountName: String? = null
    private var isNotPublic: Boolean? = null
    private var itIsContest: Boolean? = null
    private var agreement: Boolean? = null
    var currency: String = ""
    var accountId: String = ""
    var balance: Double? = null


    fun setup(viewModel: PersonalDetailFragmentViewModel) {
        val vm = viewModel
        this.viewModel = vm
        this.nettingAccountName = vm.netting.accName
        // selectedItem indexes the list directly, so it must lie within the list's bounds; the
        // block's default of -1 would throw.
        this.currency = vm.currencyList.list[vm.currencyList.selectedItem] ?: ""
        this.accountId = vm.id.lowercase()
        this.isNotPublic = if (vm.pammIsPublic.hasBlock) false else null
        this.itIsContest = null
        this.balance = 10000.0
        this.agreement = if (vm.agreement.hasBlock) true else null
    }

    fun pammIsPublicChanged(checked: Boolean) {
        isNotPublic = checked
    }

    fun currencyChanged(currency: String) {
        this.currency = currency
    }
}
