/*
 * Builds the navigation action from the events calendar pager to the event detail screen, carrying
 * one CalendarEvent. The private constructor and private action class make the companion factory
 * the only way to create it.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.model.events_calendar.CalendarEvent

class ECVpFragmentDirections private constructor() {
  private data class ActionECVpFragmentToECDetailFragment(
    val calendarEvent: CalendarEvent
  ) : NavDirections {
    override val actionId: Int = R.id.action_ECVpFragment_to_ECDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CalendarEvent::class.java)) {
        result.putParcelable("calendarEvent", this.calendarEvent as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CalendarEvent::class.java)) {
        result.putSerializable("calendarEvent", this.calendarEvent as Serializable)
      } else {
        throw UnsupportedOperationException(CalendarEvent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionECVpFragmentToECDetailFragment(calendarEvent: CalendarEvent): NavDirections =
        ActionECVpFragmentToECDetailFragment(calendarEvent)
  }
}
