/*
 * A horizontal list row shows an instrument's icon, title, quotation and day difference from a
 * Props value, with an optional selector and an overflow menu button. Row clicks, selector clicks
 * and long clicks pass the current props to the caller's listeners. The menu button opens a popup
 * built from isFavorite at that moment, and its choices go to the favourite or details listener.
 * Each setter returns early when the new value equals the old one, so rebinding unchanged data
 * does no view work.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.isVisible
import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.InstrumentListItemViewBinding
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.ui.components.InstrumentPopupAdapter
import ru.alrevo.mobile.tradingplatform.ui.components.entity.InstrumentPopupItem
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledDrawable

class InstrumentListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var selectListener: ((Props) -> Unit)? = null
    var itemLongClickListener: ((Props) -> Unit)? = null
    var markAsFavouriteClickListener: ((Props) -> Unit)? = null
    var detailsClickListener: ((Props) -> Unit)? = null

    /**
     * Props is a data class, so an equal copy skips the rebinding. Null clears every text but
     * leaves the day difference visibility as it was.
     */
    var props: Props? = null
        set(value) {
            if (field == value) return
            field = value
            binding.apply {
                instrumentIcon.props = value?.iconProps
                instrumentTitle.text = value?.title
                instrumentQuotation.text = value?.quotation
                instrumentDayDifference.text = value?.dayDifference
                if (value != null) {
                    if (!value.isChangePriceFeatureEnabled) {
                        instrumentDayDifference.isVisible = false
                    }
                    // The day difference shows only when both flags are true. For example, change
                    // price true and today change false hides it.
                    instrumentDayDifference.isVisible = value.isChangePriceFeatureEnabled && value.isTodayChangeFeatureEnabled
                }
            }
        }

    /**
     * Null is shown as unchecked, but it stays distinct from false for the equality check.
     */
    var isChecked: Boolean? = null
        set(value) {
            if (field == value) return
            field = value
            binding.instrumentSelector.isChecked = value ?: false
        }

    /**
     * Null hides the selector, just like false.
     */
    var isSelectorVisible: Boolean? = null
        set(value) {
            if (field == value) return
            field = value
            binding.instrumentSelector.isVisible = value ?: false
        }
    /**
     * This is read only when the menu opens, so a change takes effect at the next popup. Only true
     * counts as favourite; null or false offers "add".
     */
    var isFavorite: Boolean? = null

    private val binding = InstrumentListItemViewBinding.inflate(context.layoutInflater, this)

    init {
        orientation = HORIZONTAL

        binding.root.background = styledDrawable(R.attr.selectableItemBackground)
        binding.instrumentSelector.setOnClickListener { selectListener?.invoke(props!!) }
        binding.root.setOnClickListener { selectListener?.invoke(props!!) }
        // Returning true consumes the long press, so the plain click listener does not also fire
        // for it.
        binding.root.setOnLongClickListener { itemLongClickListener?.invoke(props!!);true }

        binding.instrumentMenu.setOnClickListener {
            // The button stays selected while the popup is open. The dismiss listener below clears
            // it, whether the popup closes by item click or otherwise.
            binding.instrumentMenu.isSelected = true
            showPopupMenu(it)
        }

        binding.instrumentIcon.isActive = true
        setPadding(dip(8), dip(8), dip(8), dip(8))

        props = null
    }

    private fun showPopupMenu(view: View) {
        // Shifting the popup left by its own 240dp width and up by 36dp places it beside and over
        // the menu button rather than below it.
        val popupMenuTotalWidth = view.dip(240)
        val items = getPopupItems()
        ListPopupWindow(view.context).apply {
            anchorView = view
            width = popupMenuTotalWidth
            horizontalOffset = -popupMenuTotalWidth
            verticalOffset = -view.dip(36)
            promptPosition = ListPopupWindow.POSITION_PROMPT_ABOVE
            setBackgroundDrawable(ColorDrawable(view.colorFrom(R.color.instrumentListPopupWindowBgColor)))
            setAdapter(InstrumentPopupAdapter(items))
            // The position indexes the same list given to the adapter, so it maps straight to the
            // clicked item's type.
            setOnItemClickListener { _, _, position, _ ->
                dismiss()
                onMenuItemClick(items[position].type)
            }
            setOnDismissListener { binding.instrumentMenu.isSelected = false }
            show()
        }
    }

    /**
     * Types other than these two do nothing here.
     */
    private fun onMenuItemClick(popupItemType: InstrumentPopupItem.Type) {
        when (popupItemType) {
            InstrumentPopupItem.Type.Favorite -> markAsFavouriteClickListener?.invoke(props!!)
            InstrumentPopupItem.Type.Details -> detailsClickListener?.invoke(props!!)
            else -> Unit
        }
    }

    /**
     * This always yields two items: Favorite first, then Details. Favorite uses the remove title,
     * filled icon and selected colour only when isFavorite is true.
     */
    private fun getPopupItems() = mutableListOf<InstrumentPopupItem>().apply {
        if (isFavorite == true) {
            add(
                InstrumentPopupItem(
                    type = InstrumentPopupItem.Type.Favorite,
                    titleResource = R.string.instrument_remove_from_favorites,
                    iconResource = R.drawable.ic_bookmark_selected,
                    colorResource = R.color.instrumentPopupSelectedTextColor
                )
            )
        } else {
            add(
                InstrumentPopupItem(
                    type = InstrumentPopupItem.Type.Favorite,
                    titleResource = R.string.instrument_add_to_favorites,
                    iconResource = R.drawable.ic_bookmark
                )
            )
        }
        add(
            InstrumentPopupItem(
                type = InstrumentPopupItem.Type.Details,
                titleResource = R.string.instrument_info,
                iconResource = R.drawable.ic_info
            )
        )
    }

    /**
     * The defaults let callers omit the today change flag, which then leaves visibility to
     * isChangePriceFeatureEnabled alone, and the account type.
     */
    data class Props(
        val id: String,
        val iconProps: InstrumentIconView.Props,
        val title: String,
        val quotation: CharSequence,
        val dayDifference: CharSequence,
        val isChangePriceFeatureEnabled: Boolean,
        val isTodayChangeFeatureEnabled: Boolean = true,
        val accountType: TradingAccountType = TradingAccountType.MT4
    )
}
