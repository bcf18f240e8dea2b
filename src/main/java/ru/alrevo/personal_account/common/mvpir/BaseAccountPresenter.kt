/*
 * Shared presenter base for the account authorization screens. It hides the keyboard on attach,
 * copies stored preferences into params, and hands params to the router when routing. Helpers drop
 * keys from preferences, optionally from params too. Demo routing takes the next enter point from
 * a queue kept in params and falls back to END once that queue is empty.
 */
package ru.alrevo.personal_account.common.mvpir

import java.util.Queue

import ru.alrevo.common.mvpir.BasePresenter
import ru.alrevo.common.mvpir.IAuthView
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.common.utils.rxError
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter
import ru.alrevo.personal_account.components.authorization.captcha.OnSubmitListener
import ru.alrevo.personal_account.components.authorization.common.IUserInput

abstract class BaseAccountPresenter<V : IAuthView>(val router: IPersonalAccountRouter,
                                                   val prefRepository: PreferenceRepository): BasePresenter<V>(),
        IUserInput, DemoRouting {

    protected open var userInputIsCorrect = false

    override fun attachView(view: V, params: Map<String, Any>) {
        super.attachView(view, params)
        view.showKeyboard(false)
    }

    /**
     * A value is copied only when the repository returns non-null, so a missing preference leaves
     * any existing params entry untouched.
     */
    protected fun <T> readParams(key: String, aClass: Class<T>) {
        var param = prefRepository.restore(key, aClass)
        param?.apply {
            params[key] = param
        }
    }

    protected fun routeTo(enterPoint: EnterPoint,
                          callback: OnSubmitListener? = null,
                          clearParams: Boolean = true) {
        preRoutingActions(enterPoint)
        view?.showKeyboard(false)
        router.routeTo(enterPoint, params, callback)
        // By default params are emptied after the router has been given them, so the next route
        // starts from an empty map; pass clearParams as false to keep them.
        if (clearParams) params.clear()
    }

    protected open fun resetAuthorization() {
        removeFromPreferenceAndParams(
                Key.AUTH_STATE,
                Key.TOKEN,
                Key.HAS_PINCODE,
                Key.PIN_CODE_FINGER
        )
    }

    protected fun removeFromPreferenceAndParams(vararg keys: String) {
        if (keys.isEmpty()) return
        keys.forEach {
            prefRepository.remove(it)
            params.remove(it)
        }
    }

    protected fun removeFromPrefRepository(vararg keys: String) {
        if (keys.isEmpty()) return
        keys.forEach {
            prefRepository.remove(it)
        }
    }

    protected open fun handleException(exception: Throwable) {
        rxError(exception, view)
    }

    protected open fun preRoutingActions(enterPoint: EnterPoint) {}

    override fun demoRoute() {
        // DEMO_STACK must hold a Queue of EnterPoint; each call removes its head, so repeated
        // calls walk the queue and every call after it is drained routes to END.
        val stack = params[Key.DEMO_STACK] as Queue<EnterPoint>
        val nextPoint = stack.poll()
        if (nextPoint == null) {
            router.routeTo(EnterPoint.END, params)
        } else {
            router.routeTo(nextPoint, params)
        }
    }

    override fun isUserInputCorrect(): Boolean = userInputIsCorrect
}
