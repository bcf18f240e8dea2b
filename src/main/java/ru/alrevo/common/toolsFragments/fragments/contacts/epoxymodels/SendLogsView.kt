/*
 * Clickable row that inflates its binding into itself, sets a fixed title from resources and,
 * after useProp, forwards taps to clickListener.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.VSendLogsBinding

class SendLogsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: VSendLogsBinding =
        VSendLogsBinding.inflate(LayoutInflater.from(context), this)

    var clickListener: (() -> Unit)? = null

    init {
        binding.tvSendLogsTitle.text = context.getString(R.string.send_logs_title)
    }

    /**
     * Reads clickListener on each tap, so it can be reassigned after this call; while it is null,
     * taps do nothing.
     */
    fun useProp() {
        setOnClickListener { clickListener?.invoke() }
    }
}
