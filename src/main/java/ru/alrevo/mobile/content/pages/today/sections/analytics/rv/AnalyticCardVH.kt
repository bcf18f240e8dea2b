/*
 * Binds one analytic post into a list card: bind installs a click handler that reports the post to
 * the supplied listener, then fills in category, title, time and date. The skeleton container is
 * exposed through skeletonViewGroup so the base holder can run its placeholder handling. Time and
 * date both come from the post timestamp, formatted with the locale manager's formatter locale,
 * and the time gets a GMT suffix that is fixed when the holder is built.
 */
package ru.alrevo.mobile.content.pages.today.sections.analytics.rv

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import io.rmiri.skeleton.SkeletonViewGroup

import ru.alrevo.common.OnItemClickListener
import ru.alrevo.common.utils.stringOf
import ru.alrevo.mobile.R
import ru.alrevo.mobile.app.localeManager
import ru.alrevo.mobile.commons.DateTimeUtils
import ru.alrevo.mobile.commons.extenstions.isRtl
import ru.alrevo.mobile.commons.extenstions.toRtl
import ru.alrevo.mobile.commons.model.analytics.AnalyticPost
import ru.alrevo.mobile.commons.network.UrlFactory
import ru.alrevo.mobile.commons.ui.rv.skeleton.BaseSkeletonVH

class AnalyticCardVH(
    itemView: View,
    private val clickListener: OnItemClickListener<AnalyticPost>,
    private val urlFactory: UrlFactory
) : BaseSkeletonVH<AnalyticPost>(itemView) {

    private val skgAnalytics = bindView<SkeletonViewGroup>(R.id.skg_container)
    private val tvCategory: TextView
    private val tvTitle: TextView
    private val tvTime: TextView
    private val tvDate: TextView
    // Default time zone offset in whole hours
    private val offset: Long = DateTimeUtils.defTimeZoneOffset / 1000 / 3600
    /**
     * Built once per holder, so a time zone change only shows up in holders created afterwards.
     * Integer division truncates: 10800000 ms gives 3 and " GMT(+3)", and 19800000 ms gives 5.
     * Zero and negative offsets go through stringOf rather than getting a plus sign.
     */
    private val gmtOffset: String = " GMT(${if (offset > 0) "+$offset" else stringOf(offset)})"

    init {
        tvCategory = itemView.findViewById(R.id.tv_category)
        tvTitle = itemView.findViewById(R.id.tv_title)
        tvTime = itemView.findViewById(R.id.tv_time)
        tvDate = itemView.findViewById(R.id.tv_date)
    }

    override val skeletonViewGroup get() = skgAnalytics

    /**
     * The click handler is reset on every bind because holders are reused for different posts.
     */
    override fun bind(item: AnalyticPost) {
        setClickListener(item)
        updatePost(item)
    }

    private fun setClickListener(post: AnalyticPost) {
        itemView.setOnClickListener { clickListener.onItemClick(post) }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePost(post: AnalyticPost) {
        post.category?.let { tvCategory.text = it.name }
        tvTitle.text = post.title
        val locale = localeManager.localeForFormatters
        tvTime.text = "${DateTimeUtils.convertTimeTo(post.postTimeStamp, "HH:mm", locale)}$gmtOffset"
        tvTime.toRtl()
        // RTL layouts get the all-numeric dd.MM.yyyy form, while the other layouts spell out the
        // full month name in the formatter locale.
        tvDate.text = if (itemView.isRtl()) {
            DateTimeUtils.convertTimeTo(post.postTimeStamp, "dd.MM.yyyy", locale)
        } else {
            DateTimeUtils.convertTimeTo(post.postTimeStamp, "dd MMMM yyyy", locale)
        }
    }
}
