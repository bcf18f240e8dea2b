/*
 * Shows one category's analytic posts as one page of the analytics pager, in a list the user can
 * refresh by swiping and that loads more posts as it scrolls. On view creation the fragment sets
 * up swipe-refresh, the list and its adapter, then reads the Category argument and asks the
 * presenter for that category's posts. The presenter answers through setPosts. On its first call
 * setPosts attaches pagination, and on every call it fills the adapter and ends the loading state.
 * Refresh and paging requests go back to the presenter. Item clicks reach the presenter through
 * the adapter and leave through navigateTo.
 */
package ru.alrevo.mobile.content.pages.today.analytics.vp.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.paginate.Paginate
import javax.inject.Inject
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.BaseMvpFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.model.analytics.AnalyticPost
import ru.alrevo.mobile.commons.model.analytics.Category
import ru.alrevo.mobile.commons.model.analytics.detail.AnalyticPostDetail
import ru.alrevo.mobile.commons.network.UrlFactory
import ru.alrevo.mobile.commons.ui.LoadingLayout
import ru.alrevo.mobile.content.pages.today.analytics.vp.item.rv.AnalyticsListAdapter
import ru.alrevo.mobile.databinding.IAnalyticsVpBinding
import ru.alrevo.mobile.di.componentsHolder

class AnalyticsVpItemFragment : BaseMvpFragment<IAnalyticsVpBinding>(), ViewVpItemAnalytics {

    /**
     * Filled in initComponent. The same object is handed to the adapter as its click listener and
     * to Paginate as its callbacks.
     */
    @Inject
    internal lateinit var vpItemPresenter: PresenterVpItemAnalytics

    @Inject
    internal lateinit var urlFactory: UrlFactory

    private lateinit var adapter: AnalyticsListAdapter

    /**
     * Set only in extractArguments from the CATEGORY argument. setPosts reads it again to decide
     * whether rows show category labels.
     */
    private lateinit var category: Category

    // pagination is attached only once per view
    private var paginationAttached = false

    override fun initComponent() {
        componentsHolder.todayComponent.inject(this)
    }

    /**
     * Widens the injected presenter to the type the base class expects. The cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter(): MvpPresenter<in MvpView> = vpItemPresenter as MvpPresenter<in MvpView>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run first so that the adapter and refresh listener exist before the presenter
        // is asked for posts and can answer.
        init()
        extractArguments()
    }

    private fun init() {
        binding.swrLayout.setOnRefreshListener { vpItemPresenter.refresh() }

        binding.llAnalytics.state = LoadingLayout.State.LOADING

        binding.rvAnalytics.layoutManager = LinearLayoutManager(context)
        binding.rvAnalytics.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        adapter = AnalyticsListAdapter(vpItemPresenter, urlFactory)
        binding.rvAnalytics.adapter = adapter
    }

    private fun extractArguments() {
        // Without a CATEGORY argument no posts are requested, and the layout stays in the LOADING
        // state set in init.
        arguments?.getSerializable(CATEGORY)?.let {
            category = it as Category
            vpItemPresenter.getAnalyticPosts(category)
        }
    }

    override fun showRefreshView(show: Boolean) {
        binding.swrLayout.isRefreshing = show
    }

    override fun navigateTo(directions: NavDirections) {
        findNavController().navigate(directions)
    }

    override fun setPosts(posts: List<AnalyticPost>) {
        // Pagination is attached when the first posts arrive rather than in init. The flag stops
        // later calls, such as refreshes or further pages, from attaching a second Paginate to the
        // same list.
        if (!paginationAttached) {
            Paginate.with(binding.rvAnalytics, vpItemPresenter)
                    .addLoadingListItem(true)
                    .build()
            paginationAttached = true
        }
        // Rows show category labels only for the category whose id is 0. Each holder reads this
        // flag when it is created.
        adapter.showCategory = category.id == 0
        adapter.setItems(posts)
        // Redraws every row for the new items.
        adapter.notifyDataSetChanged()
        // Moves the LoadingLayout from the LOADING state set in init to DONE.
        binding.llAnalytics.state = LoadingLayout.State.DONE
    }

    override fun setPostDetail(detail: AnalyticPostDetail) {
    }

    override fun onDestroyView() {
        // Cleared so that a recreated view, which has a new RecyclerView, gets pagination attached
        // again.
        paginationAttached = false
        super.onDestroyView()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = IAnalyticsVpBinding.inflate(inflater, container, false)

    override fun getLayoutId(): Int = R.layout.i_analytics_vp

    companion object {
        /**
         * Bundle key for the argument. Its value must be a Serializable Category.
         */
        const val CATEGORY = "category"
    }
}
