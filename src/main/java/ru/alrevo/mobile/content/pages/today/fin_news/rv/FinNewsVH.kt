/*
 * Fills one financial news row from a FinancialNews item with its title, local time and date, and
 * a provider icon, and shows a read-more label and enables a row click only when the item has a
 * body.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.rv

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.alrevo.common.OnItemClickListener
import ru.alrevo.common.injection.views.show
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.extenstions.toRtl
import ru.alrevo.mobile.commons.model.fin_news.FinancialNews
import ru.alrevo.mobile.content.pages.today.fin_news.filter.NewsProvider
import ru.alrevo.mobile.content.pages.today.sections.base.adapter.BaseSectionViewHolder

class FinNewsVH(
    itemView: View,
    private val clickListener: OnItemClickListener<FinancialNews>
) : BaseSectionViewHolder<FinancialNews>(itemView, null) {
    private val tvNewsTitle: TextView = bindView(R.id.tv_news_title)
    private val tvReadMore: TextView = bindView(R.id.tv_read_more)
    private val imgProvider: ImageView = bindView(R.id.img_provider)
    private val tvLocalTime: TextView = bindView(R.id.tv_local_time)
    private val tvLocalDate: TextView = bindView(R.id.tv_local_date)

    override fun bind(item: FinancialNews) = with(item) {
        tvNewsTitle.minLines = 1
        tvNewsTitle.text = name
        tvNewsTitle.toRtl()
        tvLocalTime.text = timeLocal
        tvLocalDate.text = dateLocal
        // Only a provider alias equal to the FX_WIRE provider name gets the fx icon, and every
        // other alias, including unknown ones, gets the prime icon.
        imgProvider.setImageResource(
            if (NewsProvider.FX_WIRE.providerName == provider.alias) R.drawable.ic_news_fx else R.drawable.ic_news_prime
        )
        tvReadMore.show(isBody())
        // The listener is cleared in the else branch so a reused view that earlier showed an item
        // with a body stops firing clicks, and the position passed to onItemClick is always 0, not
        // the adapter position.
        if (isBody()) {
            itemView.setOnClickListener { clickListener.onItemClick(item, 0) }
        } else {
            itemView.setOnClickListener(null)
        }
    }
}
