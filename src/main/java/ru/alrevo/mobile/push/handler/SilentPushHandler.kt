/*
 * Turns a silent-push payload string into an incoming action and hands it to the injected handler.
 * Construction injects actionHandler from the app component; if appComponent is null then, the
 * property stays uninitialized and the first dispatch throws. handleSilentPush converts the
 * string, parses its "key:value" list into a map and dispatches it wrapped under
 * Actions.SILENT_PUSH.
 */
package ru.alrevo.mobile.push.handler

import javax.inject.Inject
import ru.alrevo.common.incomingAction.BrazeIncomingAction
import ru.alrevo.common.incomingAction.IncomingAction
import ru.alrevo.common.incomingAction.base.IIncomingActionHandler
import ru.alrevo.common.incomingAction.isIncomingAction
import ru.alrevo.common.incomingAction.toBrazeIncomingAction
import ru.alrevo.mobile.commons.incomingActions.Actions
import ru.alrevo.mobile.commons.incomingActions.InnerIncomingAction
import ru.alrevo.mobile.di.componentsHolder

class SilentPushHandler() {

    @Inject
    internal lateinit var actionHandler: IIncomingActionHandler

    init {
        componentsHolder.appComponent?.inject(this)
    }

    fun handleSilentPush(payload: String?) {
        if (payload != null && payload.isIncomingAction()) {
            val brazeIncomingAction: BrazeIncomingAction = payload.toBrazeIncomingAction()
            // A null or empty inner payload dispatches nothing.
            if (!brazeIncomingAction.payload.isNullOrEmpty()) {
                val actionLabel = brazeIncomingAction.action
                val authToken = brazeIncomingAction.authToken
                val params = HashMap<String, Any>()
                // Payload format: "key1:value1,key2:value2"; integer values are stored as Int
                for(item in brazeIncomingAction.payload!!.split(",")) {
                    val pairItems = item.split(":")
                    val key = pairItems[0]
                    // Each item needs a colon or this index throws; anything after a second colon
                    // is dropped.
                    val value = pairItems[1]
                    // Example: "qty:5,side:buy" yields qty→5 as Int and side→"buy" as String; a
                    // repeated key keeps its last value.
                    when(value.toIntOrNull()) {
                        null -> params[key] = value
                        else -> {
                            params[key] = value.toInt()
                        }
                    }
                }
                val innerAction = IncomingAction(actionLabel, authToken, HashMap(params))
                actionHandler.handle(InnerIncomingAction(Actions.SILENT_PUSH, innerAction))
            }
        }
    }
}
