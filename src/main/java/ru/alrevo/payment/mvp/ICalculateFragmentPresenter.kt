package ru.alrevo.payment.mvp

import com.jakewharton.rxbinding2.InitialValueObservable
import ru.alrevo.common.mvpir.IPresenter

interface ICalculateFragmentPresenter : IPresenter<ICalculateFragment> {
	/**
	 * Takes the text changes of the source and destination sum fields.
	 */
	fun initFields(et_source: InitialValueObservable<CharSequence>, et_destination: InitialValueObservable<CharSequence>)
	fun btnContinueClick()
	fun googlePayClicked()
	fun srcCurrencyNameSelect(currencyName: String)
	fun dstItemSelected(label: String)
	fun srcCurrencySelected()
}
