/*
 * Hosts the authorization flow in Compose. onCreate gets the authorization component from
 * ComponentHolder and builds a NavHost that always opens on Screen.BlankRoute, passing the
 * requested start destination to the graph. onDestroy releases the component again. Screens end
 * the flow through finishAuthFlowWithResult, which hands the result to the shared resultCallback
 * and then closes the activity.
 */
package ru.alrevo.new_compose_screens.authorization.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import ru.alrevo.ComponentHolder

class AuthorizationActivity : FragmentActivity() {

    /**
     * This is assigned inside setContent, so it is not initialised until the first composition;
     * the content classes read it through the activity.
     */
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val authorizationComponent = ComponentHolder.getAuthorizationComponent()
        setContent {
            // rememberNavController returns the same controller on every recomposition, so
            // reassigning the field here keeps the same instance.
            navController = rememberNavController()
            // The navigation graph is only shown when a start destination was passed in
            intent.extras?.getString(
                START_DESTINATION_KEY
            )?.let { startDestination ->
                NavHost(
                    navController = navController,
                    startDestination = Screen.BlankRoute.route,
                    builder = AuthorizationNavGraph(
                        this@AuthorizationActivity,
                        startDestination,
                        authorizationComponent
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the getAuthorizationComponent call in onCreate.
        ComponentHolder.destroyAuthorizationComponent()
    }

    fun finishAuthFlowWithResult(result: Boolean) {
        // The callback runs before finish, while the activity is still alive.
        resultCallback(result)
        finish()
    }

    companion object {
        /**
         * Static and shared by all instances. Its default does nothing, so a result is only seen
         * if a caller assigns this before the flow starts.
         */
        var resultCallback: (Boolean) -> Unit = {}
        const val START_DESTINATION_KEY = "START_DESTINATION_KEY"
    }
}
