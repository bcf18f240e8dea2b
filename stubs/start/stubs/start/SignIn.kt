// Signs in through the app's own sign-in screen, as a user would, for runs against the stand-in backend
// (stubs/server): call after AppStart.startApplication(backend). Returns once the app holds the session.
package stubs.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.preference.PreferenceManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.alrevo.AlrevoSdk
import ru.alrevo.accountComponent.R
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.FT_ANDROID_NEW_ACCOUNT_SCREENS
import ru.alrevo.new_compose_screens.authorization.presentation.AuthorizationActivity

object SignIn {

    /**
     * Signs in [login] with [password] on the login form of AuthorizationActivity, which the app opens
     * for a user who is not signed in (AccountManager.showFastAuthOrLoginIfUsedNotAuthorized, as
     * MainActivity does), skips the offer to set a PIN, and waits until the sign-in screen has
     * finished with the user signed in. The account screens are the new ones: their feature toggle is
     * switched on as the app's feature toggles screen stores it. A user with a second step is not handled.
     */
    fun signIn(login: String, password: String) {
        // Frames come as the clock moves on, not at once: the form's spinner (an endless animation)
        // would otherwise ask for frame after frame without end.
        val framesPaused = ShadowChoreographer.isPaused()
        ShadowChoreographer.setPaused(true)
        try {
            signInOnForm(login, password)
        } finally {
            ShadowChoreographer.setPaused(framesPaused)
        }
    }

    private fun signInOnForm(login: String, password: String) {
        val application = RuntimeEnvironment.getApplication()
        PreferenceManager.getDefaultSharedPreferences(application).edit().putBoolean(FT_ANDROID_NEW_ACCOUNT_SCREENS, true).commit()
        val accountManager = AlrevoSdk.instance.accountManager
        accountManager.isFtNewAccountScreensEnabled = true
        accountManager.showFastAuthOrLoginIfUsedNotAuthorized()
        var intent: Intent? = shadowOf(application).nextStartedActivity
        while (intent != null && intent.component?.className != AuthorizationActivity::class.java.name) intent = shadowOf(application).nextStartedActivity
        val controller = Robolectric.buildActivity(AuthorizationActivity::class.java, intent ?: error("the app opened no sign-in screen")).setup()
        val activity = controller.get()

        val fields = await(activity, "the login form") { nodes -> nodes.filter { SemanticsActions.SetText in it.config }.takeIf { it.size >= 2 } }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(login))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(password))
        click(activity, application.getString(R.string.auth_module_enter))

        // After a password sign-in the app offers to set a PIN for the next sign-in; the user skips it.
        click(activity, application.getString(R.string.auth_module_skip_pin_btn_descr))
        await(activity, "the signed-in session") { activity.isFinishing && accountManager.clientIsAuthorized() }
        controller.pause().stop().destroy()
    }

    /** Taps the enabled button (not a tab) showing [text]. */
    fun click(activity: Activity, text: String) {
        await(activity, "the button $text") { nodes ->
            nodes.firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                    node.config.getOrNull(SemanticsProperties.Role) != Role.Tab &&
                    SemanticsProperties.Disabled !in node.config && SemanticsActions.OnClick in node.config
            }
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Runs the app until [found] gives a value for the semantics nodes on [activity]'s screen. */
    private fun <T : Any> await(activity: Activity, what: String, found: (List<SemanticsNode>) -> T?): T =
        AppStart.await("$what on the sign-in screen", { nodes(activity.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }.flatten() }) {
            found(nodes(activity.window.decorView))
        }

    private fun nodes(view: View): List<SemanticsNode> =
        ((view as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.let { all(it) } ?: emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { nodes(group.getChildAt(it)) } } ?: emptyList())

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
