/*
 * Detail screen for one calendar event, which takes the CalendarEvent from navigation arguments.
 * It renders the event's summary by reusing the list's ECContentVH on an included layout and loads
 * the event description into a WebView. The WebView follows the fragment lifecycle: it is paused
 * and resumed with the fragment and destroyed when back is pressed. Dependencies are injected in
 * initComponent, which the base fragment must call before getMvpPresenter reads the lateinit
 * presenter.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.adapter_views.recycler.BaseTypedModel
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.events_calendar.CalendarEvent
import ru.alrevo.mobile.commons.ui.web_view.destroyIn
import ru.alrevo.mobile.commons.ui.web_view.pause
import ru.alrevo.mobile.commons.ui.web_view.resume
import ru.alrevo.mobile.commons.ui.web_view.showContent
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.item.rv.ECContentVH
import ru.alrevo.mobile.databinding.FgEventsCalendarDetailBinding
import ru.alrevo.mobile.di.componentsHolder

class ECDetailFragment : MvpToolbarFragment<FgEventsCalendarDetailBinding>(), ViewDetailEC {

    //region inject
    @Inject
    internal lateinit var detailPresenter: PresenterDetailEC
    //endregion

    private val args: ECDetailFragmentArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.fg_events_calendar_detail

    override fun initComponent() {
        componentsHolder.todayComponent.inject(this)
    }

    override fun getMvpPresenter(): MvpPresenter<in MvpView> {
        // The injected presenter is typed for ViewDetailEC, so it is cast to the wider MvpView
        // type the base class expects.
        return detailPresenter as MvpPresenter<in MvpView>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated so that binding is ready before the views are filled.
        setData(args.calendarEvent)

        binding.toolbar.tbMain.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun setData(calendarEvent: CalendarEvent) {
        val volatileStateColors = resources.getIntArray(R.array.volatile_state_color)
        // The list view holder is reused here on the included event container, with -1 given as
        // the model's second value because this screen has no list position.
        ECContentVH(binding.eventContainer.root, volatileStateColors, null).bind(BaseTypedModel(calendarEvent, -1))

        binding.webView.showContent(calendarEvent.description)
    }

    /**
     * The WebView is paused before super.onPause and resumed after super.onResume, so it runs only
     * while the fragment itself is active.
     */
    override fun onPause() {
        binding.webView.pause()
        super.onPause()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FgEventsCalendarDetailBinding {
        return FgEventsCalendarDetailBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        binding.webView.resume()
    }

    override fun onBackPressed(): Boolean {
        // The WebView is destroyed in containerMain before the back press goes on to the base
        // class.
        binding.webView.destroyIn(binding.containerMain)
        return super.onBackPressed()
    }
}
