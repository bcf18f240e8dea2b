/*
 * Chooses the row layout and the matching holder by app language: "ru" gets the today/tomorrow
 * layout with CbRateVhRu, and any other language gets CbRateVhEur.
 */
package ru.alrevo.mobile.content.pages.today.sections.cb_rates.rv

import android.view.View
import ru.alrevo.common.OnItemClickListener
import ru.alrevo.mobile.R
import ru.alrevo.mobile.app.localeManager
import ru.alrevo.mobile.arch.adapter_views.recycler.RvBaseAdapter
import ru.alrevo.mobile.commons.model.cb_rates.CbRate

class CbRateSectionAdapter(private val clickListener: OnItemClickListener<CbRate>)
    : RvBaseAdapter<CbRate, BaseCbRateVh>() {

    /**
     * Read once when the adapter is built, so a later language switch only takes effect in a new
     * adapter.
     */
    private val appLocale = localeManager.appLocale.language

    override fun getItemLayoutId() =
            if (appLocale == "ru") R.layout.i_cb_rates_ru_section_rv
            else R.layout.i_cb_rates_eur_section_rv

    override fun getViewHolder(itemView: View): BaseCbRateVh =
            if (appLocale == "ru") CbRateVhRu(itemView, clickListener)
            else CbRateVhEur(itemView, clickListener)
}
