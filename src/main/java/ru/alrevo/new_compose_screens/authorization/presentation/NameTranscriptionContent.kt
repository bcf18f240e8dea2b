/*
 * Builds the name transcription screen. A NameTranscriptionViewModel is taken from the activity's
 * ViewModelStore, or created through the component when it is absent. Registration data is parsed
 * from the back stack entry's "registrationData" JSON argument, and both go to
 * NameTranscriptionScreen with the activity's nav controller.
 */
package ru.alrevo.new_compose_screens.authorization.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import com.google.gson.Gson
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationComponent
import ru.alrevo.new_compose_screens.authorization.presentation.login_registration.RegistrationData
import ru.alrevo.new_compose_screens.authorization.presentation.name_transcription.NameTranscriptionScreen
import ru.alrevo.new_compose_screens.authorization.presentation.name_transcription.NameTranscriptionViewModel

internal class NameTranscriptionContent(
    private val activity: AuthorizationActivity,
    private val component: AuthorizationComponent
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Scoped to the activity's ViewModelStore.
        val viewModel: NameTranscriptionViewModel by ViewModelLazy(
            NameTranscriptionViewModel::class,
            { activity.viewModelStore },
            {
                // The store belongs to the activity, so recompositions and later visits to this
                // destination reuse one instance. This factory runs only for the first of them.
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        val viewModel = component.nameTranscriptionViewModel().get()
                        @Suppress("UNCHECKED_CAST")
                        return viewModel as T
                    }
                }
            }
        )

        // The value is null when the entry has no arguments or no such string. Otherwise Gson maps
        // the JSON onto RegistrationData; malformed JSON makes Gson throw, and nothing here
        // catches it.
        val registrationData: RegistrationData? = navBackStackEntry.arguments?.getString(
            "registrationData"
        )?.let { registrationDataJson ->
            Gson().fromJson(registrationDataJson, RegistrationData::class.java)
        }

        NameTranscriptionScreen(activity.navController, viewModel, registrationData)
    }
}
