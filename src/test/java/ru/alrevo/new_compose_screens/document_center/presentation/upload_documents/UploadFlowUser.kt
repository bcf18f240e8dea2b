package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.a_main.MainActivity
import stubs.start.AppStart
import stubs.start.AppStart.Companion.descendants

/**
 * A user on the app's screens, for the document centre's and the payment methods' runs against the
 * stand-in backend: opens a row of the profile tab, taps what Compose screens show (their windows
 * and bottom sheets), and uploads a file through the upload flow (UploadDocumentsActivity).
 */
object UploadFlowUser {

    /** The documents provider the system's file picker answers from: the files under filesDir/picked, by name. */
    class PickedFiles : ContentProvider() {
        private fun file(uri: Uri) = File(File(context!!.filesDir, "picked"), uri.lastPathSegment!!)
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(file(uri).name, file(uri).length())) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

        companion object {
            const val AUTHORITY = "stand-in.documents"
        }
    }

    /** Opens the main screen's profile tab and taps its row titled [title]; returns the activity it starts. */
    fun openFromProfile(title: Int, type: Class<out Activity>): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigationView).findViewById<View>(R.id.profile_nav_graph).performClick()
        val row = await("the profile row ${string(title)}") {
            descendants(main.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == string(title) }
        }
        generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        return launched(type)
    }

    /**
     * In the upload flow [upload]: turns the camera down, browses the files and picks [fileName] of
     * [size] bytes in the system's file picker, which answers with it under a content Uri; returns
     * once the flow lists the file to upload.
     */
    fun pickFile(upload: Activity, fileName: String, size: Int) {
        val application = RuntimeEnvironment.getApplication()
        val cameraRequest = await("the camera permission request") { shadowOf(upload).lastRequestedPermission }
        upload.onRequestPermissionsResult(cameraRequest.requestCode, cameraRequest.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val folder = await("the files button") {
            nodes(upload).firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Image && SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }
        }
        folder.config[SemanticsActions.OnClick].action!!.invoke()
        click(upload, string(R.string.upload_document_files_dialog_button_browse))

        val picker = await("the file picker") { shadowOf(upload).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        File(application.filesDir, "picked").apply { mkdirs() }.resolve(fileName).writeBytes(ByteArray(size) { '%'.code.toByte() })
        Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://${PickedFiles.AUTHORITY}/$fileName")))
        await("the file to upload") { texts(upload).contains(fileName) }
    }

    /** Uploads the picked files and closes the flow on its done screen. */
    fun uploadAndFinish(upload: Activity) {
        click(upload, string(R.string.document_center_upload))
        click(upload, string(R.string.upload_documents_success_done))
    }

    fun string(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /** Launches the activity of [type] that the app has started. */
    fun launched(type: Class<out Activity>): Activity = Robolectric.buildActivity(type, started(type)).setup().get()

    /** The intent of the activity of [type] that the app has started. */
    fun started(type: Class<out Activity>): Intent = await("${type.simpleName} started") {
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
    }

    /**
     * Taps the node showing [text] on [activity]'s windows, or, where only a button after the text
     * takes taps (a card's chevron), that button.
     */
    fun click(activity: Activity, text: String) {
        await("'$text'") {
            val nodes = nodes(activity)
            val shown = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { shown -> shown.text == text } == true }
            nodes.getOrNull(shown)?.let { node ->
                generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
                    ?: nodes.drop(shown).firstOrNull { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config }
            }
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Runs the app (the main thread and, meanwhile, its background threads) until [found] gives a value. */
    fun <T : Any> await(what: String, found: () -> T?): T = AppStart.await(what, {
        WindowManagerGlobal.getInstance().windowViews.flatMap { root -> descendants(root) }
            .filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
    }, found)

    /** The texts on [activity]'s windows, in the order of their semantics. */
    fun texts(activity: Activity) = nodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The semantics nodes of [activity]'s window and of the windows it opened (bottom sheets). */
    fun nodes(activity: Activity): List<SemanticsNode> =
        WindowManagerGlobal.getInstance().windowViews.filter { it === activity.window.decorView || it.context.activity() === activity }
            .flatMap { descendants(it) }.filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }

    private fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
