/*
 * Full-screen onboarding page for Epoxy that lays its children out vertically. Setting props fills
 * in the title, subtitle, image and up to two buttons. A click on either button passes that
 * button's action and event strings to onButtonClickListener.
 */
package ru.alrevo.mobile.commons.ui.onboarding.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.alrevo.mobile.databinding.VOnboardingPageBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_MATCH_HEIGHT)
class OnboardingPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    data class Props(
        val imageRes: Int,
        val titleRes: Int,
        val descriptionRes: Int,
        val showDemoAction: Boolean,
        val showSignInAction: Boolean,
    )

    /**
     * Inflates the page layout with this view as its parent.
     */
    private val binding = VOnboardingPageBinding.inflate(context.layoutInflater, this)

    /**
     * Read when a button is clicked, not when props are set, so a listener assigned after binding
     * still receives clicks.
     */
    var onButtonClickListener : ((String, String) -> Unit)? = null
        @CallbackProp set

    var props: OnboardingPageViewProps? = null
        @ModelProp
        set(value) {
            field = value
            // Null props leave the previously shown content in place.
            if (value != null) {
                binding.tvPageTitle.text = value.title
                binding.tvPageSubTitle.text = value.subtitle
                binding.imageScreenPage.setImageResource(value.imageRes)
                // One button shows only the secondary button and two buttons show both; with no
                // buttons, both are hidden.
                binding.btnPrimaryAction.isVisible = value.buttons.size > 1
                binding.btnSecondaryAction.isVisible = value.buttons.isNotEmpty()
                if(value.buttons.isNotEmpty()) {
                    // The first button fills the secondary slot and the second fills the primary
                    // slot; any further buttons are ignored.
                    value.buttons.forEachIndexed { index, button ->
                        when(index) {
                            0 -> {
                                binding.btnSecondaryAction.text = button.title
                                binding.btnSecondaryAction.setOnClickListener { onButtonClickListener?.invoke(button.action, button.event) }
                            }
                            1 -> {
                                binding.btnPrimaryAction.text = button.title
                                binding.btnPrimaryAction.setOnClickListener { onButtonClickListener?.invoke(button.action, button.event) }
                            }
                        }
                    }
                }
            }
        }

    init {
        orientation = VERTICAL
    }

}
