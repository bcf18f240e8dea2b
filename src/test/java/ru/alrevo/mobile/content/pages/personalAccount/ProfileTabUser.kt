package ru.alrevo.mobile.content.pages.personalAccount

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser
import stubs.server.BackendServer
import stubs.start.AppStart
import stubs.start.AppStart.Companion.descendants
import stubs.start.SignIn

/**
 * A user on the profile tab, for its runs against the stand-in backend: Anna signs in, opens the
 * tab and taps what its view screens and Compose screens (UploadFlowUser) show.
 */
object ProfileTabUser {

    const val LOGIN = "anna@example.test"

    /** Starts the app, signs Anna in and opens the main screen's profile tab; returns the main screen. */
    fun openProfileTab(backend: BackendServer): Activity {
        AppStart.startApplication(backend)
        SignIn.signIn(LOGIN, backend.state.user(LOGIN)!!.password)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigationView).findViewById<View>(R.id.profile_nav_graph).performClick()
        return main
    }

    /** Taps the view showing [text] (the last one, below any header repeating it), through its clickable parent. */
    fun tap(activity: Activity, text: String) {
        val shown = await(activity, "'$text'") { views(activity).lastOrNull { it is TextView && it.text.toString() == text } }
        generateSequence(shown) { it.parent as? View }.first { it.isClickable }.performClick()
    }

    /** Types [text] into the Compose screen's text field. */
    fun type(activity: Activity, text: String) {
        val field = await(activity, "a text field") { UploadFlowUser.nodes(activity).firstOrNull { SemanticsActions.SetText in it.config } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    fun views(activity: Activity): List<View> = descendants(activity.window.decorView).filter { it.isShown }

    /** The texts of the views and of the Compose screens showing on [activity]. */
    fun texts(activity: Activity): List<String> =
        views(activity).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() } + UploadFlowUser.texts(activity)

    /** Taps the Compose node showing [text] once the screen shows it. */
    fun click(activity: Activity, text: String) {
        await(activity, "'$text'") { text in UploadFlowUser.texts(activity) }
        UploadFlowUser.click(activity, text)
    }

    /**
     * Runs the app until [found] gives a value. Each round lays the Compose screens out as a
     * drawn frame does (Robolectric draws none), so lazy lists take in what changed.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun <T : Any> await(activity: Activity, what: String, found: () -> T?): T = AppStart.await(what, { texts(activity) }) {
        descendants(activity.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        found()
    }
}
