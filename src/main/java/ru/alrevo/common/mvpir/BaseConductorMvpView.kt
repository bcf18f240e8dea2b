/*
 * Base controller that pairs a screen with a presenter. On view creation it sets the back button,
 * gets the presenter from the subclass and keeps it. It then passes activity lifecycle events to
 * the presenter and detaches it when the view is destroyed. Loading, message, error and empty-data
 * callbacks are handled with the loading dialog, toasts and logging.
 */
package ru.alrevo.common.mvpir

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.alrevo.common.ConductorController
import ru.alrevo.common.log.Log
import ru.alrevo.personal_account.common.BackNavigable

abstract class BaseConductorMvpView : ConductorController(), IAuthView {

    /**
     * Holds whatever initPresenter returned; when it is null every lifecycle forward below does
     * nothing.
     */
    protected var presenterDelegate: LifeCyclePresenter<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val createdView = super.onCreateView(inflater, container, savedViewState)
        // The back button is shown only for subclasses that implement BackNavigable.
        actInteractor.showNavigationBackButton(this is BackNavigable)
        presenterDelegate = initPresenter()
        return createdView
    }

    override fun showLoadingView(show: Boolean) {
        Log.d(this, "iView showLoadingView $show")
        showKeyboard(false)
        showLoadingDialog(show)
    }

    override fun showMessage(message: String, messageId: Int, type: ViewMessageType) {
        // An empty message with messageId -1 means there is nothing to show; otherwise non-empty
        // text wins over the resource id.
        if (message.isEmpty() && messageId == -1) return
        when (message.isNotEmpty()) {
            true -> showToastMessage(message)
            else -> showToastMessage(messageId)
        }
    }

    override fun showKeyboard(show: Boolean) {
        Log.d(this, "show keyboard", show)
        super<ConductorController>.showKeyboard(show)
    }

    override fun onError(message: String, messageId: Int, type: ViewMessageType) {
        // The loading dialog is closed even when the error carries no text and the method returns
        // early; the error is logged, never shown.
        showLoadingDialog(false)
        if (message.isEmpty() && messageId == -1) return
        Log.d(this, "iView onError received", if (message.isNotEmpty()) message else getString(messageId))
    }

    override fun onEmptyData() {
        Log.d(this, "iView onEmptyData received")
        showLoadingDialog(false)
    }

    override fun destroyView() {
        Log.d(this, "release iView")
        showLoadingDialog(false)
    }

    override fun onActivityPaused(activity: Activity) {
        // The presenter hears about pause and stop before the superclass handles them, and about
        // start and resume after it.
        presenterDelegate?.onPause()
        super.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        presenterDelegate?.onResume()
    }

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        presenterDelegate?.onStart()
    }

    override fun onActivityStopped(activity: Activity) {
        presenterDelegate?.onStop()
        super.onActivityStopped(activity)
    }

    override fun onDestroyView(view: View) {
        // Only the presenter's view reference is dropped here; the presenter object stays in
        // presenterDelegate.
        presenterDelegate?.detachView()
        super.onDestroyView(view)
    }

    abstract fun initPresenter(): LifeCyclePresenter<*>?


}
