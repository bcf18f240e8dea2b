package ru.alrevo.new_compose_screens.document_center.presentation

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.content.FileProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsActivity
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.start.AppStart
import stubs.start.SignIn

/**
 * The document centre against the stand-in backend: the user opens it from the profile tab, picks
 * the proof of address, chooses a file in the system's file picker and uploads it; the document
 * then shows in the centre's list, in review.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentCentreUploadTest {

    private val backend = BackendServer(BackendState.load()).start()
    private val anna = backend.state.users.first { it.login == "anna@example.test" }
    private val proofOfAddress = backend.state.seed.documentTypes.first { it["typeAlias"] == "address" }["typeName"] as String

    @After
    fun stop() = backend.shutdown()

    @Test
    fun anUploadedDocumentAppearsInTheDocumentCentre() {
        val (centre, upload) = pickFileForProofOfAddress("bill.pdf", 2_000)

        click(upload, string(R.string.document_center_upload))
        click(upload, string(R.string.upload_documents_success_done))

        // Back in the centre, which reloads its list: the proof of address is in review.
        await("the proof of address in review") {
            texts(centre).let { it.getOrNull(it.indexOf(proofOfAddress) + 1) == string(R.string.document_center_status_progress) }
        }
        click(centre, proofOfAddress)
        await("the uploaded file among the document's details") { texts(centre).contains("bill.pdf") }
        assertEquals(listOf("address bill.pdf 2000"), anna.documents.map { "${it.type} ${it.fileName} ${it.size}" })
    }

    /**
     * Signs in, opens the document centre from the profile tab, taps the proof of address and, in the
     * upload flow, turns the camera down and picks [fileName] of [size] bytes in the file picker.
     * Returns the centre and the upload flow, which then shows the file to upload.
     */
    private fun pickFileForProofOfAddress(fileName: String, size: Int): Pair<Activity, Activity> {
        // Anna has answered every required question; the centre sends a client who has not to full registration first.
        anna.answers["3"] = mapOf("answer_id" to 31, "answer_text" to null)
        val application = AppStart.startApplication(backend)
        SignIn.signIn(anna.login, anna.password)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigationView).findViewById<View>(R.id.profile_nav_graph).performClick()
        val documentCentre = await("the document centre row") {
            descendants(main.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == string(R.string.document_center_my_title) }
        }
        generateSequence(documentCentre) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val centre = launch(startedActivity(DocumentCenterActivity::class.java))

        click(centre, proofOfAddress)
        val upload = launch(startedActivity(UploadDocumentsActivity::class.java))
        // The flow opens on the camera and asks for it; the user says no and browses the files instead.
        val cameraRequest = await("the camera permission request") { shadowOf(upload).lastRequestedPermission }
        upload.onRequestPermissionsResult(cameraRequest.requestCode, cameraRequest.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val folder = await("the files button") {
            nodes(upload).firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Image && SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }
        }
        folder.config[SemanticsActions.OnClick].action!!.invoke()
        click(upload, string(R.string.upload_document_files_dialog_button_browse))

        // The system's file picker answers with the chosen file, under a content Uri.
        val picker = await("the file picker") { shadowOf(upload).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val file = File(application.filesDir, fileName).apply { writeBytes(ByteArray(size) { '%'.code.toByte() }) }
        val uri = FileProvider.getUriForFile(application, "${application.packageName}.file_provider", file)
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        await("the file to upload") { texts(upload).contains(fileName) }
        return centre to upload
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    private fun startedActivity(type: Class<out Activity>): Intent =
        await("${type.simpleName} started") { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == type.name } }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Taps the node showing [text] on [activity]'s windows (its screen and its sheets). */
    private fun click(activity: Activity, text: String) {
        await("'$text'") {
            nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { shown -> shown.text == text } == true }
                ?.let { node -> generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Runs the app (the main thread and, meanwhile, its background threads) until [found] gives a value. */
    private fun <T : Any> await(what: String, found: () -> T?): T {
        val deadline = System.currentTimeMillis() + AppStart.WAIT_MILLIS
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            found()?.takeIf { it != false }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("No $what; the screens show " + WindowManagerGlobal.getInstance().windowViews.flatMap { root -> descendants(root) }
            .filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() })
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { descendants(group.getChildAt(it)) } } ?: emptyList())

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** The semantics nodes of [activity]'s window and of the windows it opened (bottom sheets). */
    private fun nodes(activity: Activity): List<SemanticsNode> =
        WindowManagerGlobal.getInstance().windowViews.filter { it === activity.window.decorView || it.context.activity() === activity }
            .flatMap { descendants(it) }.filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }

    private fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

    private fun texts(activity: Activity) = nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}
