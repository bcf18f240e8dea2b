/*
 * Shows one account type string as a padded, always left-to-right row. Setting props copies its
 * type into the inflated label, and null props clears that label.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.alrevo.mobile.tradingplatform.databinding.AccountTypeItemViewBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

class AccountTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    data class Props(
        val type: String
    )

    private val binding = AccountTypeItemViewBinding.inflate(context.layoutInflater, this)

    var props: Props? = null
        set(value) {
            field = value
            // Unlike the sibling views, null props blanks the label instead of keeping the
            // previous text.
            binding.accountType.text = value?.type ?: ""
        }

    init {
        setPadding(dip(16), dip(16), dip(16), dip(16))

        layoutDirection = View.LAYOUT_DIRECTION_LTR

        // Runs the setter once so a new view starts with an empty label; binding is declared
        // above, so it already exists here.
        props = null
    }
}
