/*
 * Shows a full-screen, non-cancellable prompt to update the app. The host passes the settings
 * through setDialogParams before the view is created, because onCreateView copies them into the
 * view model's LiveData and then binds observers that write them to the views. The update button
 * opens the store link and then ends the process, while the remind-later button hands control to
 * SplashActivity.
 */
package ru.alrevo.mobile.content.a_splash.app_update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.system.exitProcess
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.a_splash.SplashActivity
import ru.alrevo.mobile.databinding.DialogFragmentUpdateBinding
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.mobile.extensions.googlePlayLink
import ru.alrevo.money_transaction_form.uicore.FullScreenDialogFragment

class UpdateDialogFragment : FullScreenDialogFragment() {

    private lateinit var binding: DialogFragmentUpdateBinding

    private var isForceUpdateDialog = false
    private var updateButtonTitle = ""
    private var title = ""
    private var description = ""

    /**
     * The factory ignores modelClass and always returns the instance from the app component, so
     * ComponentsHolder.appComponent must be set before first access or the !! throws.
     */
    private val viewModel: UpdateViewModel by createViewModelLazy(
        UpdateViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return ComponentsHolder.appComponent!!
                        .updateViewModel()
                        .get() as T
                }
            }
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentUpdateBinding.inflate(inflater, container, false)
        // initDialog posts values before any observer exists; LiveData keeps the latest value and
        // delivers it once the observers below become active, so this order still fills the views.
        initDialog()
        setupViews()
        setupObservers()
        // With cancel off, back presses and outside taps do not close the dialog.
        dialog?.setCancelable(false)
        return binding.root
    }

    fun setDialogParams(isForceUpdateDialog: Boolean, url: String, updateButtonTitle: String, title: String, description: String) {
        this.isForceUpdateDialog = isForceUpdateDialog
        this.updateButtonTitle = updateButtonTitle
        this.title = title
        this.description = description
    }

    private fun initDialog() {
        viewModel.isForceUpdateDialog.postValue(isForceUpdateDialog)
        viewModel.updateButtonTitle.postValue(updateButtonTitle)
        viewModel.title.postValue(title)
        viewModel.description.postValue(description)
    }

    private fun setupViews() = with(binding) {
        // The app is closed whether or not the store page could be opened
        updateButton.setOnClickListener {
            runCatching {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(googlePlayLink))
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                startActivity(browserIntent)
            }.onFailure {
                // finishAffinity closes this task's activities before exitProcess(0) ends the
                // process, so a failed intent still quits the app.
                activity?.finishAffinity()
                exitProcess(0)
            }
            activity?.finishAffinity()
            exitProcess(0)
        }
        remindMeLaterButton.setOnClickListener {
            (activity as? SplashActivity)?.passUpdateForOneDay()
        }
    }

    private fun setupObservers() {
        viewModel.isForceUpdateDialog.observe(viewLifecycleOwner) {
            // A forced update hides remind-later, leaving the update button as the only choice.
            binding.remindMeLaterButton.visibility = if (it) View.GONE else View.VISIBLE
        }

        viewModel.updateButtonTitle.observe(viewLifecycleOwner) {
            // An empty string, which is also the field's default when setDialogParams was never
            // called, falls back to the bundled resource text; title and description do the same.
            binding.updateButton.text = it.ifEmpty { getString(R.string.app_update_update_button) }
        }

        viewModel.title.observe(viewLifecycleOwner) {
            binding.title.text = it.ifEmpty { getString(R.string.app_update_title) }
        }

        viewModel.description.observe(viewLifecycleOwner) {
            binding.description.text = it.ifEmpty { getString(R.string.app_update_description) }
        }
    }
}
