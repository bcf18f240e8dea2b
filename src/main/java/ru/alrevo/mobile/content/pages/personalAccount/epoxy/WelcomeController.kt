/*
 * Builds the welcome screen's Epoxy list from a WelcomeVModel. Each setData call runs buildModels,
 * which adds models in on-screen order: a divider, then an optional spacer and stories carousel,
 * then the welcome block, then the support row, and finally optional notification and
 * about-company rows. Clicks are passed to the WelcomeCallback given in the constructor, or to
 * onStoryClick for stories. The string constants at the end of the file give each model its stable
 * id.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common.AdditionalActionItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common.DividerItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main.StoriesListItemView
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main.StoriesListItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.welcome.WelcomeItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.AdditionalAction
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.welcome.models.WelcomeVModel
import ru.alrevo.mobile.tradingplatform.ui.core.view.SpacerViewModel_

class WelcomeController(
    /**
     * Callback пораждаемых событий на экране
     */
    private val callback: WelcomeCallback
) : TypedEpoxyController<WelcomeVModel>() {

    // Колбэки событий экрана
    interface WelcomeCallback {
        fun loginClicked()
        fun registrationClicked()
        fun environmentsClicked()
        fun featureTogglesClicked()
        fun aboutCompanyClicked()
        fun notificationsClicked()
        fun supportClicked()
    }

    // Callback нажатия на историю
    var onStoryClick: ((Int) -> Unit)? = null

    /**
     * The divider, welcome item and support row are added on every build. The stories pair and the
     * two extra action rows depend on fields of data, so the same controller can produce between
     * three and seven models.
     */
    override fun buildModels(data: WelcomeVModel) {
        // Разделитель
        add(
            DividerItemViewModel_()
                .id("divider")
                .paddingLeftDp(16)
        )

        // A null or empty stories list skips both the spacer and the carousel, so no 8 dp gap is
        // left above the welcome item.
        if(!data.stories.isNullOrEmpty()){
            // The listener below reads onStoryClick when a story is tapped, not when the model is
            // built. A value assigned after building still takes effect, and a null value makes
            // taps do nothing.
            add(
                SpacerViewModel_()
                    .id(STORIES_MARGIN_TOP_ID)
                    .sizeDp(8)
            )
            // Список историй
            add(
                StoriesListItemViewModel_()
                    .id(STORIES_ID)
                    .onStoryClick { position ->
                        onStoryClick?.invoke(position)
                    }
                    .props(
                        StoriesListItemView.Props(data.stories)
                    )
            )
        }

        // welcomeItemView
        add(
            WelcomeItemViewModel_()
                .id(WELCOME_ITEM_ID)
                .loginClickListener { callback.loginClicked() }
        )

        // The support row is always shown, while the rows below are added only when their flags
        // are set.
        add(
            AdditionalActionItemViewModel_()
                .id(SUPPORT)
                .action(AdditionalAction.SUPPORT)
                .clickListener { callback.supportClicked() }
        )
        // notificationCount is passed to the row as its badge count, and only when notifications
        // are enabled.
        if (data.notificationIsEnabled) {
            add(
                AdditionalActionItemViewModel_()
                    .id(NOTIFICATIONS)
                    .action(AdditionalAction.NOTIFICATIONS)
                    .notifyCount(data.notificationCount)
                    .clickListener { callback.notificationsClicked() }
            )
        }
        if (data.aboutCompanyIsEnabled) {
            add(
                AdditionalActionItemViewModel_()
                    .id(ABOUT_COMPANY)
                    .action(AdditionalAction.ABOUT_COMPANY)
                    .clickListener { callback.aboutCompanyClicked() }
            )
        }
    }
}

/**
 * Epoxy matches models across rebuilds by these ids, so each id used in buildModels must stay
 * distinct within one build.
 */
private const val ABOUT_COMPANY = "about_company_id"
private const val FEATURE_TOGGLES = "feature_toggles_id"
private const val WELCOME_ITEM_ID  = "welcome_id"
private const val ENVIRONMENTS  = "environments"
private const val STORIES_ID = "welcome_stories_id"
private const val NOTIFICATIONS = "additional_notifications_id"
private const val SUPPORT = "additional_support_id"
private const val STORIES_MARGIN_TOP_ID  = "stories_margin_top_id"
