/*
 * Serializes the registration data to JSON with Gson and navigates to the name transcription
 * route, carrying the JSON as one URI-encoded path segment.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import android.net.Uri
import androidx.navigation.NavHostController
import com.google.gson.Gson
import ru.alrevo.new_compose_screens.authorization.presentation.Screen

internal class NavigateToNameTranscription(
    private val navController: NavHostController
): (RegistrationData) -> Unit {
    override fun invoke(registrationData: RegistrationData) {
        val registrationDataJson = Gson().toJson(registrationData)
        // The encoding stops slashes or other reserved characters in the JSON from splitting the
        // route.
        navController.navigate(Screen.NameTranscription.route + "/${Uri.encode(registrationDataJson)}")
    }
}
