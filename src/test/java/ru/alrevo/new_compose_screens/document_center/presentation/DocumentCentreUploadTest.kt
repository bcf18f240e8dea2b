package ru.alrevo.new_compose_screens.document_center.presentation

import android.app.Activity
import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ru.alrevo.mobile.R
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsActivity
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.await
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.click
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.launched
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.nodes
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.openFromProfile
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.pickFile
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.started
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.string
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.texts
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.uploadAndFinish
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.start.AppStart
import stubs.start.SignIn

/**
 * The document centre against the stand-in backend: the user opens it from the profile tab, picks
 * the proof of address, chooses a file in the system's file picker and uploads it; the document
 * then shows in the centre's list, in review, and in its details. A document over 5 MB is flagged
 * and not uploaded. The passport goes to the KYC service (its SDK's stand-in), after which the user is back
 * in the centre.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentCentreUploadTest {

    private val backend = BackendServer(BackendState.load()).start()

    private val anna = backend.state.users.first { it.login == "anna@example.test" }
    private val proofOfAddress = backend.state.seed.documentTypes.first { it["typeAlias"] == "address" }["typeName"] as String

    @After
    fun stop() = backend.shutdown()

    /** Signs Anna in and opens the document centre from the profile tab. */
    private fun openCentre(): Activity {
        // Anna has answered every required question; the centre sends a client who has not to full registration first.
        anna.answers["3"] = mapOf("answer_id" to 31, "answer_text" to null)
        AppStart.startApplication(backend)
        SignIn.signIn(anna.login, anna.password)
        return openFromProfile(R.string.document_center_my_title, DocumentCenterActivity::class.java)
    }

    /** Opens the document centre and taps the proof of address; returns the centre and the upload flow. */
    private fun openProofOfAddressUpload(): Pair<Activity, Activity> {
        val centre = openCentre()
        click(centre, proofOfAddress)
        return centre to launched(UploadDocumentsActivity::class.java)
    }

    @Test
    fun anUploadedDocumentAppearsInTheDocumentCentre() {
        val (centre, upload) = openProofOfAddressUpload()
        pickFile(upload, "bill.pdf", 2_000)
        uploadAndFinish(upload)

        // Back in the centre, which reloads its list: the proof of address is in review.
        await("the proof of address in review") {
            texts(centre).let { it.getOrNull(it.indexOf(proofOfAddress) + 1) == string(R.string.document_center_status_progress) }
        }
        click(centre, proofOfAddress)
        await("the uploaded file among the document's details") { texts(centre).contains("bill.pdf") }
        assertEquals(listOf("address bill.pdf 2000"), anna.documents.map { "${it.type} ${it.fileName} ${it.size}" })
    }

    @Test
    fun thePassportGoesToTheKycServiceAndTheUserComesBack() {
        val passport = backend.state.seed.documentTypes.first { it["typeAlias"] == "passport" }["typeName"] as String
        val centre = openCentre()
        // Frames come as the clock moves on: the flow's spinner, running until the flow is gone, would ask for frame after frame.
        val framesPaused = ShadowChoreographer.isPaused()
        ShadowChoreographer.setPaused(true)
        try {
            click(centre, passport)
            // The server hands out a KYC token for the passport; the KYC service's screens end as when the user closes them.
            val upload = Robolectric.buildActivity(UploadDocumentsActivity::class.java, started(UploadDocumentsActivity::class.java)).setup()
            await("the upload flow closed") { upload.get().isFinishing }
            upload.pause().stop().destroy()
            AppStart.settle(100)
            assertTrue(texts(centre).contains(passport) && !centre.isFinishing)
            assertTrue(anna.documents.isEmpty())
        } finally {
            ShadowChoreographer.setPaused(framesPaused)
        }
    }

    @Test
    fun aDocumentOverFiveMegabytesIsNotUploaded() {
        val (_, upload) = openProofOfAddressUpload()
        pickFile(upload, "statement.pdf", 6_000_000)

        // 6,000,000 bytes are 5.72 MB, shown rounded up; the upload button stays off.
        await("the size warning") { texts(upload).contains(RuntimeEnvironment.getApplication().getString(R.string.upload_document_files_size_exceeded, "5.8Mb")) }
        val uploadButton = nodes(upload).first { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == string(R.string.document_center_upload) } == true }
        assertTrue(SemanticsProperties.Disabled in uploadButton.config)
        assertTrue(anna.documents.isEmpty())
    }
}
