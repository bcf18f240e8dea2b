/*
 * Keeps the Firebase messaging token in step across the SDK. When the service is created it
 * fetches the current token, and when the token rotates Firebase passes in the new one. Both paths
 * store the token in the app config and preferences and send it to AppsFlyer. They register it
 * with mobstat only once an installation id exists. The sdk field must be injected before either
 * path reads it.
 */
package ru.alrevo.analytics.mobstat.services

import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.ComponentHolder
import ru.alrevo.common.preference.Key

class InstanceIDService : FirebaseMessagingService() {

    @Inject
    protected lateinit var sdk: AlrevoSdk

    override fun onCreate() {
        // The callback runs once the token task completes and reads sdk, which is injected at the
        // end of this method.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.d(TAG, "getInstanceId failed", task.exception)
                return@OnCompleteListener
            }
            val token = task.result?.toString()
            token?.let {
                sdk.appConfig.firebaseToken = token
                sdk.prefRepository.save(Key.FIREBASE_TOKEN, token)
                val conversionListener = AppsFlyerLib
                    .getInstance()
                conversionListener.updateServerUninstallToken(applicationContext, token);
                // Without an installation id, the token is only stored and sent to AppsFlyer, not
                // registered with mobstat.
                if (sdk.appConfig.appInstallationId != null) {
                    sdk
                        .mobstat
                        .registerFirebaseToken(token)
                }
            }

            // Logs only whether a token arrived, never its value.
            Log.d(TAG, "instanceId token received :: ${token != null}")
        })
        super.onCreate()
        ComponentHolder.sdkComponent.inject(this)
    }

    override fun onNewToken(token: String) {
        sdk.appConfig.firebaseToken = token
        sdk.prefRepository.save(Key.FIREBASE_TOKEN, token)
        val conversionListener = AppsFlyerLib
            .getInstance()
        conversionListener.updateServerUninstallToken(applicationContext, token);
        if (sdk.appConfig.appInstallationId != null) {
            sdk
                .mobstat
                .registerFirebaseToken(token)
        }
        Log.d(TAG, "token updated")
    }

    companion object {

        private const val TAG = "InstanceIDService"
    }
}
