/*
 * Serializes the registration data to JSON with Gson, URI-encodes it and navigates to the
 * receive-code-on-registration route with that JSON as one path segment.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import android.net.Uri
import androidx.navigation.NavHostController
import com.google.gson.Gson
import ru.alrevo.new_compose_screens.authorization.presentation.Screen

internal class NavigateToReceiveCodeOnRegistration(
    private val navController: NavHostController
): (RegistrationData) -> Unit {
    override fun invoke(registrationData: RegistrationData) {
        // Without encoding, a slash or question mark inside any JSON string value would break
        // route matching.
        val registrationDataJson = Uri.encode(Gson().toJson(registrationData))
        navController.navigate(Screen.ReceiveCodeOnRegistration.route + "/$registrationDataJson")
    }
}
