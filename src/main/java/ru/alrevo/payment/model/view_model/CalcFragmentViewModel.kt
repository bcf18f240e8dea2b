/*
 * Bundles the spinner lists and label strings for the calculation screen, plus a
 * CalculateViewState that may be null when no earlier state exists.
 */
package ru.alrevo.payment.model.view_model

import ru.alrevo.payment.fragment.CalculateFragmentPresenter

data class CalcFragmentViewModel(
        val currencySpinnerList: List<String>,
        val dstSpinnerList: List<DstSpinnerItem>,
        val sourceDescription: String,
        val coming: String,
        val currencyLabel: String,
        val tempCalculateViewState: CalculateFragmentPresenter.CalculateViewState?,
        val currencyIso: String,
        val defaultDestinationAccountName: String
)
