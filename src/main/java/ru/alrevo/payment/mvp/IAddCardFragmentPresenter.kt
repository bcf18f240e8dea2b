package ru.alrevo.payment.mvp

import com.jakewharton.rxbinding2.InitialValueObservable
import ru.alrevo.common.mvpir.IPresenter

interface IAddCardFragmentPresenter : IPresenter<IAddCardFragment> {
	/**
	 * Takes the text changes of the four card fields, which it validates as they change.
	 */
	fun initFields(
		cardNumber: InitialValueObservable<CharSequence>,
		cardDate: InitialValueObservable<CharSequence>,
		cardUserName: InitialValueObservable<CharSequence>,
		cardCvvCode: InitialValueObservable<CharSequence>
	)
	fun btnContinueClicked()
	fun initRequest()
	fun scanCardClick()
}
