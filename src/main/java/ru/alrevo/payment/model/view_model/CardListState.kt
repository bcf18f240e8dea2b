package ru.alrevo.payment.model.view_model

/**
 * Where the card list stands after the add-card screen: first opened, a card added, or none added.
 */
enum class CardListState {
    FIRST_START,
    NEW_CARD_ADDED,
    NEW_CARD_NOT_ADDED
}
