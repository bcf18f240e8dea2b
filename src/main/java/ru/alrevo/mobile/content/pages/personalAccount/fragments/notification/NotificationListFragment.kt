/*
 * Shows a paged, filterable list of notifications with swipe refresh, multi-select deletion and
 * separate loading, empty, error and content layouts. onViewCreated sends every click, scroll and
 * refresh gesture to the view model as an event. bindObservers subscribes to the view model's
 * streams. It pushes list and filter data into two Epoxy controllers and picks exactly one
 * switchTo* layout state per emission. The UI never changes selection, paging or refresh state
 * itself; it only shows what the streams emit.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.fragmentViewModels
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Observable
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.extenstions.changeColors
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ProfileEvent
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.NotificationFilterListController
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.NotificationListController
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.notification.NotificationListViewModel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.notification.entity.ContentLoadState
import ru.alrevo.mobile.databinding.FragmentNotificationListBinding
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.mobile.tradingplatform.ui.MainActivityInteractor
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView
import ru.alrevo.mobile.tradingplatform.ui.core.error.UiError

class NotificationListFragment : BaseFragment<FragmentNotificationListBinding>() {
    private val notificationsController = NotificationListController()
    private val filtersController = NotificationFilterListController()
    /**
     * Scoped to this fragment's viewModelStore, made by the personal-account component.
     */
    private val viewModel: NotificationListViewModel by fragmentViewModels {
        ComponentsHolder.personalAccComponent.notificationListViewModel().get()
    }

    /**
     * Hands the generated binding's inflate function to the base class config, which uses it to
     * build the binding.
     */
    override fun createConfig(): Config<FragmentNotificationListBinding> =
        object : Config<FragmentNotificationListBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationListBinding =
                FragmentNotificationListBinding::inflate
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both overlays start hidden; the first emission in bindObservers decides which of them,
        // if any, appears.
        binding.errorView.visibility = View.GONE
        binding.emptyContentView.visibility = View.GONE
        // Opens the same settings destination as the settings icon, but without sending the
        // analytics event.
        binding.emptyContentView.onActionClickListener = {
            findNavController().navigate(
                NotificationListFragmentDirections.actionToNotificationSettingsFragment()
            )
        }

        binding.filterList.setController(filtersController)
        // With no item animator, each setData call redraws changed items without change
        // animations.
        binding.filterList.itemAnimator = null

        binding.notificationList.setController(notificationsController)
        binding.notificationList.itemAnimator = null

        // Only the filter id goes to the view model; the highlighted chip comes back through
        // selectedFilterId rather than being set here.
        filtersController.clickListener = {
            viewModel.onFilterItemSelected(it.id)
        }

        // The delete icon is visible only while multiSelectEnabled emits true, so this fires only
        // in multi-select mode.
        binding.deleteIcon.setOnClickListener {
            viewModel.onDeleteClicked()
        }

        notificationsController.itemClickListener = {
            viewModel.onNotificationItemClicked(it.id)
        }

        // Clicks and long clicks both forward only the item id; the view model decides what they
        // do to selection, and the icons follow multiSelectEnabled.
        notificationsController.itemLongClickListener = {
            viewModel.onNotificationItemLongClicked(it.id)
        }

        // The controller reports each notification's visibility changes, and the props and flag
        // are passed on unchanged.
        notificationsController.notificationWindowVisibilityChangeListener = { props, isVisible ->
            viewModel.onNotificationVisibleChanged(props, isVisible)
        }

        notificationsController.notificationActionClickListener = {
            viewModel.onNotificationActionClicked(it)
        }

        binding.backIcon.setOnClickListener {
            findNavController().popBackStack()
        }

        // Close shares the multi-select visibility rule with delete; the view model decides how
        // leaving the mode resets the icons.
        binding.closeIcon.setOnClickListener {
            viewModel.onCloseIconClicked()
        }

        binding.settingsIcon.setOnClickListener {
            ATrack.track(
                TrackerEvent(
                    ProfileEvent.PERSONAL,
                    ProfileEvent.NOTIFICATIONS_SETTINGS_CLICKED,
                    EPriority.MEDIUM
                )
            )
            findNavController().navigate(
                NotificationListFragmentDirections.actionToNotificationSettingsFragment()
            )
        }

        // The retry button on the error view restarts the initial load through the view model.
        binding.errorView.actionClickListener = viewModel::onRetryLoadClicked

        binding.swipeRefreshLayout.changeColors(
            R.color.white_50,
            R.color.cold_gray_700
        )
        // The listener only reports the gesture; the spinner is stopped by the isRefreshInProcess
        // stream, not here.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.onRefreshSwiped() }

        // Requests the next page once the last item becomes visible
        binding.notificationList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // If the layout manager is missing or is not a LinearLayoutManager, the callback
                // returns and no next page is requested.
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager? ?: return
                val totalItemCount = layoutManager.itemCount
                val lastPosition = layoutManager.findLastVisibleItemPosition()

                // With 20 items and index 19 the last visible, 19 >= 19 requests a page. dy is not
                // checked, so every scroll callback while the last item is visible calls again.
                // With an empty list, NO_POSITION (-1) >= -1 also calls.
                if (lastPosition >= (totalItemCount - 1)) {
                    viewModel.onListScrolledToBottom()
                }
            }
        })
    }

    override fun bindObservers() {

        // Branch order matters: deleteInProgress is tested first, so a Ready state combined with a
        // running delete shows the delete overlay instead of the plain content state.
        Observable.combineLatest(
            viewModel.initialLoadState,
            viewModel.deleteInProgress,
        ) { listState, deleteInProgress -> listState to deleteInProgress }
            .observe { (state, deleteInProgress) ->
                when {
                    deleteInProgress -> {
                        switchToDeleteInProgressState()
                    }

                    // None means the load finished with nothing to show, so it maps to the empty
                    // view.
                    state is ContentLoadState.None -> {
                        switchToEmptyState()
                    }

                    state is ContentLoadState.Loading -> {
                        switchToLoadingState()
                    }

                    state is ContentLoadState.Ready -> {
                        switchToContentState()
                    }

                    state is ContentLoadState.Error -> {
                        switchToErrorState(state.error)
                    }
                }
            }

        // The content and the next-page flag are paired so that the list and its loading footer
        // reach the controller in one setData call.
        Observable.combineLatest(
            viewModel.notificationsContent,
            viewModel.isNextPageLoading,
        ) { list, isLoading -> list to isLoading }
            .observe { (list, nextPageLoading) ->
                notificationsController.setData(list, nextPageLoading)
            }

        viewModel.isRefreshInProcess.observe {
            binding.swipeRefreshLayout.isRefreshing = it
        }

        viewModel.emptyStateProps.observe {
            binding.emptyContentView.props = it
        }

        // The controller receives the filters and the selected id together, so the highlight never
        // refers to a stale list.
        Observable.combineLatest(
            viewModel.filters,
            viewModel.selectedFilterId
        ) { filters, selectedId -> filters to selectedId }
            .observe {
                filtersController.setData(it.first, it.second)
            }

        // Multi-select swaps the back icon for the delete and close icons; exactly one of the two
        // groups is visible.
        viewModel.multiSelectEnabled.observe { isEnabled ->
            binding.deleteIcon.isVisible = isEnabled
            binding.closeIcon.isVisible = isEnabled
            binding.backIcon.isVisible = !isEnabled
        }

        // Only URIs that the current navigation graph declares are followed; any other URI is
        // silently ignored.
        viewModel.deepLinkUri.observe { deepLinkUri ->
            if (findNavController().graph.hasDeepLink(deepLinkUri)) {
                findNavController().navigate(deepLinkUri)
            }
        }

        // The host activity must implement MainActivityInteractor, otherwise this cast throws
        // ClassCastException.
        viewModel.switchTabRequests.observe {
            (requireActivity() as MainActivityInteractor).switchNavigationPage(it)
        }

        // Each message becomes a long Snackbar attached to the root view.
        viewModel.errorMessages.observe {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * The filters and swipe refresh stay available, so the user can still change the filter or
     * reload from the empty screen.
     */
    private fun switchToEmptyState() {
        binding.progressBar.visibility = View.GONE
        binding.progressBarBackground.visibility = View.GONE
        binding.errorView.visibility = View.GONE

        binding.notificationList.visibility = View.GONE
        binding.emptyContentView.visibility = View.VISIBLE
        binding.filterList.visibility = View.VISIBLE
        binding.swipeRefreshLayout.isEnabled = true
    }

    /**
     * progressBarBackground is not touched here and keeps whatever visibility the previous state
     * gave it.
     */
    private fun switchToLoadingState() {
        binding.progressBar.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE

        binding.notificationList.visibility = View.GONE
        binding.emptyContentView.visibility = View.GONE
        binding.filterList.visibility = View.GONE
        binding.swipeRefreshLayout.isEnabled = false
    }

    /**
     * The list stays visible under the progress bar and its background, while the empty view stays
     * hidden and refresh is disabled until the delete ends.
     */
    private fun switchToDeleteInProgressState() {
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBarBackground.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE

        binding.notificationList.visibility = View.VISIBLE
        binding.emptyContentView.visibility = View.GONE
        binding.filterList.visibility = View.VISIBLE
        binding.swipeRefreshLayout.isEnabled = false
    }

    /**
     * Always uses the network-error drawable; only the title and description vary with the
     * UiError.
     */
    private fun switchToErrorState(error: UiError) {
        binding.progressBar.visibility = View.GONE
        binding.progressBarBackground.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE

        binding.errorView.props =
            ContentLoadErrorView.Props(
                R.drawable.ic_content_load_network_error,
                error.title,
                error.description,
                getString(R.string.notification_error_state_action_retry)
            )

        binding.notificationList.visibility = View.GONE
        binding.emptyContentView.visibility = View.GONE
        binding.filterList.visibility = View.GONE
        binding.swipeRefreshLayout.isEnabled = false
    }

    /**
     * The only other state that enables swipe refresh is the empty state.
     */
    private fun switchToContentState() {
        binding.progressBar.visibility = View.GONE
        binding.progressBarBackground.visibility = View.GONE
        binding.errorView.visibility = View.GONE

        binding.notificationList.visibility = View.VISIBLE
        binding.emptyContentView.visibility = View.GONE
        binding.filterList.visibility = View.VISIBLE
        binding.swipeRefreshLayout.isEnabled = true
    }

}
