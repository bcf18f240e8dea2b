/*
 * Joins this page's MVP presenter contract with a click listener for InterestRate rows, so one
 * object serves both roles.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.vp.item

import ru.alrevo.common.OnItemClickListener
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.commons.model.interest_rates.InterestRate

interface PresenterVpItemInterestRates :
    MvpPresenter<ViewVpItemInterestRates>,
    OnItemClickListener<InterestRate>
