/*
 * Section view that attaches itself to its presenter when constructed. Its more button opens the
 * account manager's registration entry point and then asks the presenter to watch for
 * authorization. Hiding is done by calling show(false) on the root view.
 */
package ru.alrevo.mobile.content.pages.today.sections.become_client

import android.view.View

import ru.alrevo.common.injection.views.show
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.pages.today.sections.BaseSectionView
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.mvpir.EnterPoint

class SectionBecomeClientView(
    view: View,
    private val sectionPresenter: PresenterSectionBecomeClient,
    private val accountManager: AccountManager
) : BaseSectionView<ViewSectionBecomeClient>(view, sectionPresenter), ViewSectionBecomeClient {

    init {
        sectionPresenter.attached(this)
    }

    override fun getNameId(): Int = R.string.my_alrevo_info_page_first_title

    override fun onViewCreated() {
        super.onViewCreated()
        // The listener is set after super.onViewCreated(), and the presenter call comes after the
        // account screen is requested, so the auth watch begins once that flow has been started.
        onBtnMoreClickListener = View.OnClickListener {
            accountManager.show(mainView.context, EnterPoint.REG_CREDENTIAL)
            sectionPresenter.onBecomeClientClicked()
        }
    }

    override fun hide() {
        mainView.show(false)
    }
}
