/*
 * Presenter of the saved cards list, driven by the user's actions on a card.
 */
package ru.alrevo.payment.mvp

import ru.alrevo.common.mvpir.IPresenter
import ru.alrevo.payment.model.network.response.card.Card
import ru.alrevo.payment.model.view_model.CardListState

interface ICardsListFragmentPresenter : IPresenter<ICardsListFragment> {
	fun addNewCardClick()
	fun btnDepositClicked(currentCard: Card)
	/**
	 * Called with the same card after the user accepts the alert that showVisaAlert raised.
	 */
	fun acceptVisaAlert(currentCard: Card)
	fun deleteCardClick(cardId: String)
	fun getListState(): CardListState
}
