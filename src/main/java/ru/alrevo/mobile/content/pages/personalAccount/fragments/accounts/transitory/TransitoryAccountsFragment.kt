/*
 * Shows the transitory accounts in a vertical RecyclerView fed by an Epoxy controller. The
 * fragment creates its presenter, which also serves as the controller's click callback. Each view
 * model the presenter sends goes to the controller through setupViewModel. The controller's
 * adapter is attached to the list in onViewCreated and detached in onDestroyView.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.transitory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.BaseMvpFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.TransitoryAccountsController
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.TransitoryVModel
import ru.alrevo.mobile.databinding.FgPersonalTransitoryAccountsBinding

class TransitoryAccountsFragment :
    BaseMvpFragment<FgPersonalTransitoryAccountsBinding>(), IAccFullListFragment {

    private var presenterImpl = TransitoryAccountsPresenterImpl()
    /**
     * Takes the presenter as its callback, so repeat and account clicks in the list go straight to
     * the presenter.
     */
    private val controller = TransitoryAccountsController(presenterImpl)

    /**
     * The presenter is typed to IAccFullListFragment, so this unchecked cast widens it to the type
     * the base class expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter(): MvpPresenter<in MvpView> = presenterImpl as MvpPresenter<in MvpView>

    override fun onDestroyView() {
        // The controller and its adapter are fields that outlive the view, so the adapter is
        // detached from the RecyclerView that is being destroyed.
        binding.rvTransitoryAccounts.adapter = null
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fg_personal_transitory_accounts

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FgPersonalTransitoryAccountsBinding =
        FgPersonalTransitoryAccountsBinding.inflate(inflater, container, false)

    override fun initComponent() {
        // required method
    }

    override fun setupViewModel(model: TransitoryVModel) = controller.setData(model)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.rvTransitoryAccounts) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The list does not take part in nested scrolling with an enclosing scrolling parent.
            isNestedScrollingEnabled = false
            adapter = controller.adapter
        }
    }
}
