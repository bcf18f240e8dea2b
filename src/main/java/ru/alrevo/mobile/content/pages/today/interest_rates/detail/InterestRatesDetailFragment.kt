/*
 * Shows the detail screen for one interest rate passed through navigation arguments. It asks the
 * injected presenter for the rate detail and the chart values. The answers fill the current and
 * previous values, the last and next dates, a country flag, a chart and a web view description.
 * Injection happens in initComponent and must precede initPresenter, which reads the lateinit
 * fields. The web view is resumed and paused with the fragment and handed to destroyIn on back
 * press.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import javax.inject.Inject
import ru.alrevo.common.injection.components.stringFrom
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.DateTimeUtils
import ru.alrevo.mobile.commons.model.interest_rates.InterestRateDetail
import ru.alrevo.mobile.commons.network.UrlFactory
import ru.alrevo.mobile.commons.ui.LoadingLayout
import ru.alrevo.mobile.commons.ui.web_view.destroyIn
import ru.alrevo.mobile.commons.ui.web_view.pause
import ru.alrevo.mobile.commons.ui.web_view.resume
import ru.alrevo.mobile.commons.ui.web_view.showContent
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.charts.ChartData
import ru.alrevo.mobile.databinding.FgInterestRatesDetailBinding
import ru.alrevo.mobile.di.componentsHolder

class InterestRatesDetailFragment : MvpToolbarFragment<FgInterestRatesDetailBinding>(), ViewDetailInterestRates {
    @Inject
    internal lateinit var detailRatePresenter: PresenterDetailInterestRates

    @Inject
    internal lateinit var urlFactory: UrlFactory

    private val args by navArgs<InterestRatesDetailFragmentArgs>()

    override fun initComponent() {
        componentsHolder.todayComponent.inject(this)
    }

    /**
     * The cast lets the base class drive the presenter through the generic MvpPresenter type.
     */
    override fun getMvpPresenter(): MvpPresenter<in MvpView> = detailRatePresenter as MvpPresenter<in MvpView>

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FgInterestRatesDetailBinding {
        return FgInterestRatesDetailBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // LOADING is set before the requests so the layout shows progress until
            // setInterestRateDetail passes llInterestRates to showContent.
            llInterestRates.setState(LoadingLayout.State.LOADING)
            initPresenter()
            tbMain.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.webView.resume()
    }

    override fun onPause() {
        // The web view is paused before the superclass pause, mirroring onResume, where it resumes
        // after the superclass call.
        binding.webView.pause()
        super.onPause()
    }

    private fun initPresenter() {
        // toolbarManager is nullable, so the title is skipped when no manager is present.
        toolbarManager?.setTitle(args.interestRate.zone_name)
        detailRatePresenter.apply {
            setEventId(args.interestRate.idEcoCalendar)
            getPercentRateDetail()
            getPercentRateChartValues()
        }
    }

    override fun setInterestRateDetail(percentRateDetail: InterestRateDetail) {
        fillValues(percentRateDetail)
        Glide.with(requireContext())
            .load(urlFactory.getFlagUrl(percentRateDetail.country.code))
            .into(binding.imgFlag)
        with(binding) {
            webView.showContent(percentRateDetail.description, llInterestRates)
        }
    }

    /**
     * Returns the value unchanged when it is present, and null or empty becomes zero with the unit
     * appended, so null with unit "%" gives "0%" while "5.25" stays "5.25" without a unit.
     */
    private fun convertRateValues(value: String?, unit: String): String {
        return if (value.isNullOrEmpty()) "0" + unit else value
    }

    // The minimal date value stands for an unset date and is shown as a dash
    private fun InterestRatesDetailFragment.convertDateEvent(date: String) =
        if ("0001-01-01 00:00:00" == date) {
            requireContext().stringFrom(R.string.dash)
        } else {
            // Any other string is reformatted from GENERAL_PATTERN to the dd.MM.yyyy form.
            DateTimeUtils.convertFromTo(date, DateTimeUtils.GENERAL_PATTERN, "dd.MM.yyyy")
        }

    private fun fillValues(detail: InterestRateDetail) {
        with(binding) {
            tvCurrentValue.text = convertRateValues(detail.value.actual, detail.value.unit)
            tvPreviousValue.text = convertRateValues(detail.value.previous, detail.value.unit)
            // Both dates go through convertDateEvent, so either one can show a dash independently
            // of the other.
            tvDate.text = convertDateEvent(detail.lastDate)
            tvNextDate.text = convertDateEvent(detail.nextDate)
        }
    }

    override fun setInterestRateChartValues(values: List<ChartData>) {
        with(binding) {
            // invalidate is called after the data is set so the chart redraws with the new values.
            chartInterestRate.setChartData(values)
            chartInterestRate.invalidate()
        }
    }

    override fun onBackPressed(): Boolean {
        // The web view is handed to destroyIn with its container before the default back handling
        // runs.
        binding.webView.destroyIn(binding.webViewContainer)
        return super.onBackPressed()
    }

    override fun getLayoutId(): Int = R.layout.fg_interest_rates_detail

}
