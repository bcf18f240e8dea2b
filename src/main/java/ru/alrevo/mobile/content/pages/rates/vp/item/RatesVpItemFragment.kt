/*
 * Shows one category page of the rates pager as a RecyclerView list driven by the injected
 * presenter. After the view is created, the list and adapter are set up first. Only then is the
 * category id from the arguments passed to getRates. The presenter then calls back with full
 * lists, single-row updates, favorite changes, the empty-state check, the loading dialog, the
 * invest sheet and the switch to the profile page.
 */
package ru.alrevo.mobile.content.pages.rates.vp.item

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import ru.alrevo.common.injection.views.show
import ru.alrevo.common.injection.views.stringFrom
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.fragment.BaseFragment.Companion.A_DATA_ITEM_ID
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.BaseMvpFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.content.pages.rates.commons.vm.RateVM
import ru.alrevo.mobile.content.pages.rates.vp.item.dlg_invest.TradeRatesDlgView
import ru.alrevo.mobile.content.pages.rates.vp.item.rv.RatesAdapter
import ru.alrevo.mobile.databinding.IFgRatesVpBinding
import ru.alrevo.mobile.di.componentsHolder
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage

class RatesVpItemFragment :
    BaseMvpFragment<IFgRatesVpBinding>(),
    ViewVpItemRates {

    private var loadingProgress: AlertDialog? = null

    private lateinit var adapter: RatesAdapter

    /**
     * Filled by initComponent from the rates component. init reads it, so injection has to happen
     * before the view is created.
     */
    @Inject
    internal lateinit var ratesVpItemPresenter: PresenterVpItemRates

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): IFgRatesVpBinding {
        return IFgRatesVpBinding.inflate(inflater, container, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.i_fg_rates_vp
    }

    override fun initComponent() {
        componentsHolder.ratesComponent.inject(this)
    }

    /**
     * Because of type erasure, as? only checks for MvpPresenter, and the MvpView type argument is
     * not verified at runtime; that is why the suppression is needed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter() = ratesVpItemPresenter as? MvpPresenter<MvpView>


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This order matters: getRates may call setRates, which uses the lateinit adapter that
        // init creates.
        init()
        extractArguments()
    }

    private fun init() {
        with(binding) {
            rvRates.layoutManager = LinearLayoutManager(context)
            rvRates.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            // The presenter also serves as the row click listener.
            adapter = RatesAdapter(ratesVpItemPresenter)
            rvRates.adapter = adapter
            (rvRates.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    private fun extractArguments(){
        // Without arguments no rates are requested. A missing key gives getInt's default of 0 as
        // the category id.
        arguments?.let {
            val categoryId = it.getInt(A_DATA_ITEM_ID)
            ratesVpItemPresenter.getRates(categoryId)
        }
    }

    override fun setRates(listOfRateVMs: List<RateVM>) {
        adapter.setItems(listOfRateVMs)
        // Redraws every row, because no per-item change range is given.
        adapter.notifyDataSetChanged()
    }

    override fun updateRateByPosition(position: Int) {
        // Changes one row in place. Change animations are switched off in init, so the row updates
        // without a crossfade.
        adapter.notifyItemChanged(position)
    }

    override fun favoriteAdd(rateVM: RateVM) {
        adapter.addItem(rateVM)
    }

    override fun favoriteRemove(rateVM: RateVM) {
        adapter.removeItem(rateVM)
    }

    override fun updateLoadingLayout() {
        // For example, with zero items the content is hidden and tvError shows the empty-list
        // message; with one or more items the message is hidden and the content is shown.
        if (adapter.itemCount > 0){
            binding.tvError.show(false)
            binding.contentLayout.show(true)
        } else {
            binding.contentLayout.show(false)
            binding.tvError.show(true)
            binding.tvError.text = binding.tvError.stringFrom(R.string.quotes_list_is_empty_description_android)
        }
    }

    private var investDialog: BottomSheetDialog ?= null
    /**
     * Each call builds and shows a new TradeRatesDlgView. Its callback sends the create-account
     * action back to the presenter.
     */
    override fun showInvestDialog(rateVM: RateVM) {
        TradeRatesDlgView(
            requireContext(),
            rateVM
        ) { ratesVpItemPresenter.onCreateMtAccountClick() }.show()
    }

    override fun showLoadingDialog(show: Boolean) {
        // Does nothing if the fragment is not attached to a context.
        val ctx = context ?: return
        if (show && loadingProgress == null) {
            // Builds a dialog that can't be cancelled, with an empty title and a loading message
            // on the inflated layout, and keeps it in loadingProgress.
            val builder = AlertDialog.Builder(ctx, R.style.SdkAlertDialog)
            val layout = LayoutInflater.from(builder.context)
                .inflate(R.layout.fg_dlg_loading_progress, null) as ViewGroup
            builder
                .run {
                    setView(layout)
                }
                .run {
                    setTitle("")
                    layout.findViewById<TextView>(R.id.tvContent)?.text = getString(R.string.auth_module_dialog_message_loading)
                    setCancelable(false)
                }
                .run {
                    create()
                }.let {
                    loadingProgress = it
                    it.show()
                }
        } else {
            // Hides the dialog if it is visible, dismisses it and clears the field, so the next
            // show builds a new dialog.
            loadingProgress?.let {
                if (it.isShowing){
                    it.hide()
                }
                it.dismiss()
                loadingProgress = null
            }
        }
    }

    /**
     * Does nothing if the host activity is not a MainActivityInteractor.
     */
    override fun switchToProfileScreen() {
        (activity as? MainActivityInteractor)?.switchNavigationPage(NavigationPage.PROFILE)
    }

    override fun onDestroyView() {
        investDialog?.dismiss()
        investDialog = null
        super.onDestroyView()
    }

}
