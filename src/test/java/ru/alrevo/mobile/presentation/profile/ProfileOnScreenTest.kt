package ru.alrevo.mobile.presentation.profile

import android.app.Application
import android.view.View
import android.widget.CheckBox
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.IntermediaryData
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.mobile.content.pages.personalAccount.ProfileTabUser.LOGIN
import ru.alrevo.mobile.content.pages.personalAccount.ProfileTabUser.await
import ru.alrevo.mobile.content.pages.personalAccount.ProfileTabUser.click
import ru.alrevo.mobile.content.pages.personalAccount.ProfileTabUser.openProfileTab
import ru.alrevo.mobile.content.pages.personalAccount.ProfileTabUser.tap
import ru.alrevo.mobile.content.pages.personalAccount.ProfileTabUser.texts
import ru.alrevo.mobile.content.pages.personalAccount.ProfileTabUser.type
import ru.alrevo.mobile.content.pages.personalAccount.ProfileTabUser.views
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.nodes
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.string
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.start.AppStart

/**
 * The profile tab's own screens against the stand-in backend: the client's profile and
 * verification steps, the tax ID, and the notification settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileOnScreenTest {

    private val backend = BackendServer(BackendState.load()).start()
    private val anna = backend.state.user(LOGIN)!!

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theProfileAndTheVerificationStepsShowTheClientsState() {
        val main = openProfileTab(backend)
        click(main, "Anna Tester")
        await(main, "the verified profile") { texts(main).containsAll(listOf(anna.email, string(R.string.account_verification_status_verified))) }
        click(main, string(R.string.profile_my_current_features_title))
        // Done steps show a tick; only the questionnaire, which Anna has not finished, shows its number.
        await(main, "the verification steps") { texts(main).containsAll(listOf("registration", "questionnaire", "documents", "2")) }
        assertFalse(texts(main).any { it in listOf("1", "3", "4") })
        // The user goes back to the profile (the steps left open keep Compose's frames from the next run).
        (main as MainActivity).onBackPressedDispatcher.onBackPressed()
        await(main, "the profile") { texts(main).contains(anna.email) }
    }

    @Test
    fun aTaxIdIsSavedAndAnEmptyOneRefused() {
        val main = openProfileTab(backend)
        // The TIN screen opens from the profile only in the fxtm flavour (its banner and row, the
        // open_tin deep link): the run posts the deep link's command as MainActivity does there.
        (main as MainActivity).dataProvider.postData(IntermediaryData.OpenProfileTin)
        click(main, string(R.string.tin_country))
        // The search opens on the country held so far.
        await(main, "the country search") { nodes(main).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "United Kingdom" } }
        type(main, "Cy")
        click(main, "Cyprus")
        // The search closes onto the TIN screen (its field gone), which shows the country picked.
        await(main, "the TIN screen") { nodes(main).none { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Cy" } && "Cyprus" in texts(main) }
        click(main, string(R.string.tin_save))
        await(main, "the refused empty TIN") { texts(main).contains("The TIN is 6 to 15 letters or digits") }
        assertEquals("AB123456", anna.tin)
        // The button takes one tap in half a second (SingleClick): the user reads the refusal first.
        AppStart.settle(600)

        type(main, "CY12345678")
        await(main, "the typed TIN") { nodes(main).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "CY12345678" } }
        click(main, string(R.string.tin_save))
        // Taken, the screen closes onto the profile.
        await(main, "the profile") { texts(main).contains(string(R.string.profile_personal_information)) }
        assertEquals("CY12345678" to 2, anna.tin to anna.tinCountryId)
    }

    @Test
    fun aNotificationKindIsSwitchedOn() {
        val main = openProfileTab(backend)
        // The user scrolls the cabinet down to its notifications row.
        val cabinet = await(main, "the cabinet's rows") { main.findViewById<RecyclerView>(R.id.rv_personal_main)?.takeIf { (it.adapter?.itemCount ?: 0) > 3 } }
        cabinet.scrollToPosition(cabinet.adapter!!.itemCount - 1)
        tap(main, string(R.string.my_alrevo_main_page_notifications))
        await(main, "the notifications' settings button") { main.findViewById(R.id.settings_icon) }.performClick()
        // The row takes the tap.
        (await(main, "the trading notifications") { views(main).firstOrNull { it is CheckBox && it.text == "Trading" && !it.isChecked } }.parent as View).performClick()
        await(main, "the setting on the server") { anna.notificationSettings["trading"] }
        await(main, "the trading notifications on") { views(main).any { it is CheckBox && it.text == "Trading" && it.isChecked } }
        assertEquals(mapOf("news" to true, "payments" to true, "trading" to true), anna.notificationSettings)
    }

    companion object {
        init {
            // The remote config the owner publishes: the verification steps and notifications in the profile.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ft_profile_current_feature_enabled" to true,
                "ft_notification_section_for_authorized_user" to true))
        }
    }
}
