/*
 * Shows the about-company screen, with an image pager and its indicator, a years text, and buttons
 * for opening an account and for the store page. The presenter is created in initComponent and
 * handed to the base class through getMvpPresenter. It pushes images and years back through the
 * IAboutCompanyView methods and requests navigation. The toolbar back arrow pops the back stack
 * directly.
 */
package ru.alrevo.mobile.content.pages.personalAccount.aboutcompany

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import java.util.Locale
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.BaseMvpFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.extenstions.showAppInPlayMarket
import ru.alrevo.mobile.databinding.FgAboutCompanyBinding

/**
 * Fragment with information about company
 * [AboutCompanyPresenterImpl]
 * [IAboutCompanyView]
 */
class AboutCompanyFragment : BaseMvpFragment<FgAboutCompanyBinding>(), IAboutCompanyView {

    // region implementation of BaseMvpFragment

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fg_about_company

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FgAboutCompanyBinding {
        return FgAboutCompanyBinding.inflate(inflater, container, false)
    }

    override fun initComponent() {
        aboutCompanyPresenter = AboutCompanyPresenterImpl(requireContext())
    }

    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter(): MvpPresenter<MvpView> {
        // The cast is unchecked because generic arguments are erased, so no runtime check of the
        // view type happens here.
        return aboutCompanyPresenter as MvpPresenter<MvpView>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // setImages writes into this lateinit adapter, so it is assigned before the base
        // onCreateView runs, ready for whichever lifecycle step makes the presenter push images.
        pagerAdapter = AboutCompanyViewPagerAdapter()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        initAdapter()
    }

    // endregion

    // region implementation of IAboutCompanyView

    override fun setImages(imageIds: List<Int>) {
        pagerAdapter.setItems(imageIds)
    }

    override fun setAlrevoYears(years: Int) {
        // years is both the plural quantity and the format argument, e.g. 25 selects the
        // resource's form for 25 and inserts 25 into it.
        val yearsFormattedStr = resources.getQuantityString(R.plurals.years_plurals, years, years)
        // A fixed English locale keeps the number formatting independent of the device locale.
        binding.aboutCompanyYearsTv.text =
            String.format(Locale("EN"), getString(R.string.about_company_years), years, yearsFormattedStr)
    }

    override fun navigateTo(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    override fun openPlayMarket(appId: String) {
        // Does nothing when the fragment is detached, since context is then null.
        context?.showAppInPlayMarket(appId)
    }

    // endregion

    //region properties
    private lateinit var pagerAdapter: AboutCompanyViewPagerAdapter
    private lateinit var aboutCompanyPresenter: AboutCompanyPresenterImpl
    // endregion

    // region Private funcs

    private fun initAdapter() {
        binding.aboutCompanyAppVp.adapter = pagerAdapter
        // The indicator is linked only after the pager has its adapter.
        binding.aboutCompanyAppPi.setViewPager(binding.aboutCompanyAppVp)
    }

    private fun setupClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding.aboutCompanyOpenAccBtn.setOnClickListener {
            aboutCompanyPresenter.openNewAccount()
        }
        binding.aboutCompanyGooglePlayBtn.setOnClickListener { aboutCompanyPresenter.openGooglePlay() }
    }

    //endregion
}
