/*
 * Predicate that is true when authorization ended in either success or cancellation. Every other
 * state gives false.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.personal_account.common.state_observer.AuthState

private object IsAuthorizedOrCanceled : Function1<AuthState, Boolean> {
    override fun invoke(it: AuthState) = it == AuthState.AUTHORIZED || it == AuthState.CANCELED
}
