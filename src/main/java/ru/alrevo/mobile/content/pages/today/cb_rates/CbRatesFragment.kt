/*
 * Shows a list of CbRate items loaded through an injected presenter, with pull-to-refresh and a
 * jump to a detail screen. initComponent fills cbRatesPresenter from the today component, and
 * every later view step depends on it being set. onViewCreated puts the LoadingLayout into
 * LOADING, wires the list, swipe layout and toolbar, then asks the presenter for rates. The
 * presenter answers through setCbRates, which fills the adapter and switches the layout to DONE,
 * and through showRefreshView to stop the spinner. Item taps go from the adapter to the presenter,
 * which comes back here through navigateTo.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.cb_rates.CbRate
import ru.alrevo.mobile.commons.ui.LoadingLayout
import ru.alrevo.mobile.content.pages.today.cb_rates.rv.CbRatesAdapter
import ru.alrevo.mobile.databinding.FgCbRatesBinding
import ru.alrevo.mobile.di.componentsHolder

class CbRatesFragment : MvpToolbarFragment<FgCbRatesBinding>(), ViewCbRates {

    @Inject
    internal lateinit var cbRatesPresenter: PresenterCbRates

    private lateinit var adapter: CbRatesAdapter

    override fun getLayoutId(): Int = R.layout.fg_cb_rates

    override fun initComponent() {
        componentsHolder.todayComponent.inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter(): MvpPresenter<in MvpView> = cbRatesPresenter as MvpPresenter<in MvpView>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout stays in LOADING until setCbRates sets DONE.
        binding.llCbRates.setState(LoadingLayout.State.LOADING)

        initRecycler()
        // The adapter is created first because setCbRates reads the lateinit adapter.
        initPresenter()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FgCbRatesBinding {
        // The view is not attached to the container here, because the fragment framework adds it.
        return FgCbRatesBinding.inflate(inflater, container, false)
    }

    private fun initRecycler() {
        // A swipe makes the presenter fetch again, and the presenter later calls
        // showRefreshView(false) to stop the spinner.
        binding.swrLayout.setOnRefreshListener { cbRatesPresenter.refresh() }
        binding.rvCbRates.layoutManager = LinearLayoutManager(activity)
        binding.rvCbRates.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // The presenter doubles as the item click listener, since PresenterCbRates extends
        // OnItemClickListener<CbRate>.
        adapter = CbRatesAdapter(cbRatesPresenter)
        binding.rvCbRates.adapter = adapter
        binding.toolbar.tbMain.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun initPresenter() {
        cbRatesPresenter.getCbRates()
    }

    override fun showRefreshView(show: Boolean) {
        binding.swrLayout.isRefreshing = show
    }

    override fun setCbRates(rates: List<CbRate>) {
        adapter.setItems(rates)
        // Every row is redrawn, because the new list can differ from the old one in size and
        // order.
        adapter.notifyDataSetChanged()
        // DONE is set even for an empty list, which the presenter sends when the response is not a
        // success.
        binding.llCbRates.setState(LoadingLayout.State.DONE)
    }

    override fun navigateTo(directions: NavDirections) {
        findNavController().navigate(directions)
    }
}
