/*
 * Navigation arguments holding one required CalendarEvent, stored under the key "calendarEvent" in
 * a Bundle or SavedStateHandle. Each of the four conversions chooses between Parcelable and
 * Serializable at runtime by checking the CalendarEvent class. The reading methods fail with
 * IllegalArgumentException when the key is absent or its value is null.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.alrevo.mobile.commons.model.events_calendar.CalendarEvent

data class ECDetailFragmentArgs(
    val calendarEvent: CalendarEvent
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is always
        // written as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CalendarEvent::class.java)) {
            result.putParcelable("calendarEvent", this.calendarEvent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CalendarEvent::class.java)) {
            result.putSerializable("calendarEvent", this.calendarEvent as Serializable?)
        } else {
            // Reached only if CalendarEvent implements neither interface, so no half-filled Bundle
            // is ever returned.
            throw UnsupportedOperationException("${CalendarEvent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CalendarEvent::class.java)) {
            // The same key and the same Parcelable-first order as toBundle keep the two forms
            // interchangeable for the reading methods.
            result.set("calendarEvent", this.calendarEvent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CalendarEvent::class.java)) {
            result.set("calendarEvent", this.calendarEvent as Serializable?)
        } else {
            throw UnsupportedOperationException("${CalendarEvent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ECDetailFragmentArgs {
            // The bundle's class loader is set to the app's own so that a parceled CalendarEvent
            // can be rebuilt from app classes.
            bundle.classLoader = ECDetailFragmentArgs::class.java.classLoader
            // The missing-key check comes before the type check, so a bundle without the key
            // always fails with IllegalArgumentException rather than
            // UnsupportedOperationException.
            if (!bundle.containsKey("calendarEvent")) {
                throw IllegalArgumentException("Required argument \"calendarEvent\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(CalendarEvent::class.java) &&
                !Serializable::class.java.isAssignableFrom(CalendarEvent::class.java)
            ) {
                throw UnsupportedOperationException("${CalendarEvent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected as well, because calendarEvent is
            // non-null. The untyped value is then cast to CalendarEvent, and that cast throws if
            // something else was stored under the key.
            val calendarEvent = bundle.get("calendarEvent") ?: throw IllegalArgumentException("Argument \"calendarEvent\" is marked as non-null but was passed a null value.")
            return ECDetailFragmentArgs(calendarEvent as CalendarEvent)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ECDetailFragmentArgs {
            if (!savedStateHandle.contains("calendarEvent")) {
                throw IllegalArgumentException("Required argument \"calendarEvent\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(CalendarEvent::class.java) &&
                !Serializable::class.java.isAssignableFrom(CalendarEvent::class.java)
            ) {
                throw UnsupportedOperationException("${CalendarEvent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // The typed get returns null for a null value, which is turned into the same
            // IllegalArgumentException that fromBundle throws.
            val calendarEvent = savedStateHandle.get<CalendarEvent?>("calendarEvent") ?: throw IllegalArgumentException("Argument \"calendarEvent\" is marked as non-null but was passed a null value")
            return ECDetailFragmentArgs(calendarEvent)
        }
    }
}
