/*
 * View of the saved cards list, which is redrawn from one view model.
 */
package ru.alrevo.payment.mvp

import ru.alrevo.common.mvpir.IView
import ru.alrevo.payment.model.view_model.CardsListViewModel

interface ICardsListFragment : IView {
	fun applyViewModel(viewModel: CardsListViewModel)
	fun showProgress()
	fun hideProgress()
	fun showVisaAlert()
}
