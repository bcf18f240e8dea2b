/*
 * Bundles a card list, its text fields and a CardListState in read-only properties.
 */
package ru.alrevo.payment.model.view_model

import ru.alrevo.payment.model.network.response.card.Card

data class CardsListViewModel(val list: List<Card>,
                              val fields : CardsListFields,
                              val state : CardListState)
