/*
 * Handles a row click from the rates list by asking the attached view to open the detail screen
 * with the clicked rate. viewType is not used, and with no view attached the click does nothing.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.vp.item

import ru.alrevo.mobile.arch.mvp.presenter.BaseMvpPresenter
import ru.alrevo.mobile.commons.model.interest_rates.InterestRate
import ru.alrevo.mobile.content.pages.today.interest_rates.vp.InterestRatesFragmentDirections

class InterestRatesVpItemPresenter :
    BaseMvpPresenter<ViewVpItemInterestRates>(),
    PresenterVpItemInterestRates {

    override fun onItemClick(data: InterestRate, viewType: Int) {
        view?.navigateTo(
            InterestRatesFragmentDirections.actionInterestRatesFragmentToInterestRatesDetailFragment(data)
        )
    }
}
