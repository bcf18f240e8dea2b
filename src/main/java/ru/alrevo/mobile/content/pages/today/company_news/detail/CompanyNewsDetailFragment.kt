/*
 * Shows one company news item: the screen starts loading, asks the injected presenter for detail
 * by the id taken from the navigation arguments, and renders the returned text into the web view.
 * The web view pauses and resumes with the fragment and is torn down on back navigation.
 */
package ru.alrevo.mobile.content.pages.today.company_news.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.alrevo_news.CompanyNewsDetail
import ru.alrevo.mobile.commons.ui.LoadingLayout
import ru.alrevo.mobile.commons.ui.web_view.destroyIn
import ru.alrevo.mobile.commons.ui.web_view.pause
import ru.alrevo.mobile.commons.ui.web_view.resume
import ru.alrevo.mobile.commons.ui.web_view.showContent
import ru.alrevo.mobile.databinding.FgCompanyNewsDetailBinding
import ru.alrevo.mobile.di.componentsHolder

class CompanyNewsDetailFragment : MvpToolbarFragment<FgCompanyNewsDetailBinding>(), ViewDetailCompanyNews {

    /**
     * This is lateinit, so initComponent must fill it before any use, or access throws.
     */
    @Inject
    internal lateinit var detailPresenter: PresenterDetailCompanyNews
    /**
     * The argument is read lazily, and the first access fails if the companyNews argument was not
     * supplied.
     */
    private val args: CompanyNewsDetailFragmentArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.fg_company_news_detail

    override fun initComponent() {
        componentsHolder.todayComponent.inject(this)
    }

    override fun getMvpPresenter(): MvpPresenter<in MvpView> {
        // This is an unchecked cast to the base type the superclass expects.
        return detailPresenter as MvpPresenter<in MvpView>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is set before the request is sent, so it is what shows while the request is in
        // flight.
        binding.llCompanyNewsDetail.state = LoadingLayout.State.LOADING
        extractArguments()
        binding.toolbar.tbMain.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun extractArguments() {
        detailPresenter.getNewsDetail(args.companyNews.id)
    }

    /**
     * The web view is paused before super.onPause, mirroring onResume, which resumes it after
     * super.
     */
    override fun onPause() {
        binding.webView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.resume()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FgCompanyNewsDetailBinding {
        return FgCompanyNewsDetailBinding.inflate(inflater, container, false)
    }

    override fun setNewsDetail(newsDetail: CompanyNewsDetail) {
        binding.webView.showContent(newsDetail.text, binding.llCompanyNewsDetail)
    }

    /**
     * The web view is torn down inside contentLayout before the base class handles back.
     */
    override fun onBackPressed(): Boolean {
        binding.webView.destroyIn(binding.contentLayout)

        return super.onBackPressed()
    }
}
