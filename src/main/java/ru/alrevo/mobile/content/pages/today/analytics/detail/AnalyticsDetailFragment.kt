/*
 * Shows one analytics post in detail. Once the view is created, it puts the loading layout into
 * LOADING, sets the toolbar title from the navigation argument's category name, and asks the
 * injected presenter for the detail by post id. The detail arrives through setPostDetail, which
 * renders its text in the web view and fills the title, time and category fields. The web view
 * follows the fragment's pause and resume, and it is released on back press.
 */
package ru.alrevo.mobile.content.pages.today.analytics.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.alrevo.common.OnBackPressHandler
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.analytics.AnalyticPost
import ru.alrevo.mobile.commons.model.analytics.detail.AnalyticPostDetail
import ru.alrevo.mobile.commons.network.UrlFactory
import ru.alrevo.mobile.commons.ui.LoadingLayout
import ru.alrevo.mobile.commons.ui.web_view.destroyIn
import ru.alrevo.mobile.commons.ui.web_view.pause
import ru.alrevo.mobile.commons.ui.web_view.resume
import ru.alrevo.mobile.commons.ui.web_view.showContent
import ru.alrevo.mobile.content.pages.today.analytics.commons.ViewAnalytics
import ru.alrevo.mobile.databinding.FgAnalyticsDetailBinding
import ru.alrevo.mobile.di.componentsHolder

class AnalyticsDetailFragment : MvpToolbarFragment<FgAnalyticsDetailBinding>(), ViewAnalytics,
    ViewDetailAnalytics, OnBackPressHandler {

    @Inject
    lateinit var analyticsPresenter: PresenterDetailAnalytics

    @Inject
    lateinit var urlFactory: UrlFactory

    private val args: AnalyticsDetailFragmentArgs by navArgs()

    override fun initComponent() {
        componentsHolder.todayComponent.inject(this)
    }

    /**
     * The injected presenter is typed for ViewDetailAnalytics, but the base fragment expects
     * MvpPresenter<in MvpView>. This unchecked cast relies on the presenter only ever being given
     * this fragment as its view.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter(): MvpPresenter<in MvpView> {
        return analyticsPresenter as MvpPresenter<in MvpView>
    }

    override fun getLayoutId(): Int {
        return R.layout.fg_analytics_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading state is set before the request starts. The same layout is later passed to
        // showContent in setPostDetail.
        binding.llAnalytics.state = LoadingLayout.State.LOADING
        extractArguments()
        binding.toolbar.tbMain.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun extractArguments() {
        // The title is set only when both the category and its name are non-null, and only when a
        // toolbar manager exists. Otherwise the toolbar title is left unchanged.
        args.analyticsData.category?.name?.let { toolbarManager?.setTitle(it) }
        analyticsPresenter.getDetailPost(args.analyticsData.id)
    }

    override fun onPause() {
        binding.webView.pause()
        super.onPause()
    }

    /**
     * The detail screen shows a single post, so list updates from the shared view contract are
     * ignored.
     */
    override fun setPosts(posts: List<AnalyticPost>) = Unit
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FgAnalyticsDetailBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        binding.webView.resume()
    }

    override fun setPostDetail(detail: AnalyticPostDetail) {
        binding.webView.showContent(detail.text, binding.llAnalytics)
        fillDescription(detail)
    }

    private fun fillDescription(postDetail: AnalyticPostDetail) {
        binding.postTitle.text = postDetail.title
        // A missing timestamp or category shows an empty string instead of the text "null".
        binding.postTime.text = postDetail.postTs ?: ""
        binding.postCategory.text =
            postDetail.category?.name ?: ""
    }

    override fun onBackPressed(): Boolean {
        // The web view is released into its placeholder before the default back handling runs. The
        // result of super decides whether the back press is consumed.
        binding.webView.destroyIn(binding.webViewPlaceHolder)
        return super.onBackPressed()
    }
}
