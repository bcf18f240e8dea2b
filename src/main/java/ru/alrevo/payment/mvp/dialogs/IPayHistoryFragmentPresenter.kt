package ru.alrevo.payment.mvp.dialogs

import kotlin.Pair

import ru.alrevo.common.mvpir.IPresenter
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.payment.model.view_model.HistoryItem

interface IPayHistoryFragmentPresenter : IPresenter<IPayHistoryFragment> {
	/**
	 * The screen passes what its arguments hold; a missing screen name comes as "".
	 */
	fun setAccountFromArg(account: Account)
	fun setAccountNumberFromArg(accNumber: String)
	fun setScreenNameFromArg(screenName: String)
	fun historyItemClick(item: HistoryItem, coordinate: Pair<Int, Int>)
	fun actionClick(position: Int, coordinate: Pair<Int, Int>)
	fun onLoadMore(page: Int)
}
