/*
 * Displays the user's name and account number in a vertical block inflated from a layout resource.
 * The init block finds the two text views once. After that, setting name or accountId pushes the
 * value straight into those views, so callers only assign the properties.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import ru.alrevo.mobile.R
import ru.alrevo.mobile.extensions.isLayoutDirectionRtl
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString

class UserItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var tvName: TextView? = null
    private var tvAccNumber: TextView? = null

    init {
        inflate(context, R.layout.v_personal_user_info, this)
        orientation = VERTICAL
        tvName = findViewById(R.id.tv_name)
        tvAccNumber = findViewById(R.id.tv_account_number)
    }

    var name: String? = null
        set(value) {
            field = value
            tvName?.text = value
            // Aligns the name to the side where reading starts: END under a right-to-left layout
            // direction, START otherwise.
            if (context.isLayoutDirectionRtl) {
                tvName?.gravity = Gravity.END
            } else {
                tvName?.gravity = Gravity.START
            }
        }

    var accountId: String? = null
        set(value) {
            field = value
            // Reads accountId after the backing field has been assigned, so the string resource
            // template is filled with the new value.
            val accountIdLabel =
                String.format(getString(R.string.my_alrevo_main_account_id), accountId)
            tvAccNumber?.text = accountIdLabel
        }

}
