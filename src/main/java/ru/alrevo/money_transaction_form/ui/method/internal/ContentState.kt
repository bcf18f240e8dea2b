/*
 * States for the internal method screen; only Empty carries data, the AccountType it was built
 * for.
 */
package ru.alrevo.money_transaction_form.ui.method.internal

import ru.alrevo.money_transaction_form.ui.account.AccountType

sealed class ContentState {
    object Loading : ContentState()
    object Content : ContentState()
    data class Empty(val accountType: AccountType) : ContentState()
    object Error : ContentState()
}
