/*
 * RxJava BiFunction that pairs an AuthState with an Optional of any type, auth state first, so a
 * combining operator can emit both downstream as one Pair.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import com.gojuno.koptional.Optional
import io.reactivex.functions.BiFunction
import ru.alrevo.personal_account.common.state_observer.AuthState

internal object NonTradingScopeAuthCombiner :
    BiFunction<AuthState, Optional<*>, Pair<AuthState, Optional<*>>> {

    override fun apply(
        authState: AuthState,
        nonTradingScopeDeclarationOptional: Optional<*>
    ): Pair<AuthState, Optional<*>> {
        return authState to nonTradingScopeDeclarationOptional
    }
}
