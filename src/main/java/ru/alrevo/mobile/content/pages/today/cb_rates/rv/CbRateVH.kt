/*
 * Renders one central-bank rate row: the description, the units with the source currency, the rate
 * with the target currency, a signed and colored change, and a flag found by currency code. Views
 * are looked up once per holder, and each bind overwrites every one of them.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates.rv

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.alrevo.common.OnItemClickListener
import ru.alrevo.common.injection.components.colorFrom
import ru.alrevo.common.injection.components.drawableFrom
import ru.alrevo.common.utils.stringOf
import ru.alrevo.mobile.R
import ru.alrevo.mobile.app.DrawableUtils
import ru.alrevo.mobile.arch.adapter_views.recycler.vh.RvBaseViewHolder
import ru.alrevo.mobile.commons.ValueFormatter
import ru.alrevo.mobile.commons.model.cb_rates.CbRate

class CbRateVH(
    itemView: View,
    private val clickListener: OnItemClickListener<CbRate>
) : RvBaseViewHolder<CbRate>(itemView) {

    private val zoneName: TextView = bindView(R.id.zone_name)
    private val currentRate: TextView = bindView(R.id.current_rate)
    private val currencyDescription: TextView = bindView(R.id.currency_description)
    private val dynamics: TextView = bindView(R.id.dynamics)
    private val flag: ImageView = bindView(R.id.img_flag)

    override fun bind(item: CbRate) {
        currencyDescription.text = item.currencyNameFrom ?: ""
        zoneName.text = item.units.stringOf() + " " + item.currencyFrom
        currentRate.text = ValueFormatter.number(item.value, 3) + " " + item.currencyTo
        // Zero counts as a fall: 0.4 gets a "+" and colorRaise, while 0 and -0.4 get no added "+"
        // and colorFall.
        val sign = if (item.prevDiff > 0) "+" else ""
        dynamics.text = sign + ValueFormatter.number(item.prevDiff, 2, 3)

        val ctx = itemView.context

        dynamics.setTextColor(
            if (item.prevDiff > 0) colorFrom(ctx, R.color.colorRaise)
            else colorFrom(ctx, R.color.colorFall)
        )

        // A zero id means there is no flag icon for this currency
        flag.background = DrawableUtils.getIconByCode(ctx, item.currencyFrom).let{ id: Int ->
            if(id == 0) {
                // Assigning null instead of skipping clears a flag left from an earlier bind of
                // this holder.
                null
            } else {
                drawableFrom(ctx, id)
            }
        }

        // The listener is set again on each bind so a tap reports the item shown now; the position
        // passed is always 0.
        itemView.setOnClickListener {
            clickListener.onItemClick(item, 0)
        }
    }


}
