/*
 * Joins the CbRates presenter contract with a CbRate section presenter, and adds a request for
 * table header titles.
 */
package ru.alrevo.mobile.content.pages.today.sections.cb_rates

import ru.alrevo.mobile.commons.model.cb_rates.CbRate
import ru.alrevo.mobile.content.pages.today.cb_rates.PresenterCbRates
import ru.alrevo.mobile.content.pages.today.sections.SectionPresenter

interface PresenterSectionCbRates : PresenterCbRates, SectionPresenter<CbRate> {
    fun getTitleIds()
}
