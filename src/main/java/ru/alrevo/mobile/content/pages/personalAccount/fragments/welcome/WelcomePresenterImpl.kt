/*
 * Presenter for the welcome screen whose analytics events all tag the user state as unauthorized.
 * On each resume it takes a WelcomeVModel from the model manager for the current state and pushes
 * it to the view. When the feature toggles allow, it then loads stories and the unread
 * notification count asynchronously, copies each result into the model and pushes the model again.
 * Click handlers log tracker events and either navigate the view or start the authentication flow.
 * setState must run before resumed to affect which model is requested, and all subscriptions go
 * into destroyDisposable.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.welcome

import io.reactivex.android.schedulers.AndroidSchedulers
import ru.alrevo.BuildConfig
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.BaseMvpPresenter
import ru.alrevo.mobile.commons.isFXTM
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ProfileEvent
import ru.alrevo.mobile.content.pages.personalAccount.fragments.main.PersonalMainFragmentDirections
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.NotificationListRepository
import ru.alrevo.mobile.content.pages.personalAccount.repository.stories.StoriesRepository
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.IPersonalAccViewModelManager
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.welcome.models.WelcomeVModel
import ru.alrevo.mobile.domain.usecase.auth.ShowAuthUseCase
import ru.alrevo.mobile.remoteconfig.NOTIFICATION_FOR_UNAUTHORIZED_IS_ENABLED
import ru.alrevo.mobile.remoteconfig.STORIES_IS_ENABLED
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.personal_account.common.mvpir.EnterPoint

class WelcomePresenterImpl(
    private val modelManager: IPersonalAccViewModelManager,
    private val featureToggles: FeatureToggles,
    private val notificationRepository: NotificationListRepository,
    private val storiesRepository: StoriesRepository,
    private val showAuthUseCase: ShowAuthUseCase,
) : BaseMvpPresenter<IWelcomeView>(), IWelcomePresenter {

    private var viewModel: WelcomeVModel? = null
    /**
     * The toggle is read on every access, so a change takes effect on the next resume; a null
     * answer from the toggles counts as disabled.
     */
    private val notificationIsEnabled get() = featureToggles.isFeatureEnabled(NOTIFICATION_FOR_UNAUTHORIZED_IS_ENABLED) ?: false
    private val isStoriesEnabled get() = featureToggles.isFeatureEnabled(STORIES_IS_ENABLED) ?: false
    /**
     * Stays FIRST_START until setState supplies another value.
     */
    private var state: WelcomeFragment.WelcomeState = WelcomeFragment.WelcomeState.FIRST_START

    override fun resumed() {
        super.resumed()

        // Replaces the model on every resume, so a count or stories copied in earlier stay only if
        // the manager's model already carries them.
        viewModel = modelManager.getWelcomeScreenViewModel(state)

        if(isStoriesEnabled) {
            // Stories are requested only when the fresh model has none, so a model that already
            // holds them skips the load.
            if (viewModel!!.stories == null) {
                loadStories()
            }
        }

        // The view gets the model before any async result arrives; each later result pushes an
        // updated copy.
        view?.setViewModel(viewModel!!)

        if (notificationIsEnabled) {
            // Runs on every resume, so the count is refreshed each time the screen returns.
            fetchNotificationCount()
        }
    }

    override fun setView(view: IWelcomeView) {
        attached(view)
    }

    override fun setState(state: WelcomeFragment.WelcomeState) {
        this.state = state
    }

    override fun loginClicked() {
        ATrack.track(
            TrackerEvent(
                ProfileEvent.COMPANY,
                ProfileEvent.LOGIN_CLICKED,
                EPriority.HIGH
            ).withValues(ProfileEvent.USER_STATE, ProfileEvent.UNAUTHORIZED)
        )
        // Starts authentication at the login-and-password entry point.
        showAuthUseCase.showAuthenticationFlow(ShowAuthUseCase.Param(EnterPoint.AUTH_LOGIN_PASS))
    }

    override fun registrationClicked() { view?.showRegistration() }

    override fun supportClicked() {
        ATrack.track(
            TrackerEvent(
                ProfileEvent.PERSONAL,
                ProfileEvent.MAIN_SUPPORT,
                EPriority.HIGH
            ).withValues(ProfileEvent.USER_STATE, ProfileEvent.UNAUTHORIZED)
        )
        view?.navigateTo(
            WelcomeFragmentDirections.actionWelcomeFragmentToAlrevoContactsNavGraph(
                true,
                R.color.personalToolbarColor
            )
        )
    }

    override fun aboutCompanyClicked() {
        ATrack.track(
            TrackerEvent(
                ProfileEvent.PERSONAL,
                ProfileEvent.MAIN_ABOUT_COMPANY,
                EPriority.HIGH
            ).withValues(ProfileEvent.USER_STATE, ProfileEvent.UNAUTHORIZED)
        )
        view?.navigateTo(
            WelcomeFragmentDirections.actionWelcomeFragmentToAboutCompanyFragment()
        )
    }

    override fun notificationsClicked() {
        view?.navigateTo(
            PersonalMainFragmentDirections.actionOpenNotificationList()
        )
    }

    override fun featureTogglesClicked() {
        view?.navigateTo(
            WelcomeFragmentDirections.actionWelcomeFragmentToFeatureTogglesFragment()
        )
    }

    override fun environmentsClicked() {
        view?.navigateTo(
            WelcomeFragmentDirections.actionWelcomeFragmentToEnvironmentsFragment()
        )
    }

    override fun showStory(storyId: Int) {
        // The tracker event is skipped for the FXTM flavor; an id missing from the stories logs an
        // empty story name.
        if (!BuildConfig.FLAVOR.isFXTM()) {
            ATrack.track(
                TrackerEvent(
                    ProfileEvent.PERSONAL,
                    ProfileEvent.STORIES_CLICKED,
                    EPriority.MEDIUM
                ).withValues(
                    mapOf(
                        ProfileEvent.USER_STATE to ProfileEvent.UNAUTHORIZED,
                        ProfileEvent.STORY_NAME to (viewModel?.stories?.find{it.id == storyId}?.eventName ?: "")
                    )
                )
            )
        }
        // Booleans sort false before true, so unseen stories come first and the stable sort keeps
        // the original order within each group. For example, [A seen, B unseen, C unseen] becomes
        // [B, C, A]. With no stories both lists are empty, but storyId is still passed.
        val lst = viewModel?.stories?.sortedBy { it.wasShown } ?: listOf()
        view?.showStoryPages(ArrayList(lst.map { it.id }), ArrayList(lst.map { it.eventName }),storyId)

    }

    override fun setWasShownStories(storiesIds: List<Int>) {
        // Each id is marked separately, so a duplicated id is written twice.
        storiesIds.forEach {
            storiesRepository.setWasShownStory(it, true)
        }
    }

    private fun fetchNotificationCount() {
        // Errors are dropped, and the model then keeps its previous count.
        destroyDisposable.add(
            notificationRepository.getUnreadCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { count ->
                        viewModel = viewModel?.copy(notificationCount = count)
                        // Nothing is pushed when no model is held.
                        viewModel?.let { view?.setViewModel(it) }
                    },
                    { /* NO OP */ }
                )
        )
    }

    private fun loadStories() {
        destroyDisposable.add(
            storiesRepository.getStoriesForClient()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The loaded list replaces the stories in a copy of the current model, and
                        // the view is given that copy.
                        viewModel = viewModel?.copy(stories = it)
                        view?.setViewModel(viewModel!!)
                    },
                    { /* NO OP */ }

                )
        )
    }

}
