/*
 * Handles incoming actions that arrive wrapped as InnerIncomingAction. Validation accepts only
 * that wrapper, and processing dispatches on its Actions type. Both paths first forward the SDK
 * payload to the SDK's global handler and then react locally. For proxy and drop-proxy responses
 * on an ordinary push, a foreground app schedules the splash screen and asks MainActivity to exit,
 * while a background app only rebuilds its DI component.
 */
package ru.alrevo.mobile.commons.incomingActions

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import ru.alrevo.AlrevoSdk
import ru.alrevo.common.incomingAction.IncomingAction
import ru.alrevo.common.incomingAction.SdkIncomingActions
import ru.alrevo.common.incomingAction.base.BaseActionHandler
import ru.alrevo.common.incomingAction.base.IIncomingAction
import ru.alrevo.mobile.app.BaseApplication
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.mobile.content.a_splash.SplashActivity
import ru.alrevo.mobile.di.ComponentsHolder

class AlpMobileActionHandler(private val sdk: AlrevoSdk, private val context: Context) :
    BaseActionHandler() {

    /**
     * Validity means the action can be cast to InnerIncomingAction; a failed cast is caught and
     * yields false instead of propagating.
     */
    override fun checkIsValid(action: IIncomingAction): Boolean {
        return try {
            action as InnerIncomingAction
            true
        } catch (t: Throwable) {
            false
        }
    }

    /**
     * The unchecked cast relies on checkIsValid having accepted the action first. The when is
     * exhaustive over both Actions values.
     */
    override fun processing(action: IIncomingAction) {
        action as InnerIncomingAction
        when (action.type) {
            Actions.SILENT_PUSH -> handleSilent(action.data)
            Actions.PUSH -> handleSimple(action.data)
        }
    }

    /**
     * The SDK handles the payload before the restart decision, so its handling runs even when the
     * app is restarted afterwards.
     */
    private fun handleSimple(data: IncomingAction) {
        sdk.globalActionHandler.handle(data)
        when (data.action) {
            SdkIncomingActions.PROXY.responseName,
            SdkIncomingActions.DROP_PROXY.responseName -> {
                // isForeground is false whenever the context is not a BaseApplication, so such
                // contexts always take the component-restart branch, which casts the context to
                // Application.
                if (isForeground())
                    restartApp()
                else
                    ComponentsHolder.restartAppComponent(context as Application)
            }
        }
    }

    private fun handleSilent(data: IncomingAction) {
        sdk.globalActionHandler.handle(data)
        when (data.action) {
            SdkIncomingActions.PROXY.responseName -> {

            }
            SdkIncomingActions.DROP_PROXY.responseName -> {

            }
        }
    }

    /**
     * From API 23 (M) the pending intent is also marked immutable; below that only the
     * cancel-current flag is used, which replaces any earlier pending intent with the same request
     * code.
     */
    private fun restartApp() {
        val flags =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                PendingIntent.FLAG_CANCEL_CURRENT
            } else {
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            }
        val mStartActivity = Intent(context, SplashActivity::class.java)
        val mPendingIntent = PendingIntent.getActivity(context, 747, mStartActivity, flags)
        val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Kotlin's indexed-set syntax calls AlarmManager.set, so SplashActivity starts about 1000
        // ms after now on the wall clock.
        mgr[AlarmManager.RTC, System.currentTimeMillis() + 1000] = mPendingIntent
        // The exit request is sent only after the alarm is registered, so the delayed splash
        // launch is already scheduled when the app closes.
        exitByIntent()
    }

    /**
     * CLEAR_TOP with NEW_TASK brings MainActivity to the top of its task from a non-activity
     * context, carrying the EXIT extra set to true.
     */
    private fun exitByIntent() {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(EXIT, true)
        ContextCompat.startActivity(context, intent, null)
    }

    private fun isForeground(): Boolean {
        return if (context is BaseApplication) {
            context.appIsForeground()
        } else false
    }

    override fun defaultBehavior() {
        //do nothing
    }


    companion object {
        const val EXIT = "EXIT"
    }
}
