/*
 * Declares what fragments, controllers and routers may ask of their host activity: toasts, string
 * lookup, a loading dialog, the keyboard, toolbar title and back button, and ending with an auth
 * result.
 */
package ru.alrevo.common

import android.content.Context
import ru.alrevo.personal_account.common.state_observer.AuthState
import java.lang.ref.WeakReference

interface ActivityInteractor {

    /**
     * A weak reference, so holders do not keep the activity alive after it is destroyed.
     */
    fun getActivityContext(): WeakReference<Context>

    fun showToastMessage(message: String)

    fun showToastMessage(messageId: Int)

    fun getStringRes(stringId: Int): String

    fun showLoadingProgress(show: Boolean)

    fun showKeyboard(show: Boolean)

    fun setToolbarVisibility(isVisible: Boolean)

    fun setToolbarTitle(title: String)

    fun setToolbarTitle(titleId: Int)

    fun showNavigationBackButton(show: Boolean)

    fun setActivityResult(code: Int, state: AuthState)
}
