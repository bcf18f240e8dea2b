/*
 * Adapter for post rows. The base adapter inflates i_analytics_rv and creates AnalyticsPostVH
 * holders, giving each one the click listener, the URL factory and the current showCategory value.
 */
package ru.alrevo.mobile.content.pages.today.analytics.vp.item.rv

import android.view.View
import ru.alrevo.common.OnItemClickListener
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.adapter_views.recycler.RvBaseAdapter
import ru.alrevo.mobile.commons.model.analytics.AnalyticPost
import ru.alrevo.mobile.commons.network.UrlFactory

class AnalyticsListAdapter(
        private val clickListener: OnItemClickListener<AnalyticPost>,
        private val urlFactory: UrlFactory
) : RvBaseAdapter<AnalyticPost, AnalyticsPostVH>() {

    /**
     * Copied into each holder when it is created, so a change affects only holders made
     * afterwards.
     */
    var showCategory: Boolean = false

    override fun getItemLayoutId(): Int = R.layout.i_analytics_rv

    override fun getViewHolder(itemView: View) = AnalyticsPostVH(itemView, clickListener, showCategory, urlFactory)

}
