/*
 * Shows one page of calendar events for the period passed in the fragment arguments, handing
 * loading and refresh to an injected presenter that calls back into the view methods. Once the
 * view exists, the list, divider and swipe refresh are set up and the layout starts in the loading
 * state. Only then is the period given to the presenter and events requested. Delivered events are
 * converted into adapter rows, and the loading layout then shows either the list or an empty-data
 * message.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.alrevo.common.injection.views.show
import ru.alrevo.common.injection.views.stringFrom
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.BaseMvpFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.extenstions.isRtl
import ru.alrevo.mobile.commons.model.events_calendar.CalendarEvent
import ru.alrevo.mobile.commons.ui.LoadingLayout
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.item.rv.ECTypedAdapter
import ru.alrevo.mobile.databinding.IEventsCalendarVpBinding
import ru.alrevo.mobile.di.componentsHolder

class ECVpItemFragment : BaseMvpFragment<IEventsCalendarVpBinding>(), ViewVpItemEC {

    companion object {
        const val PERIOD = "period" // arg with period of events
    }

    @Inject
    internal lateinit var ecVpItemPresenter: PresenterVpItemEC

    private lateinit var adapter: ECTypedAdapter

    override fun initComponent() {
        componentsHolder.todayComponent.inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter(): MvpPresenter<in MvpView> = ecVpItemPresenter as MvpPresenter<in MvpView>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run before the presenter request, or a callback into setEventsList would hit
        // the uninitialized adapter.
        init()
        // With no arguments or no period, nothing is requested and the layout stays in its loading
        // state.
        arguments?.let {
            it.getString(PERIOD)?.let { period ->
                ecVpItemPresenter.setPeriod(period)
                ecVpItemPresenter.getEventsList()
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): IEventsCalendarVpBinding {
        return IEventsCalendarVpBinding.inflate(inflater, container, false)
    }

    private fun init() {
        binding.swrLayout.setOnRefreshListener { ecVpItemPresenter.refresh() }
        binding.llEventsCalendar.setState(LoadingLayout.State.LOADING)
        binding.rvEventsCalendar.layoutManager = LinearLayoutManager(context)
        adapter = ECTypedAdapter(ecVpItemPresenter)
        binding.rvEventsCalendar.adapter = adapter
        binding.rvEventsCalendar.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    override fun showRefreshView(show: Boolean) {
        binding.swrLayout.isRefreshing = show
    }

    override fun setEventsList(calendarEvents: MutableList<CalendarEvent>) {
        // Each delivery replaces all rows and redraws the whole list.
        adapter.setItems(adapter.convert(calendarEvents))
        adapter.notifyDataSetChanged()
    }

    override fun updateLoadingLayout() {
        // An empty list, whatever its cause, shows the error view with the repeat button hidden
        // and the empty-data text in place of an error message.
        if (adapter.itemCount > 0) {
            binding.llEventsCalendar.setState(LoadingLayout.State.DONE)
        } else {
            binding.llEventsCalendar.setState(LoadingLayout.State.ERROR)
            binding.llEventsCalendar.getErrorView()?.findViewById<View>(R.id.btn_repeat)
                ?.let { btnRepeat -> btnRepeat.show(false) }
            binding.llEventsCalendar.getErrorView()?.findViewById<TextView>(R.id.tv_error)
                ?.let { tvError -> tvError.text = binding.llEventsCalendar.stringFrom(R.string.common_empty_data) }
        }
    }

    override val isRtl: Boolean get() = mainView.isRtl()

    override fun getLayoutId(): Int = R.layout.i_events_calendar_vp

    /**
     * Left empty, so this page shows no time lapse.
     */
    override fun updateTimeLapse(time: String) {}

    override fun navigateTo(directions: NavDirections) {
        findNavController().navigate(directions)
    }
}
