/*
 * Declares the payment history view. It has separate progress toggles for history loading and for
 * recharge, a view model set up front, moreItemsLoaded for later pages, an empty-history message,
 * a verification dialog and opening the payment activity.
 */
package ru.alrevo.payment.mvp.dialogs

import kotlin.Pair

import ru.alrevo.common.mvpir.IView
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.payment.model.view_model.HistoryViewModel

interface IPayHistoryFragment : IView {
	fun setUpViewModel(viewModel: HistoryViewModel)
	fun showHistoryProgress()
	fun hideHistoryProgress()
	fun showRechargeProgress()
	fun hideRechargeProgress()
	fun showPaymentActivity(coordinate: Pair<Int, Int>, accNumber: String? = null, account: Account? = null)
	fun moreItemsLoaded(viewModel: HistoryViewModel)
	fun showEmptyHistoryMessage()
	fun showVerificationDialog()
	fun removeScrollListener()
}
