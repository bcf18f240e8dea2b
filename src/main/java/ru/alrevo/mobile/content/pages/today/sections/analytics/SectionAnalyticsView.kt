/*
 * View for the analytics section of the today page. It attaches itself to the presenter on
 * construction. In onViewCreated it builds a horizontal, snapping list and asks the presenter for
 * posts, which come back through setPosts. Navigation requests from the presenter go to the
 * callback supplied by the host. onDestroyView needs onViewCreated to have run first, because the
 * snap helper is a lateinit field.
 */
package ru.alrevo.mobile.content.pages.today.sections.analytics

import android.view.View
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ru.alrevo.common.injection.views.dimenFrom
import ru.alrevo.common.utils.post
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.model.analytics.AnalyticPost
import ru.alrevo.mobile.commons.model.analytics.detail.AnalyticPostDetail
import ru.alrevo.mobile.commons.ui.rv.SpacingItemDecoration
import ru.alrevo.mobile.content.pages.today.sections.BaseSectionView
import ru.alrevo.mobile.content.pages.today.sections.analytics.rv.AnalyticsSectionAdapter

@Suppress("LeakingThis")
class SectionAnalyticsView(
    view: View,
    private val sectionPresenter: PresenterSectionAnalytics,
    private val navigateCallback: (NavDirections) -> Unit
) :
    BaseSectionView<ViewSectionAnalytics>(view, sectionPresenter), ViewSectionAnalytics {

    init {
        // Runs before the fields below are initialized, since initializers go in textual order.
        sectionPresenter.attached(this)
    }

    /**
     * Caps the items passed to the adapter and the item count given to the spacing decoration.
     */
    private val MAX_NEWS_COUNT = 5

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: AnalyticsSectionAdapter
    private lateinit var snapHelper: LinearSnapHelper

    override fun onViewCreated() {
        super.onViewCreated()

        setRecyclerView()

        onBtnMoreClickListener = View.OnClickListener {
            sectionPresenter.onBtnMoreClicked()
        }
    }

    private fun setRecyclerView() {
        recyclerView = bindView(R.id.recycler_analytics)

        val manager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = manager

        // The adapter takes the presenter, so item clicks reach onItemClick.
        adapter =  AnalyticsSectionAdapter(sectionPresenter,  recyclerView, MAX_NEWS_COUNT)
        snapHelper = LinearSnapHelper().apply { attachToRecyclerView(recyclerView) }

        val h = recyclerView.dimenFrom(R.dimen.default_half_margin).toInt()
        recyclerView.addItemDecoration(SpacingItemDecoration(MAX_NEWS_COUNT, h, true))

        // Posts are requested only after the adapter exists, since setPosts writes to it.
        sectionPresenter.getSectionPosts()
     }

    override fun navigateTo(directions: NavDirections) {
        navigateCallback(directions)
    }

    /**
     * An empty list leaves the current items unchanged. Otherwise only the first MAX_NEWS_COUNT
     * are kept, so 8 posts give indices 0 to 4.
     */
    override fun setPosts(posts: List<AnalyticPost>) {
        if (posts.isEmpty()) return

        var postsTemp: ArrayList<AnalyticPost> = ArrayList()
        posts.forEachIndexed { ind, post ->
            if (ind< MAX_NEWS_COUNT) postsTemp.add(post)
        }

        post(100) { adapter.setItems(postsTemp) }
    }

    override fun setPostDetail(detail: AnalyticPostDetail) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the snap helper from the list when the view is destroyed.
        snapHelper.attachToRecyclerView(null)
    }

    override fun getNameId() = R.string.main_menu_section_title_analytics
}
