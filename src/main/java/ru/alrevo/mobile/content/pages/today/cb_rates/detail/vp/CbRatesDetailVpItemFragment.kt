/*
 * Shows one page of a currency's rate history as a chart with minimum and maximum labels. The
 * create factory stores a period and currency in the arguments. When the view is created, the
 * fragment reads them back and asks the injected presenter to load the history. The presenter then
 * calls setRateMinMax and handleRateHistory to fill the labels and the chart. initComponent has to
 * inject the presenter before getMvpPresenter or the argument handling touches it.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.BaseMvpFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.ValueFormatter
import ru.alrevo.mobile.commons.model.cb_rates.CbRate
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.charts.ChartData
import ru.alrevo.mobile.databinding.IFgCbRatesDetailVpBinding
import ru.alrevo.mobile.di.componentsHolder

class CbRatesDetailVpItemFragment : BaseMvpFragment<IFgCbRatesDetailVpBinding>(),
        ViewDetailVpItemCbRates {

    @Inject
    internal lateinit var cbRateDetailVpItemPresenter: PresenterDetailVpItemCbRates

    override fun initComponent() {
        componentsHolder.todayComponent.inject(this)
    }

    override fun getMvpPresenter(): MvpPresenter<in MvpView?> {
        // Unchecked cast that widens the typed presenter to the generic presenter type the base
        // fragment works with.
        return cbRateDetailVpItemPresenter as MvpPresenter<in MvpView?>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        extractArguments()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): IFgCbRatesDetailVpBinding {
        return IFgCbRatesDetailVpBinding.inflate(inflater, container, false)
    }

    private fun extractArguments() {
        // Without arguments no request is made, so the chart stays empty.
        if (arguments == null) {
            return
        }
        val bundle = requireArguments()
        // Both keys must be present; if either is missing nothing is loaded.
        if (bundle.containsKey(PERIOD) && bundle.containsKey(CURRENCY)) {
            // The !! throws if a key is present but its value is null.
            val currency = bundle.getString(CURRENCY)!!
            val period = bundle.getString(PERIOD)!!
            initPresenter(currency, period)
        }
    }

    private fun initPresenter(currency: String, period: String) {
        cbRateDetailVpItemPresenter.getCbRatesHistory(currency, period)
    }

    override fun handleRateHistory(cbRateHistoryItems: MutableList<ChartData>) {
        binding.chartCbRate.setChartData(cbRateHistoryItems)
        binding.chartCbRate.invalidate()
    }

    override fun setRateMinMax(minMax: DoubleArray) {
        // Index 1 holds the maximum and index 0 the minimum, the order the presenter fills them
        // in.
        binding.rateMax.text = ValueFormatter.number(minMax[1])
        binding.rateMin.text = ValueFormatter.number(minMax[0])
    }

    override fun getLayoutId(): Int {
        return R.layout.i_fg_cb_rates_detail_vp
    }

    companion object {
        const val PERIOD = "period"
        const val CURRENCY = "currency"
        /**
         * Use this factory instead of the constructor, so that the arguments read in
         * extractArguments are set.
         */
        fun create(period: String, cbRate: CbRate): CbRatesDetailVpItemFragment {
            val fragment = CbRatesDetailVpItemFragment()
            val bundle = Bundle()
            bundle.putString(PERIOD, period)
            bundle.putSerializable(CURRENCY, cbRate.currencyFrom)
            fragment.arguments = bundle
            return fragment
        }
    }
}
