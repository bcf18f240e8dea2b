/*
 * Declares the pay activity presenter contract. It takes user and fragment events such as back
 * presses, card added or deleted, payment type clicks and order success. It also gives the
 * activity payment data, fragment tags and the preparation stream.
 */
package ru.alrevo.payment.mvp.activity

import io.reactivex.Observable

import kotlin.Pair
import kotlin.Unit

import ru.alrevo.common.mvpir.IPresenter
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.payment.activity.main.PayActivityFragmentManager
import ru.alrevo.payment.activity.webview.WebViewActivity
import ru.alrevo.payment.model.network.response.PaymentData
import ru.alrevo.payment.model.network.response.eCommOrder.Data
import ru.alrevo.payment.model.view_model.HistoryItem
import ru.alrevo.payment.model.view_model.RecyclerViewModel

interface IPayActivityPresenter : IPresenter<IPayActivity> {
	fun addNewCardBackPressedConfirmed()
	fun addNewCardClicked()
	fun cardDeleted()
	/**
	 * Maps a fragment name string to a PayActivityFragmentManager.FragmentIds value; onBackPressed
	 * also takes the fragment name.
	 */
	fun getFragmentTag(fragmentName: String): PayActivityFragmentManager.FragmentIds
	fun onBackPressed(fragmentName: String)
	fun paymentPreparationObservable(): Observable<Unit>
	fun calculationSuccess()
	fun orderSuccess(data: Data)
	fun addingNewCardSuccess()
	fun typeClicked(model: RecyclerViewModel)
	fun getFragmentData(): PaymentData
	fun showWebView(type: WebViewActivity.WebViewType, coordinate: Pair<Int, Int>)
	/**
	 * account defaults to null, so callers can pass only the transaction type.
	 */
	fun showMultiform(transactionType: Transaction, account: Account? = null)
	fun showCompletedOrder(item: HistoryItem, coordinate: Pair<Int, Int>)
	fun scanCard()
}
