/*
 * Runs SDK-level incoming actions. checkIsValid resolves the action name into the sdkAction field,
 * and processing then dispatches on that field to show the auth screen, store proxy settings or
 * drop them. Because the choice lives in shared state, checkIsValid must run for the same action
 * before processing. Both proxy paths write the PROXY preference and then ask SdkOkClient to
 * recheck the proxy.
 */
package ru.alrevo.common.incomingAction

import android.content.Context
import ru.alrevo.AlrevoSdk
import ru.alrevo.common.incomingAction.base.BaseActionHandler
import ru.alrevo.common.incomingAction.base.IIncomingAction
import ru.alrevo.common.log.Log
import ru.alrevo.common.network.SdkOkClient
import ru.alrevo.common.network.proxy.ProxyHolder
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.personal_account.common.manager.IAccountManager

class SdkActionHandler(
    private val sdk: AlrevoSdk,
    private val context: Context,
    private val sharedRepo: PreferenceRepository
) : BaseActionHandler() {
    /**
     * Set by checkIsValid and read by processing; it stays TEST_EMPTY for unknown names.
     */
    private var sdkAction: SdkIncomingActions = SdkIncomingActions.TEST_EMPTY

    override fun checkIsValid(action: IIncomingAction): Boolean {
        try {
            // Anything that is not an IncomingAction throws ClassCastException here and is
            // reported as invalid.
            val localAction = action as IncomingAction
            Log.d("sdkAction", "action = ${localAction.action}")

            // Reset first so a previous call's choice does not carry over to an unmatched name;
            // unknown names still return true.
            sdkAction = SdkIncomingActions.TEST_EMPTY
            SdkIncomingActions.values().forEach {
                if (it.responseName == localAction.action)
                    sdkAction = it
            }

        } catch (e: Throwable) {
            return false
        }
        return true
    }

    override fun processing(action: IIncomingAction) {

        val localAction = action as IncomingAction
        when (sdkAction) {
            SdkIncomingActions.SHOW_AUTH -> {
                (sdk.accountManager as IAccountManager).show(context)
            }
            SdkIncomingActions.PROXY -> {
                saveProxyHolder(localAction)
            }
            SdkIncomingActions.DROP_PROXY -> {
                dropProxy()
            }
            SdkIncomingActions.TEST_EMPTY -> {
                Log.d(this, "action test empty")

            }
        }
    }

    private fun dropProxy() {
        sharedRepo.remove(Key.PROXY)
        SdkOkClient.checkProxy(context)
    }

    private fun saveProxyHolder(action: IncomingAction) {

        val proxyHolder = ProxyHolder()
        // With a null payload, an empty ProxyHolder is still saved and checked.
        action.payload?.let { payload ->
            proxyHolder.apply {
                isEnabled = false

                val host = payload["ProxyHost"]
                val port = payload["ProxyPort"]

                // если эти два поля не пришли, уходим
                if (host !is String) return
                this.host = host

                // These returns exit saveProxyHolder itself, so nothing is saved or rechecked.
                // Gson reads JSON numbers in a map as Double, so 8080 arrives as 8080.0 and toInt
                // gives 8080.
                if (port !is Number) return
                this.port = port.toInt()


                // Auth is set only when both keys exist; a non-string value becomes an empty
                // string.
                if (
                    payload.containsKey("ProxyPass") &&
                    payload.containsKey("ProxyUsername")
                ) {
                    val username = payload["ProxyUsername"]
                    val password = payload["ProxyPass"]
                    hasAuth = true
                    this.username = if (username is String) {
                        username
                    } else {
                        ""
                    }
                    this.password = if (password is String) {
                        password
                    } else {
                        ""
                    }
                }
            }
        }
        sharedRepo.save(Key.PROXY, proxyHolder)
        SdkOkClient.checkProxy(context)
    }

    override fun defaultBehavior() {

    }
}
