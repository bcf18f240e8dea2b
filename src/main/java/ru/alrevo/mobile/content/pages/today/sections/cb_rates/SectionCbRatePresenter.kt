/*
 * Presents the CB-rates section of the Today page. It reuses CbRatesPresenter for loading and
 * picks header title string IDs by the app locale. It turns clicks into navigation directions for
 * the attached view.
 */
package ru.alrevo.mobile.content.pages.today.sections.cb_rates

import ru.alrevo.mobile.R
import ru.alrevo.mobile.app.localeManager
import ru.alrevo.mobile.commons.model.cb_rates.CbRate
import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.TodayFragmentDirections
import ru.alrevo.mobile.content.pages.today.cb_rates.CbRatesPresenter

class SectionCbRatePresenter(
    service: TodayNetworkService
) : CbRatesPresenter(service), PresenterSectionCbRates {


    /**
     * The "ru" language gets different second and third headers. The safe cast skips any view that
     * is not a ViewSectionCbRates, so no titles are set for it.
     */
    override fun getTitleIds() {
        val titleIds = if (localeManager.appLocale.language == "ru") getTitlesRu() else getTitlesOther()
        (view as? ViewSectionCbRates)?.setHeadTitles(titleIds)
    }

    private fun getTitlesRu(): IntArray {
        return intArrayOf(
            R.string.today_cb_rates_currency_name_title,
            R.string.today_navigation_item_title,
            R.string.economic_calendar_tomorrow
        )
    }

    private fun getTitlesOther(): IntArray {
        return intArrayOf(
            R.string.today_cb_rates_currency_name_title,
            R.string.today_cb_rates_currency_value_title,
            R.string.today_cb_rates_currency_daily_difference_title
        )
    }

    override fun onBtnMoreClicked() {
        view?.navigateTo(TodayFragmentDirections.actionTodayFragmentToCbRatesFragment())
    }

    //-------------------------------------------------OnItemClickListener CbRate-------------------
    override fun onItemClick(data: CbRate, viewType: Int) {
        // The tapped CbRate goes to the detail screen as a navigation argument, and viewType is
        // ignored.
        view?.navigateTo(TodayFragmentDirections.actionTodayFragmentToCbRatesDetailFragment(data))
    }

}
