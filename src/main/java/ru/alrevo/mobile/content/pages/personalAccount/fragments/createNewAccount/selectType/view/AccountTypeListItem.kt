/*
 * Epoxy view for one account type row. Setting props fills the title and description labels, and a
 * tap on the action button hands the bound item to actionClickListener. Epoxy builds the model and
 * binding code from the annotations.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.view

import android.content.Context
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.OpenAccNameListItem
import ru.alrevo.mobile.databinding.VAccountTypeListItemBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

/**
 * Spans its parent's width, with height set by content.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class AccountTypeListItem @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context) {

    private val binding = VAccountTypeListItemBinding.inflate(context.layoutInflater, this)

    @set:ModelProp
    var props: OpenAccNameListItem? = null
        set(value) {
            field = value
            binding.title.text = value?.title
            binding.description.text = value?.desc
        }

    @set:CallbackProp
    var actionClickListener: ((OpenAccNameListItem) -> Unit)? = null

    init {
        props = null
        // The handler reads props at click time, not at setup, so it passes whichever item is
        // bound then; props must be non-null by the first click.
        binding.actionButton.setOnClickListener { actionClickListener?.invoke(props!!) }
    }
}
