/*
 * Declares the view side of the pay activity: toolbar and progress toggles, an alert, closing,
 * fragment navigation, the payment type list, opening the web view and card scanning.
 */
package ru.alrevo.payment.mvp.activity

import androidx.fragment.app.Fragment

import java.util.ArrayList

import ru.alrevo.common.mvpir.IView
import ru.alrevo.payment.model.view_model.RecyclerViewModel

interface IPayActivity : IView {
	fun hideToolbar()
	fun showToolbar()
	fun showProgress()
	fun hideProgress()
	fun handleBackPressed()
	fun showAlert()
	fun closeView()
	fun showCardsListFragment(animate: Boolean)
	/**
	 * Both flags go to the doc upload screen along with the animation flag.
	 */
	fun showDocUploadFragment(animate: Boolean, isHistory: Boolean, isGooglePay: Boolean)
	fun showAddCardFragment(enableSharedViews: Boolean)
	fun showCalculationFragment(calcFragment: Fragment)
	fun initPaymentTypesRecyclerView(viewModel: ArrayList<RecyclerViewModel>)
	fun updatePaymentTypeList(types: ArrayList<RecyclerViewModel>)
	fun startWebViewActivity()
	fun scanCard(locale: String)
}
