package ru.alrevo.new_compose_screens.payment_methods.presentation

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.alrevo.mobile.R
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsActivity
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.await
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.click
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.launched
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.openFromProfile
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.pickFile
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.string
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.texts
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.uploadAndFinish
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.start.AppStart
import stubs.start.SignIn

/**
 * Payment-method verification against the stand-in backend: the user adds an e-wallet from the
 * profile tab's payment methods, picks the server's wallet and uploads a screenshot of it; the
 * wallet then shows among the payment methods, in review.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodVerificationTest {

    private val backend = BackendServer(BackendState.load()).start()

    @After
    fun stop() {
        backend.shutdown()
        // The remote config outlives the test in this JVM; the next start finds the screens off again.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(PAYMENT_METHODS_SCREENS to false))
    }

    @Test
    fun anUploadedEWalletScreenshotBecomesAPaymentMethod() {
        // The remote config turns the payment methods screens on, as the app's config server would.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(PAYMENT_METHODS_SCREENS to true))
        val anna = backend.state.users.first { it.login == "anna@example.test" }
        val wallet = backend.state.seed.transferMethods.first { it.type == "ewallet" }
        // Anna has answered every required question; the screens send a client who has not to full registration first.
        anna.answers["3"] = mapOf("answer_id" to 31, "answer_text" to null)
        AppStart.startApplication(backend)
        SignIn.signIn(anna.login, anna.password)
        val methods = openFromProfile(R.string.payment_methods_main_screen_toolbar_title, PaymentMethodsActivity::class.java)

        click(methods, string(R.string.payment_methods_main_screen_electronic_valet))
        click(methods, wallet.displayName)
        click(methods, string(R.string.payment_methods_upload_screenshot))
        val upload = launched(UploadDocumentsActivity::class.java)
        pickFile(upload, "wallet.pdf", 2_000)
        uploadAndFinish(upload)

        // Back on the payment methods, which reload: the wallet is a payment method in review.
        await("the wallet in review") {
            texts(methods).let { it.contains(string(R.string.payment_methods_main_screen_electronic_valets)) && it.contains(wallet.displayName) &&
                it.contains(string(R.string.payment_methods_processing_state_name)) }
        }
        assertEquals(listOf("PAYMENT e_wallet ${wallet.id}"), anna.documents.map { "${it.flow} ${it.type} ${it.externalMethodId}" })
    }

    companion object {
        const val PAYMENT_METHODS_SCREENS = "ft_payment_methods_screens"
    }
}
