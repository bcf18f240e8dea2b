/*
 * Shows a two-page screen for choosing the type of account to open, with live accounts on page 0
 * and demo accounts on page 1, each page an Epoxy list. The view model's contentLoadState switches
 * the screen between its loading, content and error views and fills both lists. A tap on a demo
 * account goes straight to the detail screen. A tap on a live account first asks the view model
 * whether a questionnaire is needed, and regFullLiveData then either launches RegFullActivity or
 * navigates on. A RESULT_OK from that activity re-reads the last Ready state to continue with its
 * account name.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import base.EventObserver
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.common.log.Log
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ProfileEvent
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountsEvent
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.entity.ContentLoadState
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.entity.RegFullLoadState
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.OpenAccNameListItem
import ru.alrevo.mobile.databinding.FgSelectAccountTypeBinding
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView
import ru.alrevo.personal_account.regfull.RegFullActivity

class SelectAccountTypeFragment : BaseFragment<FgSelectAccountTypeBinding>() {

    companion object {
        private const val TAG = "SelectAccountTypeFragment"
    }

    private val args: SelectAccountTypeFragmentArgs by navArgs()
    /**
     * Label of the page that is currently shown, set in onPageSelected and sent with each account
     * tap event, so tap events report the page selected last.
     */
    private var selectedAccountType = AccountsEvent.LIVE

    private val viewModel: SelectAccountTypeViewModel by createViewModelLazy(SelectAccountTypeViewModel::class, FragmentViewModelStoreProvider(this), factoryProducer = SelectAccountTypeViewModelFactoryProvider())

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * created, before it is started, as the Activity Result API requires.
     */
    private val regFullResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // The Ready state that caused the launch is read again here only to recover its
                // accountName; if the value is null or not Ready, nothing happens.
                viewModel.regFullLiveData.value?.peekContent()?.let { regFullState ->
                    if (regFullState is RegFullLoadState.Ready) {
                        navigateToOpenAccountDetailFragment(regFullState.accountName)
                    }
                }
            } else if (result.resultCode == RESULT_CANCELED) {
                // Any other result code is ignored and the user stays on this screen.
                Log.d(TAG, "RegFull questionnaire was canceled by user")
            }
        }

    override fun createConfig() = object : Config<FgSelectAccountTypeBinding> {
        override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FgSelectAccountTypeBinding =
            FgSelectAccountTypeBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated()
        //start from hiding all views, only the toolbar is shown right away
        binding.root.children.forEach { it.isGone = true }

        binding.toolbar.isVisible = true

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // The same click listener is shared by both page controllers, so the live or demo path is
        // chosen from the selected tab rather than from the item.
        binding.pager.adapter = PagerAdapter { accountTypeClick ->
            sendEvent(
                actionId = AccountsEvent.OPEN_ACC_TYPE_SELECTED,
                params = mapOf(
                    AccountsEvent.ACCOUNT_TYPE to accountTypeClick.title,
                    AccountsEvent.TRADING_ENV to selectedAccountType
                )
            )

            val accountName = accountTypeClick.id
            // The tab position follows the pager once TabLayoutMediator is attached, so 0 means
            // the live page.
            if (binding.tabs.selectedTabPosition == 0) { // если счёт Live
                viewModel.checkIfRegFullQuestionnaireRequired(accountName)
            } else {
                navigateToOpenAccountDetailFragment(accountName)
            }
        }

        // With only two pages and a limit of one on each side, both pages are kept created while
        // either one is shown.
        binding.pager.offscreenPageLimit = 1

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Any position other than 0 counts as demo; with getItemCount fixed at 2, that
                // means page 1.
                selectedAccountType = if (position == 0) AccountsEvent.LIVE else AccountsEvent.DEMO
                sendEvent(
                    actionId = AccountsEvent.OPEN_ACCOUNT_TYPE_SELECTED,
                    params = mapOf(AccountsEvent.TRADING_ENV to selectedAccountType)
                )
            }
        })

        binding.contentError.actionClickListener = {
            viewModel.onErrorActionClicked()
        }

        // Titles must follow the adapter's order (0 live, 1 demo); a position outside that order
        // throws.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text =
                when (position) {
                    0 -> getString(R.string.my_alrevo_main_live)
                    1 -> getString(R.string.my_alrevo_main_demo)
                    else -> throw IllegalStateException("unexpected page position $position")
                }
        }.attach()

        // Set after the page callback is registered, so a switch to page 1 is reported through
        // onPageSelected and updates selectedAccountType.
        binding.pager.currentItem = if (args.isDemo) {
            1 // demo accounts page
        } else {
            0 // live accounts page
        }
        ATrack.track(TrackerEvent(category = ProfileEvent.PERSONAL, action = ProfileEvent.OPEN_NEW_ACCOUNT_PLUS))

        viewModel.regFullLiveData.observe(viewLifecycleOwner, EventObserver { regFullState ->
            when (regFullState) {
                is RegFullLoadState.Loading -> {
                    // Only the progress bar is shown; the lists stay visible under it while the
                    // check runs.
                    binding.progressBar.isVisible = true
                }
                is RegFullLoadState.Ready -> {
                    binding.progressBar.isVisible = false

                    if (regFullState.isQuestionnaireRequired) {
                        // launch questionnaire activity
                        regFullResult.launch(Intent(
                            requireContext(),
                            RegFullActivity::class.java
                        ).apply {
                            // The questionnaire's outcome comes back through regFullResult above,
                            // not through this observer.
                            putExtra(
                                "arg_reg_full_type",
                                RegFullActivity.RegFullType.BEFORE_OPEN_ACCOUNT
                            )
                        })
                    } else {
                        // navigate to the next screen
                        navigateToOpenAccountDetailFragment(regFullState.accountName)
                    }
                }
                is RegFullLoadState.Error -> {
                    // On failure the lists stay visible and only a snackbar appears, so the user
                    // can tap an account again to repeat the check.
                    binding.progressBar.isGone = true

                    Snackbar.make(
                        binding.root,
                        getString(R.string.common_error_server_response),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    override fun bindObservers() {
        viewModel.contentLoadState.observe { contentLoadState ->
            when (contentLoadState) {
                is ContentLoadState.Loading -> {
                    switchToLoadingState()
                }
                is ContentLoadState.Ready -> {
                    // The adapter assigned in onViewCreated is the only one ever set, so the cast
                    // holds. Both controllers get their data together before the content is shown.
                    val pagerAdapter = binding.pager.adapter as PagerAdapter
                    pagerAdapter.realAccountsPageController.setData(contentLoadState.accListReal)
                    pagerAdapter.demoAccountsPageController.setData(contentLoadState.accListDemo)
                    switchToContentState()
                }
                is ContentLoadState.Error -> {
                    switchToErrorState()
                }
            }
        }
    }

    /**
     * Both paths end here: a demo tap directly, and a live tap after the check or after the
     * questionnaire. The item's id is passed as the account name.
     */
    private fun navigateToOpenAccountDetailFragment(accountName: String) {
        findNavController().navigateSafe(
            SelectAccountTypeFragmentDirections.actionSelectAccountTypeFragmentToOpenAccountDetailFragment(
                accountName
            )
        )
    }

    /**
     * Each of the three switchTo methods shows exactly one of mainContent, progressBar and
     * contentError.
     */
    private fun switchToLoadingState() {
        binding.mainContent.isGone = true
        binding.progressBar.isVisible = true
        binding.contentError.isGone = true
    }

    private fun switchToContentState() {
        binding.mainContent.isVisible = true
        binding.progressBar.isGone = true
        binding.contentError.isGone = true
    }

    private fun switchToErrorState() {
        binding.mainContent.isGone = true
        binding.progressBar.isGone = true
        binding.contentError.isVisible = true
        // The retry button of this view calls viewModel.onErrorActionClicked, as wired in
        // onViewCreated.
        binding.contentError.props =
            ContentLoadErrorView.Props(
                R.drawable.ic_content_load_network_error,
                null,
                getString(R.string.common_error_server_response),
                getString(R.string.common_error_no_connection_try_again)
            )
    }

    /**
     * Every event sent from this screen shares one category and HIGH priority; only the action and
     * params vary.
     */
    private fun sendEvent(actionId: String, params: Map<String, String>) {
        ATrack.track(TrackerEvent(
            category = AccountsEvent.CATEGORY,
            action = actionId,
            priority = EPriority.HIGH
        ).withValues(params))
    }

    /**
     * A fixed two-page adapter whose two controllers are created once and outlive the view
     * holders. Data set before a page is bound is therefore shown when the page is bound.
     */
    private class PagerAdapter(accountActionClickListener: (OpenAccNameListItem) -> Unit) :
        RecyclerView.Adapter<PagerAdapter.ViewHolder>() {

        val realAccountsPageController =
            SelectAccountTypeEpoxyController(accountActionClickListener)
        val demoAccountsPageController =
            SelectAccountTypeEpoxyController(accountActionClickListener)

        class ViewHolder(val pageView: EpoxyRecyclerView) :
            RecyclerView.ViewHolder(pageView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Pages are built in code and sized MATCH_PARENT in both directions, because
            // ViewPager2 requires every page to fill it.
            val pageView = EpoxyRecyclerView(parent.context)
            pageView.layoutParams =
                RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT)
            return ViewHolder(pageView)
        }

        override fun onBindViewHolder(holder: ViewHolder, index: Int) {
            when (index) {
                // Index 0 is the live page, matching the tab titles and the page callback.
                0 -> holder.pageView.setController(realAccountsPageController)
                1 -> holder.pageView.setController(demoAccountsPageController)
                else -> throw IllegalStateException("unexpected page index $index")
            }
        }

        /**
         * Fixed at two pages, which the when branches in onBindViewHolder and in the tab mediator
         * rely on.
         */
        override fun getItemCount(): Int = 2
    }
}
