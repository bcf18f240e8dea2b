/*
 * Builds the welcome screen view model from the welcome state and one remote feature flag, and
 * forwards every IMainVmManager call to the injected main manager through Kotlin delegation.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel

import ru.alrevo.mobile.content.pages.personalAccount.fragments.welcome.WelcomeFragment
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.IMainVmManager
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.welcome.models.WelcomeVModel
import ru.alrevo.mobile.remoteconfig.NOTIFICATION_FOR_UNAUTHORIZED_IS_ENABLED
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles

class PersonalWelcomeVmManagerImpl(
    mainVmManager: IMainVmManager,
    private val featureToggles: FeatureToggles
) : IPersonalAccViewModelManager, IMainVmManager by mainVmManager {

    override fun getWelcomeScreenViewModel(state: WelcomeFragment.WelcomeState): WelcomeVModel {
        // Every state except FIRST_START counts as an expired session.
        val isSessionExpired = state != WelcomeFragment.WelcomeState.FIRST_START
        // A null result from the toggle lookup is treated as disabled.
        val isNotificationEnabled =
            featureToggles.isFeatureEnabled(NOTIFICATION_FOR_UNAUTHORIZED_IS_ENABLED)
                ?: false
        // The second argument is always true here.
        return WelcomeVModel(isSessionExpired, true, isNotificationEnabled)
    }
}
