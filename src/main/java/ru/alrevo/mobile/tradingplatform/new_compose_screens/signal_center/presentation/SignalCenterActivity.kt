/*
 * Runs the signal center flow: a static starter stores the trading view model and a result
 * callback in companion fields, then launches the activity. onCreate builds a Compose NavHost with
 * one destination. That destination gets its view model from the component held by
 * SignalCenterComponentsHolder and shows SignalsMainScreen. When the screen ends with a signal,
 * the stored callback gets it before the activity closes. A finishing destroy clears the shared
 * fields and destroys the component, so startSignalCenterFlow has to set them again before each
 * launch.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.di.SignalCenterComponentsHolder
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main.SignalsMainScreen

class SignalCenterActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once so that the factory lambda below captures this same component instance.
        val signalCenterComponent = SignalCenterComponentsHolder.signalCenterComponent

        setContent {
            // Assigned during composition, which fills the lateinit field before anything reads
            // it.
            navController = rememberNavController()

            NavHost(
                navController = navController,
                startDestination = Screen.SignalsMain.route
            ) {
                composable(route = Screen.SignalsMain.route) {
                    // Activity-scoped view model created through the DI component's provider
                    val viewModel: SignalCenterViewModel by ViewModelLazy(
                        SignalCenterViewModel::class,
                        { viewModelStore },
                        {
                            object : ViewModelProvider.Factory {
                                @Suppress("UNCHECKED_CAST")
                                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                    // The factory ignores modelClass and returns whatever the
                                    // component's provider yields, through an unchecked cast.
                                    return signalCenterComponent.signalCenterViewModel().get() as T
                                }
                            }
                        }
                    )
                    // Without a stored trading view model, the destination returns early and shows
                    // nothing.
                    val tradingViewModel = tradingViewModel ?: return@composable
                    SignalsMainScreen(
                        navController = navController,
                        viewModel = viewModel,
                        tradingViewModel = tradingViewModel,
                        finishFlowCallback = {
                            it?.let {
                                resultCallback(it)
                            }
                            finish()
                        }
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reset only when truly finishing, so a configuration change keeps the static state and
        // component for the recreated activity.
        if (isFinishing) {
            resultCallback = {}
            tradingViewModel = null
            SignalCenterComponentsHolder.destroySignalCenterComponent()
        }
    }

    companion object {
        private var tradingViewModel: TradingMT5ViewModel? = null
        private var resultCallback: (SignalsResponse.Signal) -> Unit = {}

        fun startSignalCenterFlow(
            context: Context,
            tradingViewModel: TradingMT5ViewModel,
            resultCallback: (SignalsResponse.Signal) -> Unit = {}
        ) {
            // Stored before startActivity so that onCreate and the screen can read them.
            this.resultCallback = resultCallback
            this.tradingViewModel = tradingViewModel
            context.startActivity(
                Intent(
                    context,
                    SignalCenterActivity::class.java
                )
            )
        }
    }

    private lateinit var navController: NavHostController
}
