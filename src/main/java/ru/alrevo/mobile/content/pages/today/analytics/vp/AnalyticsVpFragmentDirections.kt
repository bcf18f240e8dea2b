/*
 * Builds the navigation action from this screen to the analytics detail screen, carrying one
 * AnalyticPost under the key "analyticsData". Callers get it from the companion factory. The
 * private data class supplies the action id and packs the post into a Bundle.
 */
package ru.alrevo.mobile.content.pages.today.analytics.vp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.model.analytics.AnalyticPost

class AnalyticsVpFragmentDirections private constructor() {
  private data class ActionAnalyticsVpFragmentToAnalyticsDetailFragment(
    val analyticsData: AnalyticPost
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_analyticsVpFragment_to_analyticsDetailFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked first, so a type that implements both interfaces is stored as
      // Parcelable. If it implements neither, reading arguments throws.
      if (Parcelable::class.java.isAssignableFrom(AnalyticPost::class.java)) {
        result.putParcelable("analyticsData", this.analyticsData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AnalyticPost::class.java)) {
        result.putSerializable("analyticsData", this.analyticsData as Serializable)
      } else {
        throw UnsupportedOperationException(AnalyticPost::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionAnalyticsVpFragmentToAnalyticsDetailFragment(
      analyticsData: AnalyticPost
    ): NavDirections = ActionAnalyticsVpFragmentToAnalyticsDetailFragment(analyticsData)
  }
}
