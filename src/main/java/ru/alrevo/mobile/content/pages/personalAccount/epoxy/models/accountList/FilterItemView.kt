/*
 * Renders a two-chip live/demo filter for the account list and reports the chosen account type.
 * The constructor inflates the chips, makes the group single-line with exactly one chip always
 * checked, and gives each chip an equal share of the screen width. After Epoxy has set the props,
 * useProp checks the chip that matches type and then installs the listener that feeds
 * checkedListener, so type must be set before binding.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.airbnb.epoxy.AfterPropsSet
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import ru.alrevo.common.injection.components.displayWidthInPx
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.extenstions.toPx
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountType

class FilterItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ChipGroup(context, attrs, defStyleAttr) {

    var checkedListener: ((AccountType) -> Unit)? = null
    var type: AccountType? = null

    private val liveChip: Chip
    private val demoChip: Chip

    init {
        inflate(context, R.layout.v_personal_accouts_filter, this)

        liveChip = findViewById(R.id.chip_live)
        demoChip = findViewById(R.id.chip_demo)

        isSelectionRequired = true
        isSingleLine = true
        isSingleSelection = true

        val topPadding = 8.toPx()
        val bottomPadding = 16.toPx()
        setPadding(paddingLeft, topPadding, paddingRight, bottomPadding)

        // Both chips share the screen width left after three 16dp gaps
        val paddings = context.displayWidthInPx().toInt() - 16.toPx() * 3
        // Worked example: if 16.toPx() returns 48 on a 1080px-wide display, each chip gets (1080 -
        // 144) / 2 = 468px, and integer division drops any odd pixel.
        val itemSize = paddings / 2

        liveChip.updateLayoutParams<ViewGroup.LayoutParams> { width = itemSize }
        demoChip.updateLayoutParams<ViewGroup.LayoutParams> { width = itemSize }
    }

    @AfterPropsSet
    fun useProp() {
        // A null type, or any value other than REAL, checks the demo chip.
        when (type == AccountType.REAL) {
            true -> liveChip.isChecked = true
            false -> demoChip.isChecked = true
        }
        // The listener is attached after the initial check, so on a first bind that check is not
        // sent to checkedListener.
        setOnCheckedChangeListener { group, checkedId ->
            val type = when (checkedId) {
                // Any checked id other than the live chip's id is reported as DEMO.
                liveChip.id -> AccountType.REAL
                else -> AccountType.DEMO
            }
            checkedListener?.invoke(type)
        }
    }
}
