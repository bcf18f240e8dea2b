/*
 * Builds the My Accounts screen as an MVP fragment with a toolbar, and pairs it with a presenter
 * that owns the toolbar menu. At view creation, the build flavor decides between a single child
 * list and a tabbed pager. Tab changes are reported to analytics, and the toolbar back arrow goes
 * back through the activity. The presenter asks this fragment to navigate, and the fragment then
 * opens account type selection.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import ru.alrevo.BuildConfig
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.extenstions.addChangeListeners
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.trading.TradingAccountListFragment
import ru.alrevo.mobile.databinding.FgPersonalAccountsRootBinding

/**
 * For isFXTM(BuildConfig.FLAVOR) shows a single trading list in a child container; otherwise shows a two-tab
 * pager of trading and transitory accounts.
 */
class AccountsRootFragment : MvpToolbarFragment<FgPersonalAccountsRootBinding>(), IAccountsFragment {

    private var adapter: TradingTypesPagerAdapter? = null
    private var presenterImpl: IAccountsPresenter? = null

    /**
     * A new presenter is created on each call and stored in the field; the cast bridges the
     * presenter's view type to the base class signature.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter(): MvpPresenter<in MvpView> {
        presenterImpl = AccountsRootPresenterImpl()
        return presenterImpl as MvpPresenter<in MvpView>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isFXTM(BuildConfig.FLAVOR)) {
            binding.tabLayoutFull.isVisible = false
            // After recreation the child manager may already hold the restored list, so checking
            // by tag keeps a second copy from being added.
            if (childFragmentManager.findFragmentByTag(TradingAccountListFragment.TAG) == null) {
                childFragmentManager.beginTransaction()
                    .add(R.id.child_fragment_container, TradingAccountListFragment(), TradingAccountListFragment.TAG)
                    .commit()
            }
        } else {
            // The adapter outlives a recreated view, so one instance is reused with the same child
            // manager.
            if (adapter == null) {
                this.adapter = TradingTypesPagerAdapter(childFragmentManager, requireContext())
            }
            val pager: ViewPager? = mainView.findViewById(R.id.vp_acc_type)
            adapter?.let {
                pager?.adapter = it
                // Only page selection is tracked. For example, index 0 reports "trading" and index
                // 1 reports "personal".
                pager?.addChangeListeners(pageSelected = { index ->
                    ATrack.track(
                        TrackerEvent(
                            AccountsEvent.CATEGORY,
                            AccountsEvent.SELECTOR_TYPE_CLICKED,
                            EPriority.LOW
                        )
                            .withValues(
                                AccountsEvent.SELECTOR_TYPE,
                                if (index == 0) AccountsEvent.TRADING else AccountsEvent.PERSONAL
                            )
                    )
                })
            }
            // The tabs take their titles and count from the pager's adapter, so this runs after
            // the adapter is set.
            binding.tabLayoutFull.setupWithViewPager(pager)
        }

        // The toolbar arrow uses the activity's back handling rather than a direct navigation
        // action.
        binding.tbMain.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

    }

    override fun initComponent() {}

    /**
     * The binding supplies the views this fragment touches, while the layout id below is given to
     * the base class separately.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FgPersonalAccountsRootBinding.inflate(inflater, container, false)

    override fun getLayoutId(): Int = R.layout.fg_personal_accounts_root

    // Always opens the account type selection; the passed directions are not used.
    override fun navigateTo(directions: NavDirections) {
        findNavController().navigate(AccountsRootFragmentDirections.actionAccountsRootFragmentToSelectAccountTypeFragment())
    }
}
