/*
 * Shows a screen of notification settings: one master switch plus a list of per-type options drawn
 * by an epoxy controller. User actions only ask the view model to change a setting. The switch,
 * the list and the loading, content or error layout are then set from the view model's observed
 * state. Each requested change also sends an analytics event.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.notificationsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ProfileEvent
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ProfileParams
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.NotificationSettingsController
import ru.alrevo.mobile.databinding.FragmentNotificationSettingsBinding
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView

class NotificationSettingsFragment : BaseFragment<FragmentNotificationSettingsBinding>() {

    private val notificationSettingsController = NotificationSettingsController()

    /**
     * The factory ignores modelClass and always returns the instance from the DI provider, so the
     * unchecked cast only holds for NotificationSettingsViewModel. Scoping to this fragment's
     * viewModelStore keeps the instance across configuration changes.
     */
    private val viewModel: NotificationSettingsViewModel by createViewModelLazy(
        NotificationSettingsViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ComponentsHolder.personalAccComponent.notificationSettingsViewModel()
                        .get() as T
                }
            }
        }
    )

    override fun createConfig(): Config<FragmentNotificationSettingsBinding> {
        return object : Config<FragmentNotificationSettingsBinding> {
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationSettingsBinding =
                FragmentNotificationSettingsBinding::inflate
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // When the click listener runs, SwitchCompat has already toggled itself, so isChecked is
        // the value the user asked for.
        binding.notificationSwitch.setOnClickListener {
            viewModel.changeSettings(
                "ALL",
                (it as SwitchCompat).isChecked
            )

            // Restore the previous value; the observed state sets the switch afterwards
            changeSwitchValue(!(it as SwitchCompat).isChecked)

            // The switch was just flipped back, so negating it again gives the requested value.
            // Example: the user turns the switch off, so isChecked is false and
            // changeSettings("ALL", false) is sent; the switch is reset to true, and the event
            // gets !true = false, which maps to OFF.
            sendChangeSettingsEvent(ProfileParams.PUSH_NOTIFICATION, !(it as SwitchCompat).isChecked)
        }

        // The new value comes from the view model's stored state for item.id, not from the row's
        // view. The row redraws only when settingOptions emits.
        notificationSettingsController.onItemClickListener = { item ->
            val isChecked = !viewModel.isSettingEnabled(item.id)

            viewModel.changeSettings(item.id, isChecked)

            sendChangeSettingsEvent(item.id, isChecked)
        }

        binding.notificationTypesList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            setController(notificationSettingsController)
        }

        // Retry is handed straight to the view model; the screen leaves the error layout only when
        // contentState changes.
        binding.errorView.actionClickListener = viewModel::onRetryRequestClicked
    }

    override fun bindObservers() {
        observe(viewModel.allNotificationsState) {
            changeSwitchValue(it)
        }
        observe(viewModel.settingOptions) {
            notificationSettingsController.setData(it)
        }
        // Any state other than these three leaves the current visibility as it is.
        observe(viewModel.contentState) {
            if (it == ContentState.Loading) {
                switchToLoadingState()
            } else if (it == ContentState.Ready) {
                switchToContentState()
            } else if (it is ContentState.Error) {
                switchToErrorState(it.error?.localizedMessage)
            }
        }
    }

    private fun switchToLoadingState() {
        with(binding) {
            progressBar.visibility = View.VISIBLE
            progressBarBackground.visibility = View.VISIBLE

            // The list stays visible under the progress overlay, so earlier content stays behind
            // the background while loading.
            notificationTypesList.visibility = View.VISIBLE
            errorView.visibility = View.GONE
        }
    }

    private fun switchToContentState() {
        with(binding) {
            notificationTypesList.visibility = View.VISIBLE

            progressBar.visibility = View.GONE
            progressBarBackground.visibility = View.GONE

            errorView.visibility = View.GONE
        }
    }

    private fun switchToErrorState(message: String?) {
        binding.errorView.props =
            ContentLoadErrorView.Props(
                R.drawable.ic_content_load_network_error,
                getString(R.string.error),
                message ?: getString(R.string.something_went_wrong),
                getString(R.string.notification_error_state_action_retry)
            )

        binding.errorView.visibility = View.VISIBLE

        binding.notificationTypesList.visibility = View.GONE

        binding.progressBar.visibility = View.GONE
        binding.progressBarBackground.visibility = View.GONE
    }

    private fun changeSwitchValue(isChecked: Boolean) {
        binding.notificationSwitch.isChecked = isChecked
    }

    private fun sendChangeSettingsEvent(settingsCode: String, isChecked: Boolean) {
        // The master switch logs its own code as the category with a bare ON or OFF value. Each
        // list item logs under "type", with a value of the form id(ON) or id(OFF), using the
        // ProfileParams constants.
        val eventCategoryName = if (settingsCode == ProfileParams.PUSH_NOTIFICATION) {
            settingsCode
        } else {
            "type"
        }

        val eventSettingName = if (settingsCode == ProfileParams.PUSH_NOTIFICATION) {
            if (isChecked) ProfileParams.ON else ProfileParams.OFF
        } else {
            "$settingsCode(${if (isChecked) ProfileParams.ON else ProfileParams.OFF})"
        }

        ATrack.track(
            TrackerEvent(
                ProfileEvent.PERSONAL,
                ProfileEvent.MAIN_NOTIFICATION_SETTINGS_PAGE,
                EPriority.MEDIUM
            ).withValues(
                eventCategoryName,
                eventSettingName
            )
        )
    }
}
