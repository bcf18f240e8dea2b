/*
 * Broadcast receiver that turns a silent push's payload extra into an incoming action tagged
 * SILENT_PUSH and passes it to the handler. onReceive injects dependencies first, because the
 * handler is a lateinit field that the app component fills in.
 */
package ru.alrevo.mobile.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.alrevo.common.incomingAction.base.IIncomingActionHandler
import ru.alrevo.common.incomingAction.isIncomingAction
import ru.alrevo.common.incomingAction.toIncomingAction
import ru.alrevo.mobile.commons.incomingActions.Actions
import ru.alrevo.mobile.commons.incomingActions.InnerIncomingAction
import ru.alrevo.mobile.di.componentsHolder

class SilentPushReceiver : BroadcastReceiver() {

    @Inject
    internal lateinit var actionHandler: IIncomingActionHandler

    override fun onReceive(context: Context, intent: Intent) {
        componentsHolder.appComponent?.inject(this)

        // A missing extra, or a payload that fails isIncomingAction, is dropped without calling
        // the handler.
        intent.getStringExtra(".extra.payload")
            ?.takeIf { it.isIncomingAction() }
            ?.let { payload ->
                val action = InnerIncomingAction(Actions.SILENT_PUSH, payload.toIncomingAction())
                actionHandler.handle(action)
            }
    }
}
