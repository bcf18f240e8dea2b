/*
 * Shows the detail screen for one central bank rate passed as a navigation argument. The header
 * holds the rate line, the change coloured by direction and a currency flag, and below it is a
 * tabbed pager with one page per period. When the view is created, the fragment injects the
 * presenter, reads the argument, fills the header and then builds the pager from the periods list.
 * That list sets the tab order, and each entry is also the key into the tab title map. Tab changes
 * are passed to the presenter by position.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.common.injection.views.drawableFrom
import ru.alrevo.common.utils.stringOf
import ru.alrevo.mobile.R
import ru.alrevo.mobile.app.DrawableUtils
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.ValueFormatter
import ru.alrevo.mobile.commons.extenstions.addChangeListener
import ru.alrevo.mobile.commons.model.cb_rates.CbRate
import ru.alrevo.mobile.commons.ui.vp.adapters.TabsFragmentPagerAdapter
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.CbRatesDetailVpItemFragment
import ru.alrevo.mobile.databinding.FgCbRatesDetailBinding
import ru.alrevo.mobile.di.componentsHolder
import javax.inject.Inject

class CbRatesDetailFragment :
    MvpToolbarFragment<FgCbRatesDetailBinding>(),
    ViewDetailCbRates {

    /**
     * Set by initComponent through the today component; reading it before that runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var cbRateDetailPresenter: PresenterDetailCbRates

    override fun getLayoutId(): Int = R.layout.fg_cb_rates_detail

    private val args: CbRatesDetailFragmentArgs by navArgs()

    /**
     * Ordered period keys: this order becomes the tab order, and each key is also looked up in the
     * title map built in initViewPager.
     */
    private val periods = arrayListOf<String>()

    override fun initComponent() {
        componentsHolder.todayComponent.inject(this)
    }

    /**
     * The presenter is typed for ViewDetailCbRates while the base expects MvpPresenter<in
     * MvpView>; the generic part of the cast is erased, so it is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter(): MvpPresenter<in MvpView> =
        cbRateDetailPresenter as MvpPresenter<in MvpView>

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FgCbRatesDetailBinding {
        return FgCbRatesDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Injection runs before extractArguments because the pager setup installs a tab listener that
     * calls the presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponent()
        extractArguments()
        binding.tbMain.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun extractArguments() {
        val cbRate = args.cbRate
        // Falls back to an empty title when the currency name is null.
        toolbarManager?.setTitle(cbRate.currencyNameFrom ?: "")
        // Clearing first keeps a recreated view on the same fragment instance from doubling the
        // tabs.
        periods.clear()
        periods.add(PERIOD_WEEK)
        periods.add(PERIOD_MONTH)
        periods.add(PERIOD_QUARTER)
        periods.add(PERIOD_YEAR)

        fillToolbarViews(cbRate)
        initViewPager(cbRate)
    }

    /**
     * Builds the rate line and the change line with one reused StringBuilder, returning early on
     * null without touching any view. Example: units 1 and currencyFrom "USD" give "1 USD = ",
     * then the formatted value, a space and currencyNameTo.
     */
    private fun fillToolbarViews(cbRate: CbRate?) {
        if (cbRate == null) return
        val textBuilder = StringBuilder()
        textBuilder.append(stringOf(cbRate.units))
            .append(" ")
            .append(cbRate.currencyFrom)
            .append(" = ")
            .append(ValueFormatter.number(cbRate.value, 3))
            .append(" ")
        textBuilder.append(cbRate.currencyNameTo ?: "")
        binding.current.text = textBuilder.toString()

        // Only a strictly positive change gets "+" and the raise colour; zero and negative changes
        // get no sign and the fall colour.
        val prefix = if (cbRate.prevDiff > 0) "+" else ""
        binding.dynamics.setTextColor(
            binding.dynamics.colorFrom(
                if (cbRate.prevDiff > 0) R.color.colorRaise else R.color.colorFall
            )
        )
        // Resets the builder so the change text is not appended to the rate line.
        textBuilder.setLength(0)
        textBuilder.append(prefix)
            .append(ValueFormatter.number(cbRate.prevDiff, 2, 3))
            .append(" (").append(prefix)
            .append(ValueFormatter.percent(cbRate.prevDiffPercent, 2, 3)).append(")")
        binding.dynamics.text = textBuilder.toString()

        // Skipped when the fragment has no context, which leaves the flag unchanged.
        context?.let { safeContext ->
            val drawableId = DrawableUtils.getIconByCode(safeContext, cbRate.currencyFrom)
            // A drawable id of 0 is treated as no icon for that code, so the background is cleared
            // rather than left showing an old flag.
            binding.imgFlag.background =
                if (drawableId != 0) binding.imgFlag.drawableFrom(drawableId) else null
        }
    }

    /**
     * Pages are added through childFragmentManager so they belong to this fragment.
     */
    private fun initViewPager(cbRate: CbRate?) {
        if (cbRate == null) return
        val adapter = TabsFragmentPagerAdapter(childFragmentManager)

        binding.vpCbRatesDetail.adapter = adapter

        val fragmentTitles = HashMap<String, String>()
        fragmentTitles[PERIOD_WEEK] = resources.getString(R.string.cb_rates_week_button_label)
        fragmentTitles[PERIOD_MONTH] = resources.getString(R.string.cb_rates_month_button_label)
        fragmentTitles[PERIOD_QUARTER] = resources.getString(R.string.cb_rates_quater_button_label)
        fragmentTitles[PERIOD_YEAR] = resources.getString(R.string.cb_rates_year_button_label)

        // Each page gets the key without its prefix, so "period_week" becomes "week", while the
        // full key selects the title; a key missing from the map would give a null title.
        periods.forEach { period ->
            val periodName = period.replace("period_", "")
            val fragmentTitle = fragmentTitles[period]
            val fragment =
                CbRatesDetailVpItemFragment.create(periodName, cbRate)
            adapter.addFragment(fragment, fragmentTitle)
        }
        adapter.notifyDataSetChanged()
        // Called after the pages are added so the tabs take their titles from the filled adapter.
        binding.tabsToolbar.setupWithViewPager(binding.vpCbRatesDetail)
        // Forwards the position of each newly selected tab to the presenter.
        binding.tabsToolbar.addChangeListener {
            cbRateDetailPresenter.onTabChanged(it.position)
        }
    }

    /**
     * Each key carries the "period_" prefix that initViewPager strips before handing the period to
     * its page.
     */
    companion object {
        const val PERIOD_WEEK = "period_week"
        const val PERIOD_MONTH = "period_month"
        const val PERIOD_QUARTER = "period_quarter"
        const val PERIOD_YEAR = "period_year"
    }
}
