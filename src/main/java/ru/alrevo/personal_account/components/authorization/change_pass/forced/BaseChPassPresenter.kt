/*
 * Runs the password change shared by the forced change screens. A subclass fills pass, passConf
 * and code from user input, and changePass either passes the password on to the code entry screen
 * or sends it through ChPassInteractor. A successful reply marks the user authorized and opens
 * pin-code setup. A failed reply shows its text, then follows the route in the reply or, if there
 * is none, calls the handleResponseWithoutRouting hook.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.forced

import ru.alrevo.common.mvpir.IAuthView
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.personal_account.common.mvpir.BaseAccountPresenter
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter
import ru.alrevo.personal_account.common.state_observer.AuthState
import ru.alrevo.personal_account.components.authorization.common.network.response.AuthResponse

abstract class BaseChPassPresenter<V : IAuthView>(
    router: IPersonalAccountRouter,
    preferenceRepository: PreferenceRepository,
    val interactor: ChPassInteractor
) : BaseAccountPresenter<V>(router, preferenceRepository), BaseChPasswordPresenter<V> {
    protected open var pass = ""
    protected open var passConf = ""
    protected open var codeRequired = false
    /**
     * Null by default and handed to ChPassInteractor.changePassword unchanged.
     */
    protected open var code: String? = null

    override fun changePass() {
        // On this branch no request is sent and the loading view is never shown.
        if (codeRequired) {
            // The password is passed on to the code entry screen
            params.put(Key.PASSWORD, pass)
            routeTo(EnterPoint.AUTH_CHANGE_PASSWORD_CODE)
            return
        }
        view?.showLoadingView(true)
        disposable = RxUtils.rxWrap(interactor.changePassword(pass, passConf, code)).subscribe({
            view?.showLoadingView(false)
            val response = it.response

            if (response.success) {
                // The old pin-code keys are removed before AUTH_STATE becomes AUTHORIZED and the
                // pin-code screen opens.
                removeFromPreferenceAndParams(Key.HAS_PINCODE, Key.PIN_CODE_FINGER)
                params.put(Key.AUTH_STATE, AuthState.AUTHORIZED)
                routeTo(EnterPoint.AUTH_PIN_CODE)
            } else {
                view?.onError(response.text)
                view?.showMessage(response.text)
                // A route from the reply wins, so the hook runs only for a failed reply that names
                // no route.
                if (it.routeTo != null) {
                    routeTo(it.routeTo)
                } else {
                    handleResponseWithoutRouting(response)
                }
            }

        }, { handleException(it) })
    }

    /**
     * Empty here, so a failed reply without a route only shows its text unless a subclass
     * overrides this.
     */
    protected open fun handleResponseWithoutRouting(response: AuthResponse) {

    }
}
