/*
 * Shows rate categories as tabs, with one pager page per category. Once the view is created, it
 * hides the tabs, shows a loading state and asks the injected presenter for categories.
 * setRatesCategories then builds the pager and reveals the tabs. showError offers a retry that
 * reruns the same start-up. initComponent must inject the presenter before init uses it.
 */
package ru.alrevo.mobile.content.pages.rates.vp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import java.lang.ref.WeakReference
import javax.inject.Inject
import ru.alrevo.common.injection.components.stringFrom
import ru.alrevo.common.injection.views.show
import ru.alrevo.common.utils.post
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.fragment.BaseFragment.Companion.A_DATA_ITEM_ID
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.extenstions.convert
import ru.alrevo.mobile.commons.extenstions.toDone
import ru.alrevo.mobile.commons.extenstions.toError
import ru.alrevo.mobile.commons.extenstions.toLoading
import ru.alrevo.mobile.content.pages.rates.commons.vm.RateCategoryVM
import ru.alrevo.mobile.content.pages.rates.vp.item.RatesVpItemFragment
import ru.alrevo.mobile.databinding.FgPageRatesBinding
import ru.alrevo.mobile.di.componentsHolder

class RatesVpFragment : MvpToolbarFragment<FgPageRatesBinding>(), ViewVpRates {

    @Inject
    internal lateinit var ratesPresenter: PresenterVpRates

    private lateinit var adapter: TabsAdapter
    override fun getLayoutId(): Int = R.layout.fg_page_rates

    override fun initComponent() {
        componentsHolder.ratesComponent.inject(this)
    }

    /**
     * The cast is unchecked; it widens the presenter's view type to the generic one that the base
     * class asks for.
     */
    override fun getMvpPresenter(): MvpPresenter<in MvpView> = ratesPresenter as MvpPresenter<in MvpView>

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FgPageRatesBinding {
        return FgPageRatesBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before init runs, because setRatesCategories assigns its
        // delegate. It uses the child fragment manager, so pages belong to this fragment.
        adapter = TabsAdapter(childFragmentManager)
        init()
    }

    private fun init() {
        binding.toolbar.tabLayout.show(false)
        binding.llRatesVp.toLoading()
        ratesPresenter.getCategories()
    }

    override fun setRatesCategories(categories: Map<Int, RateCategoryVM>) {
        val list = mutableListOf<TabsFragmentHolder>()
        // Map iteration order sets the tab order. Each key is both the page's category id and the
        // string resource id for its title.
        for (category in categories)
            list.add(
                TabsFragmentHolder(
                    RatesVpItemFragment::class.java,
                    category.key
                )
            )
        adapter.delegate = object : TabsAdapter.Companion.TabFragmentCreator {
            // Each call builds a fresh page by reflection, so the page class needs a public
            // no-argument constructor; the page reads its category id (the title id) from its arguments.
            override fun getItem(position: Int): Fragment = list[position].fgClass.newInstance()
                .apply { arguments = Bundle().apply { putInt(A_DATA_ITEM_ID, list[position].titleId) } }

            override fun getPageTitle(position: Int) = context?.stringFrom(list[position].titleId) ?: ""

            override fun getCount() = list.size
        }
        // Keeps every category page loaded rather than recreating pages while swiping.
        binding.vpRates.offscreenPageLimit = categories.size
        binding.vpRates.adapter = adapter
        binding.toolbar.tabLayout.setupWithViewPager(binding.vpRates)
        // The tabs are revealed with a transition only when they have a ViewGroup parent.
        // Otherwise the loading state stays.
        if (binding.toolbar.tabLayout.parent is ViewGroup) {
            TransitionManager.beginDelayedTransition(binding.toolbar.tabLayout)
            binding.toolbar.tabLayout.show(true)
            // After 800 ms the loading state is cleared, unless the layout has been collected by
            // then.
            with(WeakReference(binding.llRatesVp)) {
                post(500 + 300) { get()?.toDone() }
            }
        }
    }

    override fun showError(throwable: Throwable?) {
        throwable?.let {
            // A null throwable changes nothing. Otherwise the converted error is shown, with init
            // as the retry action.
            binding.llRatesVp.toError(it.convert(binding.llRatesVp), ::init)
        }
    }
}
