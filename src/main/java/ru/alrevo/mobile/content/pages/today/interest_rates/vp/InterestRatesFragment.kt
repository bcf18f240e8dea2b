/*
 * Shows interest-rate groups as tabs of a ViewPager, with one page fragment per InterestRatesData.
 * The presenter is injected from todayComponent and serves as this screen's MVP presenter.
 * onViewCreated links the tab strip to the pager, creates the adapter, then asks the presenter to
 * load. Results return through setInterestRates, which rebuilds every page. init must run before
 * initPresenter so the adapter exists when results arrive.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.vp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import ru.alrevo.common.injection.views.show
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.fragment.BaseFragment.Companion.A_DATA
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.interest_rates.InterestRatesData
import ru.alrevo.mobile.commons.putSerializable
import ru.alrevo.mobile.commons.ui.vp.adapters.TabsFragmentPagerAdapter
import ru.alrevo.mobile.content.pages.today.interest_rates.vp.item.InterestRatesVpItemFragment
import ru.alrevo.mobile.databinding.FgInterestRatesBinding
import ru.alrevo.mobile.di.componentsHolder

class InterestRatesFragment : MvpToolbarFragment<FgInterestRatesBinding>(), ViewInterestRates {
    @Inject
    internal lateinit var percentRatesPresenter: PresenterInterestRates
    private lateinit var adapter: TabsFragmentPagerAdapter

    override fun getLayoutId(): Int = R.layout.fg_interest_rates

    override fun initComponent() {
        componentsHolder.todayComponent.inject(this)
    }

    /**
     * The base class wants a presenter typed for MvpView, so the specific presenter is cast
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter(): MvpPresenter<in MvpView> = percentRatesPresenter as MvpPresenter<in MvpView>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab layout is looked up in mainView rather than this fragment's binding; if it is
        // missing, the pager still works without tabs.
        val tabLayout = mainView.findViewById<TabLayout>(R.id.tab_layout)
        tabLayout?.apply {
            tabLayout.show(true)
            tabLayout.setupWithViewPager(binding.vpPercentRates)
        }

        init()
        initPresenter()
        binding.toolbar.tbMain.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun init() {
        adapter = TabsFragmentPagerAdapter(childFragmentManager)
        binding.vpPercentRates.adapter = adapter
        // Keeps up to five pages on each side of the current one attached, so their fragments are
        // not rebuilt while swiping.
        binding.vpPercentRates.offscreenPageLimit = 5
    }



    private fun initPresenter() {
        percentRatesPresenter.getInterestRates()
    }

    override fun setInterestRates(interestRates: List<InterestRatesData>) {
        // Clearing first makes a repeated call replace the pages instead of appending. Each item
        // travels to its page as the serialized A_DATA argument, and its name becomes the tab
        // title.
        adapter.clear()
        interestRates.forEach {
            val fragment = InterestRatesVpItemFragment().putSerializable(A_DATA, it)
            adapter.addFragment(fragment, it.name)
        }
        adapter.notifyDataSetChanged()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FgInterestRatesBinding {
        return FgInterestRatesBinding.inflate(inflater, container, false)
    }
}
