/*
 * Shows the layout for the no-accounts case and forwards taps on its open-account button to a
 * callback that the owner assigns.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import ru.alrevo.mobile.R

class NoAccountsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val btnOpenAcc: Button
    var clickListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.v_personal_no_accounts, this)
        btnOpenAcc = findViewById(R.id.btn_open_acc)

        // clickListener is read at tap time, so it can be set or replaced after construction;
        // while it is null a tap does nothing.
        btnOpenAcc.setOnClickListener {
            clickListener?.invoke()
        }
    }
}
