/*
 * View side of the conversion calculator: it shows the currency labels, both sum fields, the fee
 * text and errors, and it locks whichever field the presenter marks.
 */
package ru.alrevo.payment.mvp

import ru.alrevo.common.mvpir.IView
import ru.alrevo.payment.fragment.CalculateFragmentPresenter.ActiveField
import ru.alrevo.payment.model.view_model.CalcFragmentViewModel

interface ICalculateFragment : IView {
	fun showProgress()
	fun hideProgress()
	fun setDstCurrencyLabel(dstCurrencyLabel: String)
	fun setSrcCurrencyLabel(srcCurrencyLabel: String)
	fun initData(viewModel: CalcFragmentViewModel)
	fun showDescription(commission: String, conversion: String)
	fun showValidationError(errorMsg: String)
	fun showErrorMessage(errorMsg: String)
	fun resetFieldsState()
	fun setSrcText(str: String)
	fun setDstText(str: String)
	/**
	 * lockField and unlockField take the presenter's ActiveField, so the view only needs to map
	 * that to the source or destination input.
	 */
	fun lockField(activeField: ActiveField)
	fun unlockField(activeField: ActiveField)
}
