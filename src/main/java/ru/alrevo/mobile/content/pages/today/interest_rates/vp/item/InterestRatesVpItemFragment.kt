/*
 * Shows one page of interest rates as a vertical list. After the view is created, it sets up the
 * RecyclerView with a divider and an adapter whose row clicks go to the injected presenter. It
 * then reads an InterestRatesData parcelable from the arguments under A_DATA and hands its data to
 * the adapter. A row click reaches the presenter, which calls navigateTo back on this fragment to
 * open the detail screen.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.vp.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.fragment.BaseFragment.Companion.A_DATA
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.BaseMvpFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.interest_rates.InterestRatesData
import ru.alrevo.mobile.content.pages.today.interest_rates.vp.item.rv.InterestRatesListAdapter
import ru.alrevo.mobile.databinding.IFgInterestRatesVpBinding
import ru.alrevo.mobile.di.componentsHolder

class InterestRatesVpItemFragment :
    BaseMvpFragment<IFgInterestRatesVpBinding>(),
    ViewVpItemInterestRates {

    /**
     * Filled by Dagger field injection in initComponent through the today component. It serves
     * both as this view's MVP presenter and as the adapter's click listener.
     */
    @Inject
    internal lateinit var percentRatesPresenter: PresenterVpItemInterestRates
    private lateinit var adapter: InterestRatesListAdapter

    override fun initComponent() = componentsHolder.todayComponent.inject(this)
    override fun navigateTo(directions: NavDirections) =
        findNavController().navigate(directions)

    override fun getMvpPresenter(): MvpPresenter<in MvpView> = percentRatesPresenter as MvpPresenter<in MvpView>

    /**
     * init has to run before extractArguments, because extractArguments uses the lateinit adapter
     * that init creates. In the other order, accessing the adapter throws
     * UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        extractArguments()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): IFgInterestRatesVpBinding {
        return IFgInterestRatesVpBinding.inflate(inflater, container, false)
    }

    @LayoutRes
    override fun getLayoutId() = R.layout.i_fg_interest_rates_vp

    private fun init() {
        binding.rvPercentRates.layoutManager = LinearLayoutManager(context)
        binding.rvPercentRates.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        adapter = InterestRatesListAdapter(percentRatesPresenter)
        binding.rvPercentRates.adapter = adapter
    }

    private fun extractArguments() {
        // With no arguments, no parcelable under A_DATA, or a null value, the list stays empty and
        // nothing else happens.
        arguments?.let {
            @Suppress("DEPRECATION") val interestRates: InterestRatesData? =
                it.getParcelable(A_DATA)
            interestRates?.let {
                adapter.setItems(interestRates.data)
                adapter.notifyDataSetChanged()
            }
        }
    }

}
