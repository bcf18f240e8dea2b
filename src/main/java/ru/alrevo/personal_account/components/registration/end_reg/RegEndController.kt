/*
 * Final registration step. It shows a blank layout and, once its view is created, releases the
 * auth component and sets the activity result to OK with the authorized state. It has no presenter
 * and injects nothing.
 */
package ru.alrevo.personal_account.components.registration.end_reg

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.personal_account.common.mvpir.BaseAccountConductorView
import ru.alrevo.personal_account.common.state_observer.AuthState

class RegEndController : BaseAccountConductorView() {

    override fun getLayoutId(): Int {
        return R.layout.fg_blank
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        // The side effects run inside also, after the base class inflates the view, so the created
        // view is still returned unchanged.
        return super.onCreateView(inflater, container, savedViewState).also {
            ComponentHolder.releaseAuthComponent()
            actInteractor.setActivityResult(Activity.RESULT_OK, AuthState.AUTHORIZED)
        }
    }

    override fun initComponent() {}

    override fun initPresenter(): LifeCyclePresenter<*>? {
        return null
    }
}
