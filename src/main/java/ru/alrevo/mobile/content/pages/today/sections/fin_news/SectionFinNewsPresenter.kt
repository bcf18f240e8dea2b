/*
 * Reuses the whole financial-news presenter for the today-page section and changes only where
 * clicks lead: each handler builds a navigation action from the today screen and passes it to the
 * attached view.
 */
package ru.alrevo.mobile.content.pages.today.sections.fin_news

import ru.alrevo.mobile.commons.model.fin_news.FinancialNews
import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.TodayFragmentDirections
import ru.alrevo.mobile.content.pages.today.fin_news.FinNewsPresenter
import ru.alrevo.mobile.content.pages.today.fin_news.ViewFinNews
import ru.alrevo.mobile.content.pages.today.fin_news.filter.manager.FinNewsFilterManager

internal class SectionFinNewsPresenter(
    service: TodayNetworkService,
    filterManager: FinNewsFilterManager
) : FinNewsPresenter(service, filterManager), PresenterSectionFinNews {

    /**
     * view is nullable, so the click is dropped when no view is attached.
     */
    override fun onBtnMoreClicked() {
        view?.navigateTo(TodayFragmentDirections.actionTodayFragmentToFinNewsFragment())
    }

    /**
     * viewType is ignored; every item opens the detail screen with the clicked news item as its
     * argument.
     */
    override fun onItemClick(data: FinancialNews, viewType: Int) {
        view?.navigateTo(TodayFragmentDirections.actionTodayFragmentToFinNewsDetailFragment(data))

    }

}
