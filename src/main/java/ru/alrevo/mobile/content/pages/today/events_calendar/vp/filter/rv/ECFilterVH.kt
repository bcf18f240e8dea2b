/*
 * Fills one country filter row with a flag, the localized country name and a checkbox, and writes
 * the checkbox state back into the item, so the items themselves hold the filter selection.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.rv

import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import java.util.Locale
import ru.alrevo.mobile.R
import ru.alrevo.mobile.app.DrawableUtils
import ru.alrevo.mobile.arch.adapter_views.recycler.vh.RvBaseViewHolder
import ru.alrevo.mobile.commons.model.events_calendar.filter.ECCountryFilterItem

class ECFilterVH(itemView: View) : RvBaseViewHolder<ECCountryFilterItem>(itemView) {

    private val imgFlag: ImageView = bindView(R.id.img_flag)
    private val chbCountry: CheckedTextView = bindView(R.id.chb_country)

    override fun bind(item: ECCountryFilterItem) {
        setCountryIcon(imgFlag, item)
        // An empty language plus the country code yields the country name in the device's default
        // locale.
        chbCountry.text = Locale("", item.country).displayCountry
        chbCountry.isChecked = item.hasChecked
        // Each tap writes through to the item, so a recycled row rebinds with the right state.
        chbCountry.setOnClickListener {
            chbCountry.isChecked = !chbCountry.isChecked
            item.hasChecked = chbCountry.isChecked
        }
    }

    private fun setCountryIcon(imgFlag: ImageView, item: ECCountryFilterItem) {
        // Resource id 0 means no flag, and the background is cleared so a recycled row drops the
        // previous flag.
        DrawableUtils.getIconByLocale(imgFlag.context, item.country)
            .let { flag -> if (flag == 0) null else AppCompatResources.getDrawable(imgFlag.context, flag) }
            .also { drawable -> imgFlag.background = drawable }
    }
}
