/*
 * Binds one analytic post to a row and passes taps anywhere on the row to the listener. bind
 * stores the item for onClick, fills in the title, time and category, and styles the title by
 * whether the post has been viewed. A click first resets the title style, then reports the post.
 */
package ru.alrevo.mobile.content.pages.today.analytics.vp.item.rv

import android.view.View
import android.widget.TextView
import ru.alrevo.common.OnItemClickListener
import ru.alrevo.common.injection.views.show
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.adapter_views.recycler.vh.RvBaseViewHolder
import ru.alrevo.mobile.commons.DateTimeUtils
import ru.alrevo.mobile.commons.ViewedStyleProcessor
import ru.alrevo.mobile.commons.model.analytics.AnalyticPost
import ru.alrevo.mobile.commons.network.UrlFactory

class AnalyticsPostVH(
        itemView: View,
        private val clickListener: OnItemClickListener<AnalyticPost>,
        private val showCategory: Boolean,
        private val urlFactory: UrlFactory
) : RvBaseViewHolder<AnalyticPost>(itemView), View.OnClickListener {

    private val postTitle: TextView = itemView.findViewById(R.id.tv_post_title)
    private val postCategory: TextView = itemView.findViewById(R.id.tv_post_category)
    private val postTime: TextView = itemView.findViewById(R.id.tv_post_time)

    private lateinit var analyticPost: AnalyticPost

    init {
        itemView.setOnClickListener(this)
    }

    override fun bind(item: AnalyticPost) {
        analyticPost = item
        postTitle.text = item.title
        // Formats the timestamp with the pattern hours:minutes, day, full month name, year.
        postTime.text = DateTimeUtils.convertTimeTo(item.postTimeStamp, "HH:mm dd MMMM yyyy")
        // A post without a category leaves this text null.
        postCategory.text = item.category?.name
        ViewedStyleProcessor.apply(postTitle, item)

        // Visibility follows the flag fixed when the holder was created, not anything on the item.
        postCategory.show(showCategory)
    }

    override fun onClick(v: View) {
        // The title returns to the default style right away, before the listener hears about the
        // click.
        ViewedStyleProcessor.applyByDefault(postTitle)
        clickListener.onItemClick(analyticPost)
    }
}
