/*
 * Shows the financial news filters in a list and lets the user save edits. onCreate builds the
 * list and its adapter, then asks the presenter for filters, and the presenter answers through
 * setFilters, which fills the adapter. The toolbar's done item hands the adapter's filters back to
 * the presenter to save, then closes the screen.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.filter

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.components.toolbar.ToolbarManager
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarActivity
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.fin_news.FinNewsFilter
import ru.alrevo.mobile.content.pages.today.fin_news.filter.rv.FinNewsFilterAdapter
import ru.alrevo.mobile.di.componentsHolder

@Suppress("unused")
@SuppressLint("Registered")
class FinNewsFilterActivity: MvpToolbarActivity(), ViewFilterFinNews {

    @Inject internal lateinit var filterPresenter: PresenterFilterFinNews

    private lateinit var filterAdapter: FinNewsFilterAdapter

    override fun getLayoutId(): Int = R.layout.a_fin_news_filter

    override fun initComponent() {
        componentsHolder.todayComponent.inject(this)
    }

    /**
     * The presenter is typed to ViewFilterFinNews. The cast lets the base activity treat it as
     * taking any MvpView, and nothing checks it at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter(): MvpPresenter<in MvpView> = filterPresenter as MvpPresenter<in MvpView>

    /**
     * Builds its own ToolbarBuilder and does not use the one passed in.
     */
    override fun createToolbarManager(builder: ToolbarBuilder): ToolbarManager = super.createToolbarManager(ToolbarBuilder().apply {
        setToolbarId(R.id.tb_main)
        setTitleId(R.string.financial_news_filter)
        setShowNavigationBackArrow(true)
        setOnNavigationBackClickListener { onBackPressed() }
        setMenuId(R.menu.menu_done)
        // Filters are saved before onBackPressed, so the presenter has them before the screen
        // closes.
        withMenuItems(R.id.action_done, {
            filterPresenter.applyFilters(filterAdapter.getFilters())
            onBackPressed()
        })
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // filterAdapter must be assigned here before the presenter's answer reaches setFilters.
        init()
        initPresenter()
    }

    private fun init() {
        val rvFilter = findViewById<RecyclerView>(R.id.rv_filter_fin_news)
        rvFilter?.let {
            rvFilter.layoutManager = LinearLayoutManager(this)
            filterAdapter = FinNewsFilterAdapter()
            rvFilter.adapter = filterAdapter
        }
    }

    private fun initPresenter() {
        filterPresenter.getFilters()
    }

    override fun setFilters(filters: List<FinNewsFilter>) {
        // The adapter gets the list returned by FinNewsFilter.deepClone, not the presenter's list
        // itself.
        filterAdapter.setItems(FinNewsFilter.deepClone(filters))
        filterAdapter.notifyDataSetChanged()
    }
}
