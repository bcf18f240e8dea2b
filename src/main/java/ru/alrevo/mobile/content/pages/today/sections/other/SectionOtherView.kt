/*
 * Builds a section with two fixed rows, interest rates and company news, and sets each row's
 * title, arrow direction and click handling. A click goes to the presenter, which calls
 * navigateTo, and navigateTo passes the directions to the callback supplied by the owner.
 */
package ru.alrevo.mobile.content.pages.today.sections.other

import android.view.View
import android.widget.TextView
import androidx.navigation.NavDirections
import ru.alrevo.common.injection.views.show
import ru.alrevo.common.injection.views.stringFrom
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.extenstions.isRtl
import ru.alrevo.mobile.content.pages.today.sections.BaseSectionView

class SectionOtherView(
    view: View,
    private val sectionPresenter: PresenterSectionOther,
    private val navigationCallback: (NavDirections) -> Unit
) :
    BaseSectionView<ViewSectionOther>(view, sectionPresenter),
    ViewSectionOther {

    init {
        // Registers this view with the presenter so that its navigation calls reach navigateTo.
        sectionPresenter.attached(this)
    }

    override fun navigateTo(directions: NavDirections) = navigationCallback.invoke(directions)

    override fun onViewCreated() {
        super.onViewCreated()
        bind(
            this,
            R.id.s_interest_rates,
            R.string.left_menu_table_title_interest_rates
        )
        bind(
            this,
            R.id.s_alrevo_news,
            R.string.left_menu_table_title_company_news
        )
        // Hides the more button and the refresh indicator, since this section's content is fixed.
        btnMore.show(false)
        showRefreshView(false)
    }

    private fun bind(view: SectionOtherView, id: Int, titleId: Int) {
        view.mainView.findViewById<View>(id)?.let { item ->
            item.findViewById<TextView>(R.id.tv_name)?.apply {
                text = stringFrom(titleId)
            }
            // Turns the arrow around in right-to-left layouts so that it points in reading
            // direction.
            if (item.isRtl()) item
                .findViewById<View>(R.id.img_arrow_right)
                ?.apply { rotation = 180f }
            item.setOnClickListener {
                // The title resource id is sent as the data, and the presenter picks the
                // destination from the row id.
                sectionPresenter.onItemClick(titleId, id)
            }
        }
    }

    override fun getNameId() = R.string.today_section_title_other_instruments_title
}
