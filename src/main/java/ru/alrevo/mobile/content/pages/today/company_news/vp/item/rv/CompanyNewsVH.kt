/*
 * View holder that fills one company news row with a title, a reformatted publication date and,
 * when the interactor allows it, a category name. It asks the ItemInteractor both whether to show
 * the category and how to name it, and sends clicks back to it. ViewedStyleProcessor styles the
 * title from the item, and the title is styled again on click.
 */
package ru.alrevo.mobile.content.pages.today.company_news.vp.item.rv

import android.view.View
import android.widget.TextView
import ru.alrevo.common.injection.views.show
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.adapter_views.recycler.vh.RvBaseViewHolder
import ru.alrevo.mobile.commons.DateTimeUtils
import ru.alrevo.mobile.commons.ViewedStyleProcessor
import ru.alrevo.mobile.commons.model.alrevo_news.CompanyNews

class CompanyNewsVH(
    itemView: View,
    private val itemInteractor: ItemInteractor
) : RvBaseViewHolder<CompanyNews>(itemView) {

    private val tvNewsTitle: TextView = bindView(R.id.tv_news_title)
    private val tvDate: TextView = bindView(R.id.tv_date)
    private val tvCategory: TextView = bindView(R.id.tv_category)

    override fun bind(item: CompanyNews) {
        tvNewsTitle.text = item.title
        tvDate.text = convertDate(item.publicationDate)

        // The interactor's answer is read on every bind, so the same adapter can switch category
        // display on or off without new view holders.
        if (itemInteractor.needToShowCategory()) {
            updateAndShowCategory(item)
        }

        ViewedStyleProcessor.apply(tvNewsTitle, item)

        // The listener is replaced on each bind, so a recycled holder always reports the item it
        // currently shows.
        itemView.setOnClickListener {
            ViewedStyleProcessor.applyByDefault(tvNewsTitle)
            itemInteractor.onItemClick(item, 0)
        }
    }

    /**
     * Reparses the stored timestamp and drops the time part, so a value in "yyyy-MM-dd HH:mm:ss"
     * comes out as day, full month name and year.
     */
    private fun convertDate(
        publicationDate: String
    ) = DateTimeUtils.convertFromTo(
        publicationDate,
        "yyyy-MM-dd HH:mm:ss",
        "dd MMMM yyyy"
    )

    private fun updateAndShowCategory(item: CompanyNews) {
        // With no category ids, the category text is cleared.
        if (item.categoryIds.isEmpty()) {
            tvCategory.text = ""
            return
        }
        // Only the first category id is shown. It is converted with toInt before the interactor
        // looks up its name.
        val categoryId = item.categoryIds[0]
        tvCategory.text = itemInteractor.getCategoryName(categoryId.toInt())
        tvCategory.show(true)
    }
}
