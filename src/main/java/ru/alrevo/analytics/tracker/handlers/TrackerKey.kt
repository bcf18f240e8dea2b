/*
 * Keys for the params maps that configure the tracker handlers.
 */
package ru.alrevo.analytics.tracker.handlers

enum class TrackerKey {
    APPS_FLYER_KEY,
    ENABLE,
    GA_TRACKING_ID,
    AMPLITUDE_API_KEY,
    MPARTICLE_API_KEY,
    MPARTICLE_API_SECRET,
    APP_METRICA_API_KEY
}
