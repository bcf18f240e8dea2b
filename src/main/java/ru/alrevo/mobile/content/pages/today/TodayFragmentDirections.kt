/*
 * Builds the navigation directions that leave the today screen for detail and list destinations.
 * The companion functions are the only way in. Six of them return ActionOnlyNavDirections, which
 * carries just an action id. Four return one of the private data classes, each pairing an action
 * id with one model argument. Every time arguments is read, each data class packs its model into a
 * new Bundle under a fixed key. A runtime class check picks Parcelable before Serializable, and it
 * throws if the model type implements neither.
 */
package ru.alrevo.mobile.content.pages.today

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.model.analytics.AnalyticPost
import ru.alrevo.mobile.commons.model.cb_rates.CbRate
import ru.alrevo.mobile.commons.model.events_calendar.CalendarEvent
import ru.alrevo.mobile.commons.model.fin_news.FinancialNews

/**
 * The private constructor blocks instances, so callers reach directions only through the companion
 * functions.
 */
public class TodayFragmentDirections private constructor() {
  /**
   * As a data class, two directions built with equal posts compare equal and share a hash code.
   */
  private data class ActionTodayFragmentToAnalyticsDetailFragment(
    public val analyticsData: AnalyticPost
  ) : NavDirections {
    public override val actionId: Int = R.id.action_todayFragment_to_analyticsDetailFragment

    public override val arguments: Bundle
      /**
       * This silences the warning about the casts below. The isAssignableFrom checks ensure each
       * cast runs only when the model type implements the target interface.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is built on each read, so changing one returned Bundle leaves later reads
        // untouched.
        val result = Bundle()
        // Parcelable is tested first, so a model that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AnalyticPost::class.java)) {
          // The key string must match the argument name the destination reads; renaming it on one
          // side only loses the value.
          result.putParcelable("analyticsData", this.analyticsData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AnalyticPost::class.java)) {
          result.putSerializable("analyticsData", this.analyticsData as Serializable)
        } else {
          // This fails when arguments is read, not when the directions object is created, so a bad
          // model type surfaces only at navigation time.
          throw UnsupportedOperationException(AnalyticPost::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same packing scheme as the analytics action, keyed "cbRate".
   */
  private data class ActionTodayFragmentToCbRatesDetailFragment(
    public val cbRate: CbRate
  ) : NavDirections {
    public override val actionId: Int = R.id.action_todayFragment_to_cbRatesDetailFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CbRate::class.java)) {
          result.putParcelable("cbRate", this.cbRate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CbRate::class.java)) {
          result.putSerializable("cbRate", this.cbRate as Serializable)
        } else {
          throw UnsupportedOperationException(CbRate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same packing scheme, keyed "calendarEvent".
   */
  private data class ActionTodayFragmentToECDetailFragment(
    public val calendarEvent: CalendarEvent
  ) : NavDirections {
    public override val actionId: Int = R.id.action_todayFragment_to_ECDetailFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CalendarEvent::class.java)) {
          result.putParcelable("calendarEvent", this.calendarEvent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CalendarEvent::class.java)) {
          result.putSerializable("calendarEvent", this.calendarEvent as Serializable)
        } else {
          throw UnsupportedOperationException(CalendarEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same packing scheme, keyed "financialNews".
   */
  private data class ActionTodayFragmentToFinNewsDetailFragment(
    public val financialNews: FinancialNews
  ) : NavDirections {
    public override val actionId: Int = R.id.action_todayFragment_to_finNewsDetailFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FinancialNews::class.java)) {
          result.putParcelable("financialNews", this.financialNews as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FinancialNews::class.java)) {
          result.putSerializable("financialNews", this.financialNews as Serializable)
        } else {
          throw UnsupportedOperationException(FinancialNews::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each function wraps one action id. Those without parameters give directions whose arguments
   * Bundle is empty.
   */
  public companion object {
    public fun actionTodayFragmentToECDetailFragment(calendarEvent: CalendarEvent): NavDirections =
        ActionTodayFragmentToECDetailFragment(calendarEvent)

    /**
     * Only the action id is carried, so the destination receives no event argument from this
     * route.
     */
    public fun actionTodayFragmentToECVpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_todayFragment_to_ECVpFragment)

    public fun actionTodayFragmentToAnalyticsVpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_todayFragment_to_analyticsVpFragment)

    public fun actionTodayFragmentToAnalyticsDetailFragment(analyticsData: AnalyticPost):
        NavDirections = ActionTodayFragmentToAnalyticsDetailFragment(analyticsData)

    public fun actionTodayFragmentToFinNewsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_todayFragment_to_finNewsFragment)

    public fun actionTodayFragmentToFinNewsDetailFragment(financialNews: FinancialNews):
        NavDirections = ActionTodayFragmentToFinNewsDetailFragment(financialNews)

    public fun actionTodayFragmentToCbRatesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_todayFragment_to_cbRatesFragment)

    public fun actionTodayFragmentToCbRatesDetailFragment(cbRate: CbRate): NavDirections =
        ActionTodayFragmentToCbRatesDetailFragment(cbRate)

    public fun actionTodayFragmentToInterestRatesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_todayFragment_to_interestRatesFragment)

    public fun actionTodayFragmentToCompanyNewsVpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_todayFragment_to_companyNewsVpFragment)
  }
}
