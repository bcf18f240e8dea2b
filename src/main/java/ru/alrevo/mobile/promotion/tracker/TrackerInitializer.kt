/*
 * Adds a Firebase handler and then an mParticle handler to the shared ATrack object, each under
 * its handler's ID, and returns that same object. The Firebase handler gets no parameters and has
 * its logging switched off. The mParticle handler gets decrypted credentials chosen by build type,
 * the client data as given (possibly null), a fixed data plan name and version 1.
 */
package ru.alrevo.mobile.promotion.tracker

import android.app.Application
import ru.alrevo.BuildConfig
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.IAnalysisSystem
import ru.alrevo.analytics.tracker.handlers.FirebaseTrackHandler
import ru.alrevo.analytics.tracker.handlers.MParticleTrackHandler
import ru.alrevo.analytics.tracker.handlers.TrackerKey
import ru.alrevo.common.utils.decrypt
import ru.alrevo.common.utils.isForChina
import ru.alrevo.personal_account.components.authorization.common.network.response.ClientData

/**
 * Registers the Firebase and mParticle analytics handlers in [ATrack].
 */
class TrackerInitializer {
    companion object {
        /**
         * The returned value is the ATrack object itself, not a copy, so callers keep tracking
         * through the same registry.
         */
        fun init(application: Application, clientData: ClientData?): ATrack {
            ATrack.addTrackHandler(FirebaseTrackHandler.ID, initFirebase(application))
            ATrack.addTrackHandler(MParticleTrackHandler.ID, initMParticle(application, clientData))
            return ATrack
        }

        private fun initMParticle(
            application: Application,
            clientData: ClientData?
        ): IAnalysisSystem {
            // Data plan version sent with either credential set.
            val version: Int = 1
            // The branches differ only in the encrypted key and secret pair given to decrypt.
            // dataPlan and dataPlanVersion are the same in both.
            return if (isForChina(flavorName = BuildConfig.BUILD_TYPE)) {
                // Chosen when isForChina returns true for BuildConfig.BUILD_TYPE.
                MParticleTrackHandler(
                    application = application,
                    params = mapOf(
                        TrackerKey.MPARTICLE_API_KEY to decrypt("pDXnBhzzJypHaiNNLhWO/+vuafRlmHINc7/lApk+dBNXfQmfl57jIJ=="),
                        TrackerKey.MPARTICLE_API_SECRET to decrypt("Ph1OvVYr1WabtvCHMHPo+RFYyYLw/1wka+L+43cg5Mc48wxUnB0yroWkap4H5TaVBj1l663V/83BwB8/N2qnCbwY343zjxbX"),
                    ),
                    clientData,
                    dataPlan = "alrevo_app_plan",
                    dataPlanVersion = version
                )
            } else {
                // Used for every build type for which isForChina returns false.
                MParticleTrackHandler(
                    application = application,
                    params = mapOf(
                        TrackerKey.MPARTICLE_API_KEY to decrypt("COeodphoH4loFDDyw8fFO6rTo0RlgD1QTm+xwUSEwUitL40ibwTQgj=="),
                        TrackerKey.MPARTICLE_API_SECRET to decrypt("Q+CKHky0/xKQzz34SUw0xpO7ymLTR3ngNSLKj7Du2ZC4knHF1OeErsMy6MCcCfJY9f/+76n6GdU8UtBPN/5SaTK+coLOywDe"),
                    ),
                    clientData,
                    dataPlan = "alrevo_app_plan",
                    dataPlanVersion = version
                )
            }
        }

        private fun initFirebase(application: Application): IAnalysisSystem {
            val firebase = FirebaseTrackHandler(
                application = application,
                params = emptyMap()
            )
            // Logging is disabled before the handler is returned for registration.
            firebase.setLogActive(isActive = false)
            return firebase
        }

        private fun getParams(
            key: TrackerKey,
            value: Any
        ): Map<TrackerKey, Any> = mapOf(
            key to value
        )
    }
}
