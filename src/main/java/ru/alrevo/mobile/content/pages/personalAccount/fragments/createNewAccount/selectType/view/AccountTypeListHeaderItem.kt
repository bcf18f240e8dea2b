/*
 * Epoxy view for a full-width list header that shows one text title. Epoxy builds its model from
 * the annotations and passes the title through the annotated setter, which writes it straight into
 * the inflated label.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.view

import android.content.Context
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
import com.airbnb.epoxy.TextProp

import ru.alrevo.mobile.databinding.VAccountListHeaderBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT)
internal class AccountTypeListHeaderItem @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context) {

    private val binding = VAccountListHeaderBinding.inflate(context.layoutInflater, this)

    @set:TextProp
    var title: CharSequence? = null
        set(value) {
            field = value
            binding.title.text = value
        }

    /**
     * Runs the setter once so the label starts empty before any model is bound.
     */
    init {
        title = null
    }
}
