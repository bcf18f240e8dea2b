/*
 * Declares the account-manager contract: opening sign-in screens, reporting and resetting sign-in
 * state, logging out, and giving stored client data. Back presses and auth-state observation come
 * through its parent interfaces.
 */
package ru.alrevo.personal_account.common.manager

import android.content.Context

import io.reactivex.Observable

import ru.alrevo.common.OnBackPressHandler
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.state_observer.AuthStateObserver
import ru.alrevo.personal_account.components.authorization.common.RoutePrediction
import ru.alrevo.personal_account.components.authorization.common.network.response.ClientData
import ru.alrevo.personal_account.components.authorization.common.network.response.Response

interface IAccountManager : OnBackPressHandler, AuthStateObserver {

    /**
     * Without an enter point, AUTO is passed.
     */
    fun show(context: Context, enterPoint: EnterPoint = EnterPoint.AUTO)
    fun clientHasBeenAuthorized(): Boolean
    fun clientIsAuthorized(): Boolean
    fun showFastAuthOrLoginIfUsedNotAuthorized()

    fun resetAuthorisation()

    fun logoutOld(): Observable<RoutePrediction<Response>>

    fun logout()

    fun provideClientData(): ClientData?

    fun showAuthFlow(startDestination: String, callback: (Boolean) -> Unit = {})
}
