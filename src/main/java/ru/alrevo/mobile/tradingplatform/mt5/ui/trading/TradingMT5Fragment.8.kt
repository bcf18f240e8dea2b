package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.alrevo.mobile.tradingplatform.databinding.FragmentTradingMt5Binding
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.SignalCenterActivity
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor

class TradingMT5Fragment : BaseFragment<FragmentTradingMt5Binding>() {

    companion object {
        const val REMOTE_DEEP_LINK = "remote_deep_link"
        const val REMOTE_DEEP_LINK_IF_AUTHORIZED = "remote_deep_link_if_authorized"
    }

    private var lastModifiedOrder: OrderModel? = null

    private var lastModifiedPosition: OrderModel? = null

    override fun initScreen() {
        (activity as MainActivityInteractor).setupMTConnectionStateSubscription(
            onReconnectToSocket = {
                viewModel.reconnectToSocketAsync()
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // REMOTE_DEEP_LINK takes precedence; the authorized-only extra is read only when the first
        // is absent.
        val deepLink = activity?.intent?.extras?.getString(REMOTE_DEEP_LINK)
            ?: activity?.intent?.extras?.getString(REMOTE_DEEP_LINK_IF_AUTHORIZED)
        // The normal screen initialisation runs only when no deep link is pending.
        if (deepLink == null) {
            viewModel.onInitScreen()
        } else {
            val activity = requireActivity()
            // Signal-centre links are acted on only for non-demo sessions or when an account
            // number is set; other links are just consumed.
            if (deepLink.contains("signal_centre") &&
                (viewModel.isUnauthorizedDemoTrading.value == false || viewModel.tradingAccountPrefs.accountNumber.isNotBlank())
            ) {
                // Runs in the activity's scope and polls every 200 ms. If the instrument name
                // never becomes non-blank, it keeps polling until that scope is cancelled.
                activity.lifecycleScope.launch {
                    // Wait until the current instrument is known before opening the signal center
                    while (true) {
                        val instrumentName = viewModel.currentInstrumentName.value
                        if (instrumentName != null && instrumentName.isNotBlank()) {
                            break
                        }
                        delay(200)
                    }
                    startSignalCenterFlow(activity)
                }
            }
            // Both extras are removed whether or not the flow started, so a later onResume does
            // not handle the same link again.
            activity.intent?.removeExtra(REMOTE_DEEP_LINK)
            activity.intent?.removeExtra(REMOTE_DEEP_LINK_IF_AUTHORIZED)
        }
    }

    private fun startSignalCenterFlow(activity: FragmentActivity) {
        SignalCenterActivity.startSignalCenterFlow(activity, viewModel) { messageResId: Int ->
            showSnackbar(messageResId)
        }
    }

    override fun onDestroyView() {
        // saveOrderDraft reads binding, so it runs before the view model teardown and
        // super.onDestroyView().
        saveOrderDraft()
        viewModel.onDestroyView()
        super.onDestroyView()
    }

    private fun saveOrderDraft() {
        when (shownOrderViewType()) {
            OpenOrderViewType.OpenOrder -> {
                // Stores a copy of the view's props, which may be null.
                viewModel.saveOrderDraft(OrderDraft.OpenOrderDraft(binding.openOrderView.props?.copy()))
            }

            OpenOrderViewType.EditOpenOrder -> {
                viewModel.saveOrderDraft(OrderDraft.EditOrderDraft(lastModifiedPosition))
            }

            OpenOrderViewType.EditPendingOrder -> {
                viewModel.saveOrderDraft(OrderDraft.EditPendingOrderDraft(lastModifiedOrder))
            }

            OpenOrderViewType.None -> {
                viewModel.saveOrderDraft(null)
            }
        }
    }

    private fun showSnackbar(@StringRes stringResId: Int) {
        val snackbar = Snackbar.make(binding.root, getString(stringResId), Snackbar.LENGTH_LONG)
        snackbar.show()
    }

}
