/*
 * Supplies the base Conductor controller for screens. It inflates the layout from getLayoutId,
 * lets subclasses bind views, turns on the options menu and then calls initComponent. UI requests
 * such as toasts, the loading dialog and the keyboard are forwarded to the host activity's
 * ActivityInteractor. That interactor comes from the router's activity or from
 * setActivityInteractor.
 */
package ru.alrevo.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.bluelinelabs.conductor.Controller
import ru.alrevo.common.log.Log

abstract class ConductorController : Controller(), IConductorController, LayoutHolder {

    protected var isDemoMode = false
    protected lateinit var mainView: ViewGroup
    protected lateinit var actInteractor: ActivityInteractor

    override fun setActivityInteractor(interactor: ActivityInteractor) {
        actInteractor = interactor
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedViewState: Bundle?
    ): View {
        // The interactor is taken before initComponent runs, so subclasses can use it there when
        // the host implements ActivityInteractor.
        if (router.activity is ActivityInteractor) {
            actInteractor = router.activity as ActivityInteractor
        }
        mainView = inflater.inflate(getLayoutId(), container, false) as ViewGroup
        onViewBound(mainView)
        setHasOptionsMenu(true)
        initComponent()
        return mainView
    }

    protected open fun onViewBound(view: ViewGroup) = Log.d(this, "view inflated")

    open fun showToastMessage(message: String) = actInteractor.showToastMessage(message)

    open fun showToastMessage(messageId: Int) = actInteractor.showToastMessage(messageId)

    open fun showLoadingDialog(show: Boolean) = actInteractor.showLoadingProgress(show)

    open fun showKeyboard(show: Boolean) = actInteractor.showKeyboard(show)

    /**
     * Returns an empty string while the controller has no resources, for example when not
     * attached.
     */
    open fun getString(stringId: Int) = resources?.getString(stringId) ?: ""

    fun setTitle(title: Int) = actInteractor.setToolbarTitle(title)

    abstract fun initComponent()

    fun <V : View> bindView(@IdRes viewId: Int): V {
        // The double-bang throws NullPointerException when no view with this id exists under
        // mainView, so call it only after onCreateView.
        return mainView.findViewById<V>(viewId)!!
    }
}
