/*
 * Receives AppsFlyer attribution callbacks and keeps successful conversion data in preferences,
 * where MobstatPresenter later picks it up and uploads it. Injection runs in init through the SDK
 * component, so prefRepo is set before any callback arrives. Failure callbacks are ignored.
 */
package ru.alrevo.analytics.mobstat

import com.appsflyer.AppsFlyerConversionListener

import javax.inject.Inject

import ru.alrevo.ComponentHolder
import ru.alrevo.common.log.Log
import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository

class ConversionListenerImpl : AppsFlyerConversionListener {

    @Inject
    lateinit var prefRepo: PreferenceRepository

    init {
        ComponentHolder.getSdkComponent().inject(this)
    }

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        Log.d("ConversionListenerImpl", "onConversionDataSuccess : $conversionData")
        // False marks fresh data as pending; checkConversionData uploads only while this key
        // exists and reads false.
        prefRepo.save(Key.APPSFLYER_CONVERSION_SEND, false)
        conversionData?.let { prefRepo.save(Key.APPSFLYER_CONVERSION_REQUEST, it) }
    }

    override fun onAppOpenAttribution(conversionData: MutableMap<String, String>?) {
        Log.d("ConversionListenerImpl", "onAppOpenAttribution : $conversionData")
    }

    override fun onConversionDataFail(error: String?) {
        //Nothing todo
    }

    override fun onAttributionFailure(error: String?) {
        //Nothing todo
    }
}
