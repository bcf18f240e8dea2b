/*
 * Finishes the authorization flow without a presenter, doing all its work once its view is
 * created. It reads the auth result from params and treats it as UNAUTHORIZED when the key is
 * missing. An authorized result is flagged in params, then only the keys in keysForSave are
 * written to preferences and params is emptied. Finally the result is published on the account
 * manager's auth subject, the auth component is released, and the result goes back to the activity
 * with RESULT_OK. The injected fields are used inside onCreateView, so initComponent's injection
 * must have run before it.
 */
package ru.alrevo.personal_account.components.authorization.end_auth

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.mvpir.BaseAccountConductorView
import ru.alrevo.personal_account.common.state_observer.AuthState

class EndController : BaseAccountConductorView() {


    @Inject
    protected lateinit var personalAccountManager: AccountManager

    @Inject
    protected lateinit var prefRepo: PreferenceRepository

    /**
     * Only these four keys survive into preferences, and every other params entry is dropped. The
     * getter builds a fresh array on each access.
     */
    private val keysForSave: Array<String>
        get() = arrayOf(
            Key.HAS_PINCODE,
            Key.PIN_CODE_FINGER,
            Key.ACCOUNT,
            Key.CLIENT_HAS_BEEN_AUTH
        )

    override fun getLayoutId(): Int = R.layout.fg_blank

    protected override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedViewState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedViewState)
        // Stays UNAUTHORIZED when AUTH_STATE is absent. If the stored value is not an AuthState,
        // the cast throws.
        var resultState = AuthState.UNAUTHORIZED
        if (params.containsKey(Key.AUTH_STATE)) {
            resultState = params[Key.AUTH_STATE] as AuthState
        }
        if (resultState === AuthState.AUTHORIZED) {
            // отмечаем, что клиент был авторизован
            params[Key.CLIENT_HAS_BEEN_AUTH] = true
        }
        // Сохраняем в настройки только ключи из keysForSave и чистим params
        val copyParams = params
        // copyParams is the same map as params, but filter returns a new map. For example, params
        // {AUTH_STATE, ACCOUNT, CLIENT_HAS_BEEN_AUTH} saves ACCOUNT and CLIENT_HAS_BEEN_AUTH, and
        // AUTH_STATE is not saved.
        val filtered = copyParams.filter { keysForSave.contains(it.key) }
        filtered.forEach { prefRepo.save(it.key, it.value) }

        // Cleared only after the filtered entries have been saved.
        params.clear()

        personalAccountManager.authSubject.onNext(resultState)
        ComponentHolder.releaseAuthComponent()
        actInteractor.setActivityResult(Activity.RESULT_OK, resultState)
        return view
    }

    override fun initComponent() {
        ComponentHolder.getAccountComponent().inject(this)
    }

    /**
     * No presenter is used because onCreateView does everything.
     */
    override fun initPresenter(): LifeCyclePresenter<*>? = null
}
