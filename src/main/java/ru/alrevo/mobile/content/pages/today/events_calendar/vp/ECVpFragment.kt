/*
 * Shows the events calendar as a toolbar screen with four swipeable tabs: now, today, tomorrow and
 * this week. Each tab is an ECVpItemFragment that gets its period as a PERIOD string argument.
 * Dagger fills the presenter from the today component, and getMvpPresenter hands it back typed as
 * a plain MvpPresenter. onViewCreated builds the pager before it links the tab layout. The
 * presenter calls navigateToFilters from its toolbar menu to open the filter screen.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.putString
import ru.alrevo.mobile.commons.model.events_calendar.EventsPeriod
import ru.alrevo.mobile.commons.ui.vp.adapters.TabsFragmentPagerAdapter
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.ECFilterActivity
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.item.ECVpItemFragment
import ru.alrevo.mobile.databinding.FgEventsCalendarBinding
import ru.alrevo.mobile.di.componentsHolder

class ECVpFragment : MvpToolbarFragment<FgEventsCalendarBinding>(), ViewVpEC {

    /**
     * This is lateinit, so reading it before initComponent has injected it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var ecVpPresenter: PresenterVpEC

    override fun initComponent() {
        componentsHolder.todayComponent.inject(this)
    }

    /**
     * The cast widens the type argument to what the base fragment expects. Generics are erased, so
     * nothing is checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter(): MvpPresenter<in MvpView> =
        ecVpPresenter as MvpPresenter<in MvpView>


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FgEventsCalendarBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager must get its adapter first, because initTabLayout returns early when the
        // adapter is missing or empty. Swapping these two calls would leave the tabs unlinked.
        initViewPager()
        initTabLayout()

        binding.toolbar.tbMain.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun initTabLayout() {
        // A null adapter counts as zero. After initViewPager there are four pages, so this guard
        // passes.
        if ((binding.vpEventsCalendar.adapter?.count ?: 0) == 0)
            return

        binding.toolbar.tabLayout.setupWithViewPager(binding.vpEventsCalendar)
    }

    private fun initViewPager() {
        val adapter = TabsFragmentPagerAdapter(childFragmentManager).apply {
            addFragment(
                ECVpItemFragment().putString(ECVpItemFragment.PERIOD, EventsPeriod.NOW.period),
                getString(R.string.economic_calendar_now)
            )
            addFragment(
                ECVpItemFragment().putString(ECVpItemFragment.PERIOD, EventsPeriod.DAY.period),
                getString(R.string.economic_calendar_today)
            )
            addFragment(
                ECVpItemFragment().putString(ECVpItemFragment.PERIOD, EventsPeriod.TOMORROW.period),
                getString(R.string.economic_calendar_tomorrow)
            )
            addFragment(
                ECVpItemFragment().putString(ECVpItemFragment.PERIOD, EventsPeriod.WEEK.period),
                getString(R.string.economic_calendar_this_week)
            )
        }
        binding.vpEventsCalendar.adapter = adapter
        // With four pages, a limit of 4 keeps every tab's fragment alive while swiping, so the
        // pages are not rebuilt.
        binding.vpEventsCalendar.offscreenPageLimit = adapter.count
    }

    override fun navigateToFilters() {
        // The intent is started through the host activity, and requireActivity throws
        // IllegalStateException if the fragment is detached.
        Intent(context, ECFilterActivity::class.java).run {
            requireActivity().startActivity(this)
        }
    }

    override fun getLayoutId(): Int = R.layout.fg_events_calendar
}
