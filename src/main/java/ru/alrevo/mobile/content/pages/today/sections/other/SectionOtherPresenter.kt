/*
 * Presents a section of fixed links. It loads nothing and ignores the more button, and only turns
 * an item click into a navigation request for the attached view.
 */
package ru.alrevo.mobile.content.pages.today.sections.other

import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.BaseMvpPresenter
import ru.alrevo.mobile.content.pages.today.TodayFragmentDirections

class SectionOtherPresenter : BaseMvpPresenter<ViewSectionOther>(), PresenterSectionOther {

    override fun refresh() {
    }

    /**
     * viewType carries the clicked row's view id and data is not used. Unknown ids do nothing, and
     * so does a click when no view is attached.
     */
    override fun onItemClick(data: Any, viewType: Int) {
        when (viewType) {
            R.id.s_interest_rates -> view?.navigateTo(TodayFragmentDirections.actionTodayFragmentToInterestRatesFragment())
            R.id.s_alrevo_news -> view?.navigateTo(TodayFragmentDirections.actionTodayFragmentToCompanyNewsVpFragment())
        }
    }

    override fun onBtnMoreClicked() {
    }
}
