/*
 * Predicate that is true only for the canceled authorization state.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.personal_account.common.state_observer.AuthState

private object IsAuthCanceled : Function1<AuthState, Boolean> {
    override fun invoke(it: AuthState) = it == AuthState.CANCELED
}
