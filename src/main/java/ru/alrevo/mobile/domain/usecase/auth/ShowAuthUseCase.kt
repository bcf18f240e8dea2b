/*
 * Opens the authentication UI through the SDK's account manager, choosing between two flows by a
 * remote feature toggle. With the toggle on, the login and registration route is shown; otherwise
 * the older show call gets the context and the caller's enter point.
 */
package ru.alrevo.mobile.domain.usecase.auth

import android.content.Context
import ru.alrevo.AlrevoSdk
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.FT_ANDROID_NEW_ACCOUNT_SCREENS
import ru.alrevo.new_compose_screens.authorization.presentation.Screen
import ru.alrevo.personal_account.common.mvpir.EnterPoint

class ShowAuthUseCase(
    private val context: Context,
    private val alrevoSdk: AlrevoSdk,
    private val featureToggles: FeatureToggles
) {
    data class Param(
        val enterPoint: EnterPoint
    )

    fun showAuthenticationFlow(param: Param) {
        /**
         * Only an exact true counts as enabled, so any other result keeps the older flow.
         */
        val isFtAndroidNewAccountScreensEnabled =
            featureToggles.isFeatureEnabled(FT_ANDROID_NEW_ACCOUNT_SCREENS) == true
        if (isFtAndroidNewAccountScreensEnabled) {
            alrevoSdk.accountManager.showAuthFlow(
                Screen.LoginRegistration.route
            )
        } else {
            alrevoSdk.accountManager.show(context, param.enterPoint)
        }
    }
}
