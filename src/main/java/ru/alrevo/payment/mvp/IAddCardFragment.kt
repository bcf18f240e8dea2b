/*
 * View side of the add-card screen: the presenter reports the card type, the validity of each
 * field, progress, errors and scan results to it, and it shows them.
 */
package ru.alrevo.payment.mvp

import ru.alrevo.common.mvpir.IView
import ru.alrevo.payment.fragment.AddCardFragmentPresenter
import ru.alrevo.payment.model.view_model.ScanCardModel

interface IAddCardFragment : IView {
	fun showVisaAlert()
	fun setCardType(cardType: Int)
	fun cardNumberValidation(isValid: Boolean)
	fun dateValidation(isValid: Boolean)
	fun cvvCodeValidation(isValid: Boolean)
	fun userNameValidation(isValid: Boolean)
	/**
	 * A NewCardState error comes from the presenter's own checks, while showPaytureError gets the
	 * card processor's error text.
	 */
	fun showError(cardState: AddCardFragmentPresenter.NewCardState)
	fun showPaytureError(paytureStringError: String)
	fun showProgress()
	fun hideProgress()
	fun applyScanResult(scanModel: ScanCardModel)
}
