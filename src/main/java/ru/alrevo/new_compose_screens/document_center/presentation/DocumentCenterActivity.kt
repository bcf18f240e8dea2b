/*
 * Hosts the document center's Compose navigation in one activity. onCreate reads the component
 * from ComponentHolder once and builds a NavHost that starts at the documents main route, giving
 * each route a view model from that component through a factory. The two payment routes share one
 * launcher for an upload activity. When the upload returns RESULT_OK, the launcher runs
 * activityResultOkCallback, which the payment screen that entered composition last has set to
 * re-run its view model's onInit with its own arguments. onDestroy resets that callback and then
 * calls ComponentHolder.destroyDocumentCenterComponent.
 */
package ru.alrevo.new_compose_screens.document_center.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.google.gson.Gson
import ru.alrevo.ComponentHolder
import ru.alrevo.new_compose_screens.document_center.presentation.document_details.DocumentDetailsScreen
import ru.alrevo.new_compose_screens.document_center.presentation.document_details.DocumentDetailsViewModel
import ru.alrevo.new_compose_screens.document_center.presentation.documents_main.DocumentsMainScreen
import ru.alrevo.new_compose_screens.document_center.presentation.documents_main.DocumentsMainViewModel
import ru.alrevo.new_compose_screens.document_center.presentation.payment_details.PaymentDetailsScreen
import ru.alrevo.new_compose_screens.document_center.presentation.payment_details.PaymentDetailsViewModel
import ru.alrevo.new_compose_screens.document_center.presentation.payment_document_details.PaymentDocumentDetailsScreen
import ru.alrevo.new_compose_screens.document_center.presentation.payment_document_details.PaymentDocumentDetailsViewModel
import ru.alrevo.personal_account.regfull.RegFullActivity

class DocumentCenterActivity : FragmentActivity() {
    /**
     * Registered in a field initializer so registration happens before the activity starts, which
     * registerForActivityResult requires. Any result code other than RESULT_OK is ignored.
     */
    private val uploadDocumentsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            activityResultOkCallback()
        }
    }

    /**
     * Assigned only inside setContent, so reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController

    // Set callback when screen opened, and clear callback when screen destroyed
    private var activityResultOkCallback: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured once and shared by every view-model factory below.
        val documentCenterComponent = ComponentHolder.documentCenterComponent
        setContent {
            navController = rememberNavController()
            NavHost(navController = navController, startDestination = Screen.DocumentsMain.route) {
                composable(Screen.DocumentsMain.route) {
                    // This is the activity's viewModels delegate, so the view model lives in the
                    // activity's store, not the back stack entry. The factory is only asked for an
                    // instance when that class has none in the store yet, so returning to this
                    // route reuses the same view model.
                    val viewModel: DocumentsMainViewModel by viewModels {
                        object : ViewModelProvider.Factory {
                            @Suppress("UNCHECKED_CAST")
                            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                return documentCenterComponent.documentsMainViewModel().get() as T
                            }
                        }
                    }
                    DocumentsMainScreen(navController, viewModel, this@DocumentCenterActivity::finish)
                }
                // typeAlias is a path segment; if it is missing, the screen gets an empty string.
                composable("${Screen.DocumentDetails.route}/{typeAlias}") {
                    val viewModel: DocumentDetailsViewModel by viewModels {
                        object : ViewModelProvider.Factory {
                            @Suppress("UNCHECKED_CAST")
                            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                return documentCenterComponent.documentDetailsViewModel().get() as T
                            }
                        }
                    }
                    val typeAlias = it.arguments?.getString("typeAlias") ?: ""
                    DocumentDetailsScreen(navController, viewModel, typeAlias)
                }
                // Query-style arguments with default "" let this route match even when the caller
                // leaves some of them out.
                composable(
                    route = "${Screen.PaymentDetails.route}?typeAlias={typeAlias}&typeName={typeName}&description={description}",
                    arguments = listOf(
                        navArgument("typeAlias") { defaultValue = "" },
                        navArgument("typeName") { defaultValue = "" },
                        navArgument("description") { defaultValue = "" },
                    ),
                ) {
                    val viewModel: PaymentDetailsViewModel by viewModels {
                        object : ViewModelProvider.Factory {
                            @Suppress("UNCHECKED_CAST")
                            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                return documentCenterComponent.paymentDetailsViewModel().get() as T
                            }
                        }
                    }
                    val typeAlias = it.arguments?.getString("typeAlias") ?: ""
                    val typeName = it.arguments?.getString("typeName") ?: ""
                    // The argument is parsed as a JSON string, so the caller has to pass it
                    // JSON-encoded. For example, "\"Paid in full\"" becomes Paid in full. A
                    // missing argument, or a JSON null that fromJson returns as null, gives "".
                    val description = it.arguments?.getString("description")?.let {
                        Gson().fromJson(it, String::class.java)
                    } ?: ""

                    // Keyed on Unit, this runs once each time the entry enters composition. From
                    // then on, an OK result from the upload activity reloads this view model with
                    // the same arguments that opened the screen.
                    LaunchedEffect(Unit) {
                        activityResultOkCallback = {
                            viewModel.onInit(
                                typeAlias = typeAlias,
                                typeName = typeName,
                                description = description,
                            )
                        }
                    }
                    // The screen gets the shared launcher; the result comes back through
                    // activityResultOkCallback.
                    PaymentDetailsScreen(
                        navController = navController,
                        viewModel = viewModel,
                        typeAlias = typeAlias,
                        typeName = typeName,
                        description = description,
                        uploadDocumentsLauncher = uploadDocumentsLauncher,
                    )
                }
                // Both arguments sit in one path segment, separated by '&'.
                composable("${Screen.PaymentDocumentDetails.route}/{typeAlias}&{id}") {
                    val viewModel: PaymentDocumentDetailsViewModel by viewModels {
                        object : ViewModelProvider.Factory {
                            @Suppress("UNCHECKED_CAST")
                            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                return documentCenterComponent.paymentDocumentDetailsViewModel()
                                    .get() as T
                            }
                        }
                    }
                    val typeAlias = it.arguments?.getString("typeAlias") ?: ""
                    // A missing or non-numeric id becomes 0L rather than failing navigation.
                    val id = it.arguments?.getString("id")?.toLongOrNull() ?: 0L

                    // Replaces whatever callback an earlier payment screen set, so only the screen
                    // composed most recently reacts to an upload result.
                    LaunchedEffect(Unit) {
                        activityResultOkCallback = {
                            viewModel.onInit(typeAlias = typeAlias, id = id)
                        }
                    }
                    PaymentDocumentDetailsScreen(
                        navController = navController,
                        viewModel = viewModel,
                        typeAlias = typeAlias,
                        id = id,
                        uploadDocumentsLauncher = uploadDocumentsLauncher,
                    )
                }
                // This route draws nothing. Entering it starts the registration activity.
                composable(Screen.NavigateToRegFull.route) {
                    LaunchedEffect(Unit) {
                        Intent(this@DocumentCenterActivity, RegFullActivity::class.java).apply {
                            putExtra("arg_reg_full_type", RegFullActivity.RegFullType.AFTER_REG_MY)
                            startActivity(this)
                            // Called after startActivity, so this activity leaves the task and
                            // back from registration does not return to the document center.
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reset first, so the lambda that captures a view model and its arguments is no longer
        // held once the activity is destroyed.
        activityResultOkCallback = {}
        // Runs on every onDestroy, including one caused by a configuration change.
        ComponentHolder.destroyDocumentCenterComponent()
    }
}
