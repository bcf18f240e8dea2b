/*
 * Handles mParticle attribution results, keeping only AppsFlyer install conversions on first
 * launch. For those it stores the raw response, a false send flag and, when present, the af_sub1
 * partner id in app-private preferences; other results and all errors are dropped.
 */
package ru.alrevo.analytics.tracker.handlers

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.mparticle.AttributionError
import com.mparticle.AttributionListener
import com.mparticle.AttributionResult
import com.mparticle.MParticle
import ru.alrevo.common.log.Log
import ru.alrevo.common.preference.GsonEntityConverter
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository

/**
 * The component to track application attributions in MParticle
 * */
class MParticleAttributionListener(application: Application) : AttributionListener {

    /**
     * The preferences file is named after the package, and values are serialized through Gson.
     */
    private val sharedPref = PreferenceRepository(
        application.getSharedPreferences(
            application.applicationInfo.packageName,
            Context.MODE_PRIVATE
        ),
        GsonEntityConverter(Gson())
    )

    override fun onResult(result: AttributionResult) {
        // Other providers yield null here, and a null result or null parameters returns early on
        // the next line.
        val attributionResult = result.takeIf {
            it.serviceProviderId == MParticle.ServiceProviders.APPSFLYER
        }

        val attributionResponse = attributionResult?.parameters ?: return

        // A missing is_first_launch flag counts as false, so the response is not stored.
        if (
            attributionResponse.has("MPARTICLE_APPSFLYER_INSTALL_CONVERSION_RESULT") &&
            attributionResponse.optBoolean(
                IS_FIRST_LAUNCH,
                false
            )
        ) {
            Log.d("MParticleAttributionListener", "INSTALL_CONVERSION_RESULT : $attributionResponse");
            // The send flag is reset to false whenever a new conversion request is stored.
            sharedPref.save(Key.APPSFLYER_CONVERSION_SEND, false)
            sharedPref.save(Key.APPSFLYER_CONVERSION_REQUEST, attributionResponse)

            //get partner_id from the appsflyer response
            if(attributionResponse.has(APPSFLYER_AGENT_ID)) {
                val partnerId = attributionResponse.getString(APPSFLYER_AGENT_ID)
                sharedPref.save(Key.REG_PARTNER_ID, partnerId)
            }
        }
    }

    override fun onError(error: AttributionError) {
    }

    companion object {
        const val IS_FIRST_LAUNCH = "is_first_launch"
        const val APPSFLYER_AGENT_ID = "af_sub1"
    }
}
