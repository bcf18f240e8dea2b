/*
 * Forwards events to Firebase Analytics. Firebase is initialized with the application in the init
 * block before the analytics instance is read, so declaration order matters here. Every priority
 * level goes to logEvent, which builds a Firebase-formatted name from the category and action and
 * sends the params as a Bundle of strings.
 */
package ru.alrevo.analytics.tracker.handlers

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ru.alrevo.analytics.tracker.event.ITrackerEvent
import ru.alrevo.common.log.Log
import ru.alrevo.common.utils.stringOf

class FirebaseTrackHandler(
    application: Application,
    params: Map<TrackerKey, Any>
) :
    BaseTrackHandler(params) {

    /**
     * Must stay above firebaseAnalytics, because init blocks and property initializers execute in
     * source order.
     */
    init {
        FirebaseApp.initializeApp(application as Context)
    }

    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    override fun lowPriority(event: ITrackerEvent) {
        logEvent(event)
    }

    override fun mediumPriority(event: ITrackerEvent) {
        logEvent(event)
    }

    override fun highPriority(event: ITrackerEvent) {
        logEvent(event)
    }

    private fun logEvent(event: ITrackerEvent) {
        val categoryAction = getCategoryAction(event)
        handleEvent(categoryAction + getLogValues(event)) {
            // Events without params are logged with a null Bundle.
            firebaseAnalytics.logEvent(categoryAction, event.values()?.toBundle())
        }
    }

    /**
     * Drops an empty part instead of leaving a stray underscore: category Menu and action Open
     * give Menu_Open, while an empty category gives just Open.
     */
    override fun getCategoryAction(event: ITrackerEvent): String {
        return event.getEventName { category, action ->
            if (category.isEmpty()) {
                action.toFirebaseFormat()
            } else if (action.isEmpty()) {
                category.toFirebaseFormat()
            } else {
                "${category}_$action".toFirebaseFormat()
            }
        }
    }

    private fun Map<String, Any?>.toBundle(): Bundle {
        Log.d(Companion, toString())
        val bundle = Bundle()
        this.forEach { (key, value) ->
            bundle.putString("${key.toFirebaseFormat()}", value.stringOf().toFirebaseFormat())
        }
        return bundle
    }

    /**
     * Every character other than Latin or Cyrillic letters and digits becomes a space, then each
     * run of whitespace becomes one underscore, so "Add to cart!" becomes Add_to_cart_.
     */
    private fun String.toFirebaseFormat(): String {
        return this
            .replace("[^A-Za-zА-Яа-я0-9]".toRegex(), " ")
            .replace("\\s+".toRegex(), "_")
    }

    companion object {
        const val ID = "FirebaseTrackHandler"
    }
}
