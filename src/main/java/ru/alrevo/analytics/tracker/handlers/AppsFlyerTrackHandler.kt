/*
 * Adds no overrides and relies entirely on the behavior inherited from BaseTrackHandler.
 */
package ru.alrevo.analytics.tracker.handlers

import android.app.Application

@Suppress("unused")
class AppsFlyerTrackHandler(
    val application: Application,
    params: Map<TrackerKey, Any>
) :
    BaseTrackHandler(params)
