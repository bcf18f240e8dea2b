/*
 * Turns a list of page props into one Epoxy model per page. Each model's id is its list index, and
 * every model gets the controller's button callback as it stands when the models are built.
 */
package ru.alrevo.mobile.commons.ui.onboarding.view

import com.airbnb.epoxy.TypedEpoxyController

class OnboardingEpoxyController : TypedEpoxyController<List<OnboardingPageViewProps>>() {
    var onButtonClickListener: ((String, String) -> Unit)? = null

    override fun buildModels(pages: List<OnboardingPageViewProps>) {
        pages.forEachIndexed { index, props ->
            OnboardingPageViewModel_()
                .id(index)
                .props(props)
                .onButtonClickListener(onButtonClickListener)
                .addTo(this)
        }
    }
}
