/*
 * Adapter for the analytics section list that builds AnalyticCardVH holders from the
 * i_analytics_section_rv layout. Each holder gets the shared click listener and the injected
 * UrlFactory, and the RecyclerView and skeleton count go to BaseSkeletonAdapter.
 */
package ru.alrevo.mobile.content.pages.today.sections.analytics.rv

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import ru.alrevo.common.OnItemClickListener
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.model.analytics.AnalyticPost
import ru.alrevo.mobile.commons.network.UrlFactory
import ru.alrevo.mobile.commons.ui.rv.skeleton.BaseSkeletonAdapter
import ru.alrevo.mobile.di.componentsHolder

class AnalyticsSectionAdapter(
    private val clickListener: OnItemClickListener<AnalyticPost>,
    recyclerView: RecyclerView,
    skvCount: Int
) : BaseSkeletonAdapter<AnalyticPost, AnalyticCardVH>(recyclerView, skvCount) {

    @Inject lateinit var urlFactory: UrlFactory

    init {
        // Injection has to fill urlFactory before the first getViewHolder call; if appComponent is
        // null, the lateinit field stays uninitialized and that call throws.
        componentsHolder.appComponent?.inject(this)
    }

    override fun getViewHolder(itemView: View, viewType: Int) =
        AnalyticCardVH(itemView, clickListener, urlFactory)

    override fun getLayoutId() = R.layout.i_analytics_section_rv

}
