/*
 * Starts the mParticle SDK at construction with the key and secret from params and an attribution
 * listener, identifying the user first when ClientData is given. It then forwards low, medium and
 * high priority events alike as mParticle events. The event action becomes the event name, and the
 * values become string attributes plus a priority attribute. If MParticle.getInstance() returns
 * null, the event is dropped.
 */
package ru.alrevo.analytics.tracker.handlers

import android.app.Application
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.MParticleOptions
import com.mparticle.identity.IdentityApiRequest
import ru.alrevo.analytics.tracker.event.ITrackerEvent
import ru.alrevo.common.utils.stringOf
import ru.alrevo.personal_account.components.authorization.common.network.response.ClientData

class MParticleTrackHandler(
    application: Application,
    params: Map<TrackerKey, Any?>,
    clientData: ClientData?,
    dataPlan: String? = null,
    dataPlanVersion: Int? = null
) : BaseTrackHandler(params) {

    private val apiKey = stringOf(params[TrackerKey.MPARTICLE_API_KEY])
    private val apiSecret = stringOf(params[TrackerKey.MPARTICLE_API_SECRET])

    companion object {
        /**
         * Priority key
         * */
        private const val PRIORITY = "priority"

        /**
         * Handler id.
         * */
        const val ID = "MParticleTrackHandler"
    }

    init {
        val builder = MParticleOptions.builder(application)
            .credentials(apiKey, apiSecret)
            .attributionListener(MParticleAttributionListener(application))

        // mParticle 5.11.2, the one version served, has no data plans: dataPlan and
        // dataPlanVersion are not sent, and events are not checked against a plan.

        clientData?.let {
            // Email and clientId identify the user, and clientId is sent both as the customer id
            // and as an Other identity.
            val request = IdentityApiRequest.withEmptyUser()
                .email(it.email)
                .customerId(it.clientId)
                .userIdentity(MParticle.IdentityType.Other, it.clientId)
                .build()

            builder.identify(request)
        }

        val options = builder.build()
        MParticle.start(options)
    }

    override fun lowPriority(event: ITrackerEvent) {
        logEvent(event)
    }

    override fun mediumPriority(event: ITrackerEvent) {
        logEvent(event)
    }

    override fun highPriority(event: ITrackerEvent) {
        logEvent(event)
    }

    /**
     * The method helps to convert event into MParticle event.
     */
    private fun logEvent(event: ITrackerEvent) {
        // A null values map gives no attributes besides priority; for example, values {label: 5}
        // with priority HIGH give {label: "5", priority: "high"}.
        val attributes = event.values()?.map { it.key to stringOf(it.value) }
            ?.toMap() ?: emptyMap()

        // plus applies the priority entry last, so it overrides any "priority" key from the event
        // values.
        val newAttributes = attributes.plus(PRIORITY to event.priority().name.lowercase())

        //get mparticle instance and send event
        MParticle.getInstance()?.logEvent(
            MPEvent.Builder(event.action()).customAttributes(newAttributes).build()
        );
    }
}
