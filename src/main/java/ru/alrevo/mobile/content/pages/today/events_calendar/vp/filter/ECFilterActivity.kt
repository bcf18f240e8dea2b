/*
 * Screen for choosing economic-calendar filters, with a volatility seek bar and a checkable
 * country list. It shows a loading state, wires its views to the injected presenter, and then asks
 * the presenter for filters through a deferred post. The presenter answers through
 * setVolatileAttributes and setFilters, and setFilters ends the loading state. The popup sends
 * bulk country selections to the presenter, which changes the items and calls
 * updateCountryFilters. The toolbar Done item applies the filters and closes the screen.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter

import android.os.Bundle
import android.widget.ImageView
import androidx.annotation.ArrayRes
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.alrevo.common.utils.post
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.components.toolbar.ToolbarManager
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarActivity
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.events_calendar.filter.ECCountryFilterItem
import ru.alrevo.mobile.commons.model.events_calendar.filter.VolatileAttributes
import ru.alrevo.mobile.commons.ui.LoadingLayout
import ru.alrevo.mobile.commons.ui.segmented_seek_bar.SegmentedSeekBar
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.rv.ECFilterAdapter
import ru.alrevo.mobile.di.componentsHolder

class ECFilterActivity : MvpToolbarActivity(), ViewFilterEC {
    @Inject
    internal lateinit var ecFilterPresenter: PresenterFilterEC

    private lateinit var llEventsCalendarFilters: LoadingLayout
    private lateinit var volatileRange: SegmentedSeekBar
    private lateinit var rvCountry: RecyclerView
    private lateinit var btnMore: ImageView

    private lateinit var adapter: ECFilterAdapter

    override fun initComponent() {
        // Fills ecFilterPresenter. Because the field is lateinit, any use of it before this runs
        // throws.
        componentsHolder.todayComponent.inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter(): MvpPresenter<in MvpView> {
        // The cast fits PresenterFilterEC to the base class's generic signature. It is unchecked,
        // so the warning is suppressed.
        return ecFilterPresenter as MvpPresenter<in MvpView>
    }

    override fun getLayoutId(): Int {
        return R.layout.a_events_calendar_filter
    }

    override fun createToolbarManager(builder: ToolbarBuilder): ToolbarManager {
        // A fresh builder is configured here, and the builder passed in is ignored.
        val toolbarBuilder = ToolbarBuilder().apply {
            toolbarId = R.id.tb_main
            titleId = R.string.economic_calendar_filter_title
            showNavigationBackArrow = true
            onNavigationBackClickListener = { onBackPressed() }
            menuId = R.menu.menu_done
            // Done applies the filters first and only then closes the screen, because applyFilters
            // does not close anything itself.
            withMenuItems(R.id.action_done, {
                ecFilterPresenter.applyFilters()
                onBackPressed()
            })
        }
        return super.createToolbarManager(toolbarBuilder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        llEventsCalendarFilters = findViewById(R.id.ll_events_calendar_filters)
        volatileRange = findViewById(R.id.volatile_range)
        rvCountry = findViewById(R.id.rv_country)
        btnMore = findViewById(R.id.btn_more)

        // The loading state stays until setFilters switches it to DONE, so if no result arrives
        // the screen keeps showing LOADING.
        llEventsCalendarFilters.setState(LoadingLayout.State.LOADING)
        initViews()
        // Loading is deferred through post rather than started inline during onCreate.
        post(100) {
            ecFilterPresenter.getFilters()
        }
    }

    private fun initViews() {
        volatileRange.setTitle(getString(R.string.economic_calendar_volatile_title))
        // The presenter receives segment changes as onSegmentChanged and keeps the position that
        // applyFilters later uses.
        volatileRange.setSegmentChangeListener(ecFilterPresenter)

        adapter = ECFilterAdapter()
        rvCountry.apply {
            layoutManager = LinearLayoutManager(this@ECFilterActivity)
            addItemDecoration(DividerItemDecoration(this@ECFilterActivity, DividerItemDecoration.VERTICAL))
            adapter = this@ECFilterActivity.adapter
        }
        btnMore.setOnClickListener { view ->
            PopupMenu(this, view).run {
                // The item ids 0, 1 and 2 are what the click listener switches on; for example,
                // the second entry has id 1 and calls selectAll.
                menu?.add(0, 0, 0, getString(R.string.economic_calendar_main_countries))
                menu?.add(0, 1, 1, getString(R.string.economic_calendar_all_countries))
                menu?.add(0, 2, 2, getString(R.string.economic_calendar_nothing_countries))
                show()
                // The listener is attached after show(), which still works because clicks arrive
                // later. Returning true marks every click as handled, including any id outside
                // 0..2.
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        0 -> ecFilterPresenter.selectRecommended()
                        1 -> ecFilterPresenter.selectAll()
                        2 -> ecFilterPresenter.unselectAll()
                    }
                    true
                }
            }
        }
    }

    override fun setFilters(filters: List<ECCountryFilterItem>) {
        llEventsCalendarFilters.setState(LoadingLayout.State.DONE)
        adapter.setItems(filters)
        // A full refresh is used because the whole list has just been replaced.
        adapter.notifyDataSetChanged()
    }

    override fun setVolatileAttributes(attributes: VolatileAttributes, segmentPosition: Int) {
        volatileRange.setSegments(attributes.names, attributes.colors)
        // The bar is moved only when its position differs, so a selection that already matches is
        // left untouched.
        if (volatileRange.activeSegmentPosition != segmentPosition) {
            volatileRange.setActiveSegmentPosition(segmentPosition)
        }
    }

    override fun updateCountryFilters() {
        // The presenter changed the checks on the items in place, so a redraw is all that is
        // needed.
        adapter.notifyDataSetChanged()
    }

    override fun getIntArray(@ArrayRes arrayId: Int): IntArray {
        return resources.getIntArray(arrayId)
    }

    override fun getStringArray(@ArrayRes arrayId: Int): MutableList<String> {
        // Copies the resource array into a new mutable list.
        return resources.getStringArray(arrayId).toList().toMutableList()
    }
}
