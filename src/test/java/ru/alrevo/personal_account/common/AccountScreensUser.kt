package ru.alrevo.personal_account.common

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import ru.alrevo.accountComponent.R
import ru.alrevo.common.widget.CardButton
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser
import stubs.start.AppStart
import stubs.start.AppStart.Companion.descendants

/**
 * A user on the legacy account screens (AccountActivity and its Conductor screens), which a new
 * install shows (ft_android_new_account_screens off): types into their fields, taps their buttons,
 * reads their texts and the app's toasts, and saves each screen to target/account-screens.
 */
object AccountScreensUser {

    /** Opens the main screen's profile tab and taps the Welcome screen's log-in button; returns the sign-in screen. */
    fun openSignInFromWelcome(): AccountActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(ru.alrevo.mobile.R.id.navigationView).findViewById<View>(ru.alrevo.mobile.R.id.profile_nav_graph).performClick()
        val login = await(main, "the log-in button") { main.findViewById<View>(ru.alrevo.mobile.R.id.btn_login)?.takeIf { it.isShown } }
        screenshot(main, "welcome")
        login.performClick()
        return UploadFlowUser.launched(AccountActivity::class.java) as AccountActivity
    }

    /** Opens the main screen's profile tab and scrolls it down to the row titled [title]; returns the row's tappable view. */
    fun profileRow(title: Int): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(ru.alrevo.mobile.R.id.navigationView).findViewById<View>(ru.alrevo.mobile.R.id.profile_nav_graph).performClick()
        val text = main.getString(title)
        val row = await(main, "the profile row $text") {
            descendants(main.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, it.height) }
            descendants(main.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        }
        return generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }
    }

    /**
     * The view [id] on the screen in front: while Conductor changes screens, the one it pushes is
     * drawn over (after) the one it removes, and both may hold a view of that id.
     */
    fun shown(activity: Activity, id: Int): View = await(activity, "the view ${activity.resources.getResourceEntryName(id)}") {
        descendants(activity.window.decorView).lastOrNull { it.id == id && it.isShown }
    }

    /** Types [text] into the field [id]. */
    fun type(activity: Activity, id: Int, text: String) = (shown(activity, id) as EditText).setText(text)

    /** Taps the button [id] once it is enabled. */
    fun tap(activity: Activity, id: Int) {
        val button = await(activity, "the button ${activity.resources.getResourceEntryName(id)} enabled") { shown(activity, id).takeIf { it.isEnabled } }
        (if (button is CardButton) button.findViewById(R.id.cardView) else button).performClick()
    }

    /** Taps the PIN keyboard's keys for [pin]. */
    fun enterPin(activity: Activity, pin: String) = pin.forEach { key ->
        tap(activity, activity.resources.getIdentifier("pin_code_button_$key", "id", activity.packageName))
    }

    /** Waits until the app shows the toast [text]. */
    fun awaitToast(activity: Activity, text: String) = await(activity, "the message '$text'") { ShadowToast.getTextOfLatestToast()?.takeIf { it == text } }

    /** Waits until [activity]'s screen shows [text]. */
    fun awaitText(activity: Activity, text: String) = await(activity, "the text '$text'") { texts(activity).contains(text) }

    /** The texts shown on [activity]'s screen. */
    fun texts(activity: Activity): List<String> =
        descendants(activity.window.decorView).filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }

    fun <T : Any> await(activity: Activity, what: String, found: () -> T?): T = AppStart.await(what, { texts(activity) }, found)

    fun screenshot(activity: Activity, name: String) = AppStart.screenshot(activity.window.decorView, File("target/account-screens/$name.png"))
}
