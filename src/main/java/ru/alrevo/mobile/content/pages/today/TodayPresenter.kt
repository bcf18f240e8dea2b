/*
 * Presenter for the today screen whose only own behavior is describing its toolbar to the
 * inherited toolbar presenter.
 */
package ru.alrevo.mobile.content.pages.today

import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.arch.mvp.presenter.MvpToolbarPresenter

class TodayPresenter : MvpToolbarPresenter<TodayView>() {


    override fun getToolbarBuilder(): ToolbarBuilder {
        // A new builder is made on each call, so no configuration is shared between calls.
        val builder = ToolbarBuilder()
        builder.setToolbarId(R.id.tb_main)
        builder.setTitleId(R.string.today_navigation_item_title)
        return builder
    }
}
