/*
 * Hosts the personal account main screen: the controller fills a vertical RecyclerView from each
 * CommonViewModel the presenter pushes through setViewModel. Both swipe-to-refresh and every view
 * creation call refreshUsed. On each view creation and each resume, unauthorized clients are sent
 * to the welcome screen. Authorized clients may instead be redirected by a pending registration
 * action or by requests from IntermediaryDataProvider. A story tap goes to the presenter, which
 * calls back showStoryPages to launch the stories screen, and the result of that screen returns
 * the closing story and the ids shown so far. onAttach needs presenterImpl to be injected already.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import base.EventObserver

import com.braze.Braze

import javax.inject.Inject

import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.common.log.Log
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.BaseMvpFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.IntermediaryData
import ru.alrevo.mobile.commons.IntermediaryDataProvider
import ru.alrevo.mobile.commons.extenstions.changeColors
import ru.alrevo.mobile.content.a_stories.CloseStoriesData
import ru.alrevo.mobile.content.a_stories.StartStoriesData
import ru.alrevo.mobile.content.a_stories.StoriesActionContract
import ru.alrevo.mobile.content.a_stories.StoriesEvent
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.PersonalMainController
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.CommonViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.MainViewState
import ru.alrevo.mobile.databinding.FgPersonalMainBinding
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.mobile.R
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.NavigationPage
import ru.alrevo.new_compose_screens.document_center.presentation.DocumentCenterActivity
import ru.alrevo.new_compose_screens.payment_methods.presentation.PaymentMethodsActivity
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.components.registration.reg_complete.RegCompleteAction

class PersonalMainFragment : BaseMvpFragment<FgPersonalMainBinding>(), IPersonalMainView {
    @Inject
    lateinit var dataProvider: IntermediaryDataProvider

    @Inject
    lateinit var presenterImpl: IPersonalMainPresenter

    @Inject
    lateinit var accManager: AccountManager

    private lateinit var controller: PersonalMainController

    override fun getLayoutId() = R.layout.fg_personal_main

    /**
     * The base class wants a presenter typed for MvpView, so the injected interface is cast. A
     * presenter that does not implement MvpPresenter would throw ClassCastException here.
     */
    override fun getMvpPresenter(): MvpPresenter<in MvpView> {
        @Suppress("UNCHECKED_CAST")
        return presenterImpl as MvpPresenter<in MvpView>
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The controller is built per attach rather than per view, so it survives view recreation
        // and keeps its state. initRecycler relies on it already existing.
        controller = PersonalMainController(presenterImpl)
    }

    /**
     * A pending registration action sends the user to account type selection with false. Only
     * OPEN_LIVE_ACCOUNTS is cleared first, so any other action stays set and redirects again on
     * the next view creation.
     */
    private fun checkRouting() {
        when {
            !accManager.clientIsAuthorized() -> navigateToWelcomeFragment()
            accManager.registerCompletedAction.value != null -> {
                val value = accManager.registerCompletedAction.value
                if (value != null) {
                    when (value) {
                        RegCompleteAction.OPEN_LIVE_ACCOUNTS -> {
                            accManager.registerCompletedAction.value = null
                        }

                        else -> {}
                    }
                    val directions =
                        PersonalMainFragmentDirections.actionPersonalMainFragmentToSelectAccountTypeFragment(false)
                    navigateTo(directions)
                }
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The refresh listener and the adapter are wired before super.onViewCreated runs, so they
        // are in place for whatever the base class starts.
        initSwipeRefresh()
        initRecycler()
        super.onViewCreated(view, savedInstanceState)

        checkRouting()
        presenterImpl.refreshUsed()

        // Bound to viewLifecycleOwner, so the observer goes away with the view and is added again
        // on the next onViewCreated.
        dataProvider.data.observe(viewLifecycleOwner, EventObserver { data ->
            handleNavigateRequest(data)
        })
    }

    /**
     * Requests are dropped while the client is unauthorized, and any value not matched below is
     * ignored. A new account opens account type selection with its default argument, while a
     * specific account opens its detail screen by accountName.
     */
    private fun handleNavigateRequest(data: IntermediaryData) {
        if (!accManager.clientIsAuthorized()) return
        if (data == IntermediaryData.OpenProfileTin) {
            val action =
                PersonalMainFragmentDirections.actionPersonalMainFragmentToProfileFragment(
                    null,
                    true
                )
            navigateTo(action)
        } else if (data == IntermediaryData.OpenPromotions) {
            presenterImpl.promotionsClicked()
        } else if (data == IntermediaryData.OpenReferFriend) {
            presenterImpl.referFriendClicked()
        } else if (data == IntermediaryData.OpenNewAccount) {
            val action =
                PersonalMainFragmentDirections.actionPersonalMainFragmentToSelectAccountTypeFragment()
            navigateTo(action)
        } else if (data is IntermediaryData.OpenSpecificTradingAccount) {
            val action =
                PersonalMainFragmentDirections.actionPersonalMainFragmentToOpenAccountDetailFragment(
                    data.accountName
                )
            navigateTo(action)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checking again on every resume means a client who loses authorization while the screen
        // is paused still ends up on the welcome screen.
        if (!accManager.clientIsAuthorized())
            navigateToWelcomeFragment()
    }

    private fun navigateToWelcomeFragment() {
        // The navigation library throws if an action is not defined from the current destination.
        // Returning early avoids that, and it also turns the second call (onViewCreated, then
        // onResume) into a no-op once welcome is current.
        if (findNavController().currentDestination?.id != R.id.personalMainFragment) {
            return
        }
        val directions =
            PersonalMainFragmentDirections.actionPersonalMainFragmentToWelcomeFragment()

        findNavController().navigate(directions)
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is started. A null result skips both branches below.
     */
    private val getStoriesAction =
        registerForActivityResult(StoriesActionContract()) { data: CloseStoriesData? ->
            // Story page 2 opens funding, story page 3 switches to the trading page
            when (data?.storyId) {
                2 -> presenterImpl.fundClicked()
                3 -> {
                    // Without a MainActivityInteractor host, story 3 only records the shown ids.
                    if (requireActivity() is MainActivityInteractor) {
                        (requireActivity() as MainActivityInteractor).switchNavigationPage(
                            NavigationPage.TRADING
                        )
                    }
                }

                else -> {}
            }
            data?.shownStoriesIds?.let {
                presenterImpl.setWasShownStories(it)
            }
        }

    /**
     * This runs on every complete model, so an existing logout item shows that the menu is already
     * inflated and prevents duplicate items.
     */
    private fun initToolbar() {
        binding.toolbarPersonal.menu?.findItem(R.id.action_logout)?.let {
            return
        }
        binding.toolbarPersonal.inflateMenu(R.menu.menu_personal_main)
        binding.toolbarPersonal.setOnMenuItemClickListener { item ->
            return@setOnMenuItemClickListener if (item.itemId == R.id.action_logout) {
                presenterImpl.logoutClicked()
                true
            } else {
                false
            }
        }
    }

    private fun initRecycler() {
        controller.onStoryClick = {
            presenterImpl.showStory(it)
        }
        binding.rvPersonalMain.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL, false
        )
        // With no item animator, model updates swap rows without change animations.
        binding.rvPersonalMain.itemAnimator = null
        binding.rvPersonalMain.adapter = controller.adapter
    }

    private fun initSwipeRefresh() {
        binding.refreshLayout.changeColors(
            R.color.white_50,
            R.color.cold_gray_700
        )
        binding.refreshLayout.setOnRefreshListener {
            presenterImpl.refreshUsed()
        }
    }

    override fun setViewModel(viewModel: CommonViewModel) {
        Log.d("PersonalMainFragment", viewModel.toString())
        controller.setData(viewModel)

        // The menu appears only once both balance and trading are COMPLETE. For example, balance
        // COMPLETE with trading LOADING shows no menu yet.
        if (viewModel.balanceVModel.state == MainViewState.COMPLETE && viewModel.tradingViewModel.state == MainViewState.COMPLETE) {
            initToolbar()
        }

        val isLoading = viewModel.balanceVModel.state == MainViewState.LOADING ||
                viewModel.tradingViewModel.state == MainViewState.LOADING

        // INVISIBLE keeps the app bar's space so the content does not jump when it returns,
        // whereas the skeleton uses GONE and leaves the layout entirely.
        binding.appBarPersonal.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.personalToolbarSkeleton.root.visibility =
            if (isLoading) View.VISIBLE else View.GONE
        binding.refreshLayout.isRefreshing = isLoading
    }

    override fun navigateTo(navDirections: NavDirections) {
        findNavController().navigateSafe(navDirections)
    }

    override fun resetMParticleUser() {
        Braze.getInstance(requireContext()).changeUser("0")
    }

    override fun showStoryPages(
        visibleStoryIds: ArrayList<Int>,
        visibleStoryNames: ArrayList<String>,
        selectedStoryId: Int
    ) {
        // The result comes back through getStoriesAction, which forwards it to the presenter.
        getStoriesAction.launch(
            StartStoriesData(
                visibleStoryIds, visibleStoryNames, selectedStoryId,
                StoriesEvent.AUTHORIZED
            )
        )
    }
    override fun navigateToNewDocumentCenterFlow() {
        startActivity(Intent(context, DocumentCenterActivity::class.java))
    }

    override fun navigateToPaymentVerificationFlow() {
        startActivity(Intent(context, PaymentMethodsActivity::class.java))
    }

    override fun initComponent() {
        // Fills the @Inject fields, and it must run before onAttach reads presenterImpl.
        ComponentsHolder.personalAccComponent.inject(this)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FgPersonalMainBinding {
        return FgPersonalMainBinding.inflate(inflater, container, false)
    }

    fun fragmentIsReplaced(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // The controller outlives the view, so detaching the adapter keeps it from holding on to
        // the destroyed RecyclerView.
        binding.rvPersonalMain.adapter = null
        super.onDestroyView()
    }
}
