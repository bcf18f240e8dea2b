/*
 * Shows one financial news item: once the view is created, it puts the loading layout into its
 * loading state. It then takes the id of the news passed in the navigation arguments and asks the
 * injected presenter for that item's detail. The presenter answers through setFinancialNewsDetail,
 * which puts the name into the title and the body into a web view, or through showError. The web
 * view follows the fragment: it is paused, resumed and torn down with it.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.detail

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
import ru.alrevo.mobile.commons.extenstions.convert
import ru.alrevo.mobile.commons.extenstions.toError
import ru.alrevo.mobile.commons.extenstions.toLoading
import ru.alrevo.mobile.commons.model.fin_news.FinancialNewsDetail
import ru.alrevo.mobile.commons.ui.LoadingLayout
import ru.alrevo.mobile.commons.ui.web_view.destroyIn
import ru.alrevo.mobile.commons.ui.web_view.pause
import ru.alrevo.mobile.commons.ui.web_view.resume
import ru.alrevo.mobile.commons.ui.web_view.showContent
import ru.alrevo.mobile.databinding.FgFinNewsDetailBinding
import ru.alrevo.mobile.di.componentsHolder

class FinNewsDetailFragment: MvpToolbarFragment<FgFinNewsDetailBinding>(), ViewDetailFinNews {

    /**
     * Filled only by the today component in initComponent; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var finNewsPresenter: PresenterDetailFinNews

    /**
     * navArgs builds the args lazily on first access through FinNewsDetailFragmentArgs.fromBundle,
     * so a missing or null financialNews fails here.
     */
    private val args: FinNewsDetailFragmentArgs by navArgs()

    override fun initComponent() {
        componentsHolder.todayComponent.inject(this)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter(): MvpPresenter<in MvpView> {
        // The cast widens a presenter typed to ViewDetailFinNews to what the base class expects;
        // it holds because this fragment implements ViewDetailFinNews.
        return finNewsPresenter as MvpPresenter<in MvpView>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout stays in the loading state until the detail arrives and is passed to
        // showContent, or until the request fails and showError shows the error.
        binding.llFinNews.setState(LoadingLayout.State.LOADING)
        extractArguments()
        binding.toolbar.tbMain.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun extractArguments(){
        // Only the id goes to the presenter; an id of 0 makes the presenter return without a
        // request, so the layout stays in loading.
        finNewsPresenter.getFinancialNewsDetail(args.financialNews.id)
    }

    override fun onPause() {
        // The web view is paused before the base onPause and resumed only after the base onResume,
        // mirroring the order of the two callbacks.
        binding.webView.pause()
        super.onPause()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FgFinNewsDetailBinding {
        return FgFinNewsDetailBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        binding.webView.resume()
    }

    override fun setFinancialNewsDetail(financialNewsDetail: FinancialNewsDetail) {
        binding.newsTitle.text = financialNewsDetail.name
        // The body comes from memo, and the loading layout is handed along with it.
        binding.webView.showContent(financialNewsDetail.memo, binding.llFinNews)
    }

    override fun showError(throwable: Throwable) {
        // Repeat shows the loader again and asks for the detail anew.
        binding.llFinNews.toError(throwable.convert(binding.llFinNews)) {
            binding.llFinNews.toLoading()
            extractArguments()
        }
    }

    override fun onBackPressed(): Boolean {
        // The web view is torn down in containerMain before the base class handles back, and the
        // base result is returned unchanged.
        binding.webView.destroyIn(binding.containerMain)
        return super.onBackPressed()
    }

    override fun getLayoutId() = R.layout.fg_fin_news_detail
}
