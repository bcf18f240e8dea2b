/*
 * Loads and edits the filter state for the filter screen. getFilters builds volatility names and
 * colors from the view's resources on an io thread and reads the stored filters from
 * filtersManager. On the main thread it then caches the filters and hands both results to the
 * view. The select methods rewrite country checks in the cached filters, and applyFilters writes
 * the last seek-bar position into them before telling the manager to apply.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.alrevo.common.utils.RxUtils
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter
import ru.alrevo.mobile.commons.model.events_calendar.filter.ECFilters
import ru.alrevo.mobile.commons.model.events_calendar.filter.VolatileAttributes

class ECFilterPresenter(private val filtersManager: ECFiltersManager) : MvpToolbarPresenter<ViewFilterEC>(), PresenterFilterEC {
    /**
     * Stays null until getFilters succeeds, and while it is null every edit method leaves the data
     * unchanged.
     */
    private var filters: ECFilters? = null
    /**
     * Holds the last segment reported through onSegmentChanged, and is 0 until the bar reports
     * one.
     */
    private var volatilePosition: Int = 0

    override fun getFilters() {
        Observable.create<VolatileAttributes> {
            // With no view attached nothing is emitted, so the chain never reaches subscribe.
            val view = view ?: return@create

            val attributes = VolatileAttributes().apply {
                names = view.getStringArray(R.array.volatile_names)
                colors = view.getIntArray(R.array.volatile_state_color).toMutableList()
            }

            // The colors are reversed while the names keep their resource order.
            attributes.colors?.reverse()
            it.onNext(attributes)
        }
        .subscribeOn(Schedulers.io())
        .flatMap {
            val filters = filtersManager.readFilters()
            Observable.just(ZippedFilters(it, filters))
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe( {
            this.filters = it.filters
            view?.run {
                setVolatileAttributes(it.attributes, ECFilters.convertVolatileFromItems(it.filters.volatileItems))
                setFilters(it.filters.countryItems)
            }
        }, {
            RxUtils.rxError(this, it)
        })
        .run { destroyDisposable.add(this) }
    }

    override fun selectAll() {
        filters?.countryItems?.forEach {
            it.hasChecked = true
        }
        view?.updateCountryFilters()
    }

    override fun unselectAll() {
        filters?.countryItems?.forEach {
            it.hasChecked = false
        }
        view?.updateCountryFilters()
    }

    override fun selectRecommended() {
        filters?.countryItems?.forEach {
            // Recommended means exactly the isDefault items end up checked, and all other items
            // are cleared.
            it.hasChecked = it.isDefault
        }
        view?.updateCountryFilters()
    }

    override fun applyFilters() {
        // If the filters have not loaded yet, applying does nothing, not even calling the manager.
        filters?: return
        filters?.volatileItems = ECFilters.convertVolatileFromPosition(volatilePosition)

        filtersManager.applyFilters()
    }

    override fun onSegmentChanged(position: Int) {
        this.volatilePosition = position
    }

    override fun getToolbarBuilder(): ToolbarBuilder? {
        return null
    }

    /**
     * Pairs the two results so that a single emission carries both of them.
     */
    private class ZippedFilters(var attributes: VolatileAttributes, var filters: ECFilters)
}
