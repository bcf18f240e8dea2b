/*
 * Screen for a single trading account: a toolbar, a header with the account type and number, and a
 * vertical RecyclerView driven by an epoxy controller. After the view is created, it passes the
 * navigation arguments to the presenter and then builds the controller around that same presenter,
 * so list callbacks go back to it. The presenter later calls setupViewModel, which fills the
 * header and hands the model to the controller. The presenter can also open the activation dialog,
 * switch the main tab or navigate. The dialog reference is kept only so the dialog can be
 * dismissed in onStop.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.TradingAccountController
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.TradingAccountVModel
import ru.alrevo.mobile.databinding.FgPersonalTradingAccountBinding
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage

class TradingAccountFragment : MvpToolbarFragment<FgPersonalTradingAccountBinding>(), ITradingAccountView {

    @Inject lateinit var presenterImpl: ITradingAccountPresenter

    private val args by navArgs<TradingAccountFragmentArgs>()

    private lateinit var controller: TradingAccountController

    private var newAccountDialog: NewAccountDialog? = null

    override fun getLayoutId(): Int = R.layout.fg_personal_trading_account

    override fun initComponent() = ComponentsHolder.personalAccComponent.inject(this)

    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter(): MvpPresenter<in MvpView> = presenterImpl as MvpPresenter<in MvpView>

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FgPersonalTradingAccountBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViewModel uses controller, which is assigned only on the next line, so the
        // presenter must not push a model from within this call.
        presenterImpl.setAccountArgumentsData(args.accNumber, args.account)
        controller = TradingAccountController(presenterImpl)
        initRecycler()
    }

    override fun onDestroyView() {
        binding.rvTradingAccount.run {
            // Clearing the adapter detaches the controller's adapter from the view being
            // destroyed, because the fragment and its controller outlive the view.
            adapter = null
        }
        super.onDestroyView()
    }

    private fun initRecycler() = with(binding) {
        toolbarTradingAccount.setNavigationOnClickListener {
            // The toolbar's navigation icon behaves the same as the system back action.
            requireActivity().onBackPressed()
        }

        rvTradingAccount.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = controller.adapter
        }
    }

    private fun setupHeader(viewModel: TradingAccountVModel) = with(binding.header) {
        tvAccType.text = viewModel.typeDisplayName
        tvAccId.text = viewModel.number
    }

    override fun setupViewModel(viewModel: TradingAccountVModel) {
        setupHeader(viewModel)
        controller.setData(viewModel)
    }

    override fun showActivationAccountDialog() {
        // Each request creates a new dialog, and only the latest one is tracked for onStop.
        newAccountDialog = NewAccountDialog()
        newAccountDialog?.show(childFragmentManager, null)
    }

    override fun navigateToTrading() {
        (requireActivity() as MainActivityInteractor).switchNavigationPage(NavigationPage.TRADING)
    }

    override fun navigateTo(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    override fun onStop() {
        // Only a tracked dialog that is currently visible is dismissed and forgotten. State loss
        // is allowed because the fragment is stopping.
        if (newAccountDialog != null && newAccountDialog?.isVisible == true) {
            newAccountDialog?.dismissAllowingStateLoss()
            newAccountDialog = null
        }
        super.onStop()
    }
}
