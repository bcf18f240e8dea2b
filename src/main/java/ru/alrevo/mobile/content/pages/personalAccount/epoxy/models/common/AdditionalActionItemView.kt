/*
 * Renders one tappable row of the personal account screen as an Epoxy view: an icon, a title and
 * an optional counter, all chosen by the bound AdditionalAction. The generated model sets action,
 * notifyCount and clickListener, and then useProps maps the action to its drawable and string and
 * decides whether the counter shows. A tap hands the currently bound action back through
 * clickListener, so one listener can serve every row.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.AdditionalAction
import ru.alrevo.mobile.databinding.VPersonalAdditionalActionBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.setOnSingleClickListener
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledDrawable

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class AdditionalActionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * As a callback prop it may stay null, and Epoxy clears it when the view is unbound; a tap
     * with no listener does nothing.
     */
    @set:CallbackProp
    var clickListener: ((AdditionalAction) -> Unit)? = null

    /**
     * Null or zero hides the counter, and a positive value shows only on the NOTIFICATIONS row.
     */
    @set:ModelProp
    var notifyCount: Int? = null

    /**
     * SUPPORT holds only until the model binds its own action.
     */
    @set:ModelProp
    var action: AdditionalAction = AdditionalAction.SUPPORT

    /**
     * The binding is attached to this view, so the layout's children live inside this
     * ConstraintLayout.
     */
    private val binding = VPersonalAdditionalActionBinding.inflate(context.layoutInflater, this)

    init {
        minHeight = dip(64)
        background = styledDrawable(R.attr.selectableItemBackground)
        // The lambda reads action and clickListener at tap time, so after a rebind it reports the
        // new action, not the one present when init ran.
        setOnSingleClickListener { clickListener?.invoke(action) }
    }

    /**
     * Epoxy calls this after all props of a bind are set, so action and notifyCount are read
     * together whichever setter ran first.
     */
    @AfterPropsSet
    fun useProps() {
        // A null count clears the text.
        binding.notifyCount.text = notifyCount?.toString()
        // With a count of 3 the badge shows on NOTIFICATIONS but not on DOCUMENTS; a null count
        // counts as 0 and hides it on NOTIFICATIONS too.
        binding.notifyCount.isVisible = (notifyCount ?: 0) > 0 && action == AdditionalAction.NOTIFICATIONS
        // The enum constant name comes first, as in SETTINGS_ followed by the localized text, so
        // each row's icon gets its own description.
        binding.ivIcon.contentDescription = "${action.name}_${getString(R.string.personal_additional_item_action_icon_content_desc)}"

        // Each branch sets both icon and title, while an action that reaches else keeps whatever
        // the recycled view showed before.
        when (action) {

            AdditionalAction.ACCOUNTS -> {
                binding.ivIcon.setImageResource(R.drawable.ic_personal_account)
                binding.tvTitle.setText(R.string.my_alrevo_main_page_my_accounts)
            }
            AdditionalAction.DOCUMENTS -> {
                binding.ivIcon.setImageResource(R.drawable.ic_personal_documents)
                binding.tvTitle.setText(R.string.my_alrevo_documents_title)
            }
            AdditionalAction.PROMOTIONS -> {
                binding.ivIcon.setImageResource(R.drawable.ic_personal_promotions)
                binding.tvTitle.setText(R.string.personal_promotions_title)
            }

            AdditionalAction.REFER_FRIEND -> {
                binding.ivIcon.setImageResource(R.drawable.ic_personal_refer_friend)
                binding.tvTitle.setText(R.string.personal_refer_friend_title)
            }
            AdditionalAction.SUPPORT -> {
                binding.ivIcon.setImageResource(R.drawable.ic_personal_support)
                binding.tvTitle.setText(R.string.my_alrevo_main_page_support)
            }
            AdditionalAction.SETTINGS -> {
                binding.ivIcon.setImageResource(R.drawable.ic_personal_settings)
                binding.tvTitle.setText(R.string.my_alrevo_main_page_settings)
            }
            AdditionalAction.NOTIFICATIONS -> {
                binding.ivIcon.setImageResource(R.drawable.ic_bell_24)
                binding.tvTitle.setText(R.string.my_alrevo_main_page_notifications)
            }
            AdditionalAction.ABOUT_COMPANY -> {
                binding.ivIcon.setImageResource(R.drawable.ic_about_company)
                binding.tvTitle.setText(R.string.my_alrevo_main_page_about_company)
            }
            // FEATURE_TOGGLES and ENVIRONMENTS reuse the settings icon and differ only by title.
            AdditionalAction.FEATURE_TOGGLES -> {
                binding.ivIcon.setImageResource(R.drawable.ic_personal_settings)
                binding.tvTitle.setText(R.string.feature_toggles_title)
            }
            AdditionalAction.ENVIRONMENTS -> {
                binding.ivIcon.setImageResource(R.drawable.ic_personal_settings)
                binding.tvTitle.setText(R.string.debug_option_environments)
            }
            AdditionalAction.DOCUMENT_CENTER -> {
                binding.ivIcon.setImageResource(R.drawable.ic_document_center)
                binding.tvTitle.setText(R.string.document_center_my_title)
            }
            AdditionalAction.PAYMENT_METHODS -> {
                binding.ivIcon.setImageResource(R.drawable.ic_payment_methods)
                binding.tvTitle.setText(R.string.payment_methods_main_screen_toolbar_title)
            }
            AdditionalAction.PROFILE -> {
                binding.ivIcon.setImageResource(R.drawable.ic_profile)
                binding.tvTitle.setText(R.string.personal_profile_title)
            }
            else -> { /* nothing */ }
        }
    }
}
