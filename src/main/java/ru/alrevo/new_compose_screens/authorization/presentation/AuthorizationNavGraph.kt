/*
 * Builds the authorization navigation graph by registering each Screen route as a composable
 * destination on a NavGraphBuilder. Most destinations pass their back stack entry to a content
 * object built from the activity and the DI component. The password reset and registration code
 * screens are wired inline instead, and take their view models from the activity's ViewModelStore.
 * Routes that carry data add one path argument, which callers must append after the base route.
 */
package ru.alrevo.new_compose_screens.authorization.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.google.gson.Gson
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationComponent
import ru.alrevo.new_compose_screens.authorization.presentation.login_registration.RegistrationData
import ru.alrevo.new_compose_screens.authorization.presentation.receive_code.ReceiveCodeScreen
import ru.alrevo.new_compose_screens.authorization.presentation.receive_code.ReceiveCodeViewModel
import ru.alrevo.new_compose_screens.authorization.presentation.reset_password.ResetPasswordScreen
import ru.alrevo.new_compose_screens.authorization.presentation.reset_password.ResetPasswordViewModel

/**
 * Implements the function type (NavGraphBuilder) -> Unit, so an instance can be passed directly as
 * a graph builder block. The activity supplies the navController and viewModelStore that the
 * destinations use.
 */
internal class AuthorizationNavGraph(
    private val activity: AuthorizationActivity,
    private val startDestinationPoint: String,
    private val authorizationComponent: AuthorizationComponent
) : (NavGraphBuilder) -> Unit {

    override fun invoke(navHost: NavGraphBuilder) {
        with(navHost) {
            // Only the blank destination receives startDestinationPoint.
            composable(Screen.BlankRoute.route, content = { BlankRouteContent(activity, startDestinationPoint)(it) })
            composable(Screen.FastAuthViaPin.route, content = { FastAuthViaPinContent(activity, authorizationComponent)(it) })
            composable(Screen.SetupPin.route, content = { SetupPinContent(activity, authorizationComponent)(it) })
            composable(
                Screen.SetupPinAfterRegistration.route,
                content = { SetupPinAfterRegistrationContent(activity, authorizationComponent)(it) }
            )
            composable(Screen.LoginRegistration.route, content = { LoginRegistrationContent(activity, authorizationComponent)(it) })
            composable(Screen.QuestionDetails.route, content = { QuestionDetailsContent(activity, authorizationComponent)(it) })
            // The {registrationData} placeholder makes the segment after NameTranscription/ a
            // required string argument, so navigating to the bare route would not match this
            // destination.
            composable(
                "${Screen.NameTranscription.route}/{registrationData}",
                content = { NameTranscriptionContent(activity, authorizationComponent)(it) }
            )

            composable(Screen.ResetPassword.route) {
                // View model is scoped to the activity's store and provided by the DI component.
                val viewModel: ResetPasswordViewModel by ViewModelLazy(
                    ResetPasswordViewModel::class,
                    { activity.viewModelStore },
                    {
                        // The factory ignores modelClass and returns whatever the component's
                        // provider gives. Because the lazy looks in the activity's store first,
                        // create runs only when no ResetPasswordViewModel is stored there yet, so
                        // coming back to this screen reuses the earlier instance.
                        object : ViewModelProvider.Factory {
                            @Suppress("UNCHECKED_CAST")
                            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                                authorizationComponent.resetPasswordViewModel().get() as T
                        }
                    }
                )
                ResetPasswordScreen(activity.navController, viewModel)
            }

            composable("${Screen.ReceiveCodeOnRegistration.route}/{registrationData}") {
                // This follows the same activity-scoped pattern as ResetPassword: the view model
                // lives as long as the activity rather than this back stack entry, so its state
                // remains if the user leaves and returns.
                val viewModel: ReceiveCodeViewModel by ViewModelLazy(
                    ReceiveCodeViewModel::class,
                    { activity.viewModelStore },
                    {
                        object : ViewModelProvider.Factory {
                            @Suppress("UNCHECKED_CAST")
                            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                                authorizationComponent.receiveCodeViewModel().get() as T
                        }
                    }
                )
                // The argument is a JSON string decoded with Gson. If it is absent the screen gets
                // null, and malformed JSON makes fromJson throw.
                val registrationData = it.arguments?.getString("registrationData")?.let { data ->
                    Gson().fromJson(data, RegistrationData::class.java)
                }
                ReceiveCodeScreen(navController = activity.navController, viewModel = viewModel, registrationData = registrationData)
            }

            // Each receive-code variant takes one path argument named for its own flow and reads
            // it inside its content object.
            composable(
                "${Screen.ReceiveCodeOnResetPassword.route}/{forgotPasswordData}",
                content = { ReceiveCodeOnResetPasswordContent(activity, authorizationComponent)(it) }
            )
            composable(
                "${Screen.ReceiveCodeOnChangeLeverage.route}/{changeLeverageData}",
                content = { ReceiveCodeOnChangeLeverageContent(activity, authorizationComponent)(it) }
            )
            composable(
                "${Screen.ReceiveCodeOnChangeTradingPassword.route}/{changeTradingPasswordData}",
                content = { ReceiveCodeOnChangeTradingPasswordContent(activity, authorizationComponent)(it) }
            )
            composable(Screen.TwoFactorAuth.route, content = { TwoFactorAuthContent(activity, authorizationComponent)(it) })
            composable(Screen.RegistrationCompleted.route, content = { RegistrationCompletedContent(activity, authorizationComponent)(it) })
        }
    }

}
