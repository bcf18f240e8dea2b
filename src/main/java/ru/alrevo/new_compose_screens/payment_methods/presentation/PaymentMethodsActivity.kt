/*
 * Hosts the payment-methods flow as a single activity whose Compose navigation graph switches
 * between a main screen, a details screen, an e-wallets list, an upload screen and a hand-off to
 * registration. The activity reads the dependency component from ComponentHolder once, and every
 * ViewModel factory pulls its instance from that component. The upload ViewModel is created before
 * the graph, so the main, e-wallets list and upload screens all work on the same instance and see
 * its state. The component lives until onDestroy releases it.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ru.alrevo.ComponentHolder
import ru.alrevo.new_compose_screens.payment_methods.presentation.e_wallets_list.EWalletsListScreen
import ru.alrevo.new_compose_screens.payment_methods.presentation.e_wallets_list.EWalletsListViewModel
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_method_upload.PaymentMethodUploadScreen
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_method_upload.PaymentMethodUploadViewModel
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_details.PaymentMethodsDetailsScreen
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_details.PaymentMethodsDetailsViewModel
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main.PaymentMethodsMainScreen
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main.PaymentMethodsMainViewModel
import ru.alrevo.personal_account.regfull.RegFullActivity

class PaymentMethodsActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Captured once, outside setContent, so recompositions reuse this reference instead of
        // reading ComponentHolder again.
        val paymentMethodsComponent = ComponentHolder.paymentMethodsComponent

        setContent {

            val navController = rememberNavController()

            // The delegate is the activity's own viewModels, so the factory runs only when the
            // activity's store has no PaymentMethodUploadViewModel yet; later lookups and
            // recompositions return the stored instance.
            val uploadMethodsViewModel: PaymentMethodUploadViewModel by viewModels {
                object : ViewModelProvider.Factory {
                    /**
                     * The requested modelClass is ignored and the result is cast to T; this holds
                     * only while each factory is used solely for its own ViewModel type.
                     */
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return paymentMethodsComponent.paymentMethodUpUploadViewModel().get() as T
                    }
                }
            }

            // Navigation starts at the main route; the other routes are reached through the
            // navController handed to each screen.
            NavHost(
                navController = navController,
                startDestination = PaymentMethodsScreens.Main.route
            ) {
                composable(PaymentMethodsScreens.Main.route) {
                    // Scoped to the activity rather than to this back-stack entry, so the same
                    // instance survives leaving and re-entering the main route.
                    val paymentMethodsMainViewModel: PaymentMethodsMainViewModel by viewModels {
                        object : ViewModelProvider.Factory {
                            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                @Suppress("UNCHECKED_CAST")
                                return paymentMethodsComponent.paymentMethodsMainViewModel().get() as T
                            }
                        }
                    }
                    // finishFlowCallback lets the main screen close the whole activity.
                    PaymentMethodsMainScreen(
                        navController = navController,
                        viewModel = paymentMethodsMainViewModel,
                        uploadViewModel = uploadMethodsViewModel,
                        finishFlowCallback = { finish() })
                }

                // The id path segment is read from the back-stack entry's arguments; a route
                // without it will not match this destination.
                composable(
                    route = "${PaymentMethodsScreens.Details.route}/{id}",
                ) {
                    // Missing or non-numeric ids fall back to 0, for example "…/42" gives 42L
                    // while "…/abc" gives 0L.
                    val paymentId = it.arguments?.getString("id")?.toLongOrNull() ?: 0L
                    val paymentMethodsDetailsViewModel: PaymentMethodsDetailsViewModel by viewModels {
                        object : ViewModelProvider.Factory {
                            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                @Suppress("UNCHECKED_CAST")
                                return paymentMethodsComponent.paymentMethodsDetailsViewModel()
                                    .get() as T
                            }
                        }
                    }
                    PaymentMethodsDetailsScreen(
                        navController = navController,
                        viewModel = paymentMethodsDetailsViewModel,
                        documentId = paymentId
                    )
                }

                // Gets the shared upload ViewModel alongside its own, so wallet choices can feed
                // the same upload state used by the main and upload screens.
                composable(PaymentMethodsScreens.EWalletsList.route) {
                    val eWalletsListViewModel: EWalletsListViewModel by viewModels {
                        object : ViewModelProvider.Factory {
                            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                @Suppress("UNCHECKED_CAST")
                                return paymentMethodsComponent.eWalletsListViewModel().get() as T
                            }
                        }
                    }
                    EWalletsListScreen(
                        navController = navController,
                        viewModel = eWalletsListViewModel,
                        uploadMethodsViewModel = uploadMethodsViewModel
                    )
                }

                // No ViewModel is built here; the screen reuses the instance created before the
                // graph.
                composable(PaymentMethodsScreens.PaymentMethodUpload.route) {
                    PaymentMethodUploadScreen(
                        navController = navController,
                        viewModel = uploadMethodsViewModel
                    )
                }

                composable(PaymentMethodsScreens.NavigateToRegFull.route) {
                    // Keyed on Unit, the effect runs once per entry into this destination rather
                    // than on every recomposition.
                    LaunchedEffect(Unit) {
                        val intent = Intent(this@PaymentMethodsActivity, RegFullActivity::class.java)
                        // The extra tells RegFullActivity which registration mode to open.
                        intent.putExtra("arg_reg_full_type", RegFullActivity.RegFullType.AFTER_REG_MY)
                        startActivity(intent)
                        // Finishing after the start takes this activity off the back stack, so
                        // returning does not land on this empty route.
                        finish()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the component after the framework teardown, so the next launch gets a fresh
        // component from ComponentHolder.
        ComponentHolder.destroyPaymentMethodsComponent()
    }

}
