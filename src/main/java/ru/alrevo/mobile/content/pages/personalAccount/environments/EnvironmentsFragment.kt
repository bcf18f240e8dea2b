/*
 * Lets the user pick a backend environment from a spinner, shows its URLs in ten edit fields and
 * hands the choice to the presenter. The presenter fills the spinner and selects the current
 * environment. Each selection copies that environment's URLs into the fields, and only the custom
 * entry makes them editable and shows the rc, trunk and prod preset buttons. On apply, a custom
 * selection is validated and saved before the presenter switches environments and calls
 * restartApp.
 */
package ru.alrevo.mobile.content.pages.personalAccount.environments

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.jakewharton.processphoenix.ProcessPhoenix
import extensions.toast
import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.BaseMvpFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.data.CustomEnvironment
import ru.alrevo.mobile.data.EnvironmentConstants
import ru.alrevo.mobile.data.EnvironmentConstants.EnvironmentUrl
import ru.alrevo.mobile.databinding.FragmentEnvironmentsBinding

class EnvironmentsFragment : BaseMvpFragment<FragmentEnvironmentsBinding>(), IEnvironmentsView {
    private lateinit var envPresenter: EnvironmentsPresenterImpl

    override fun getLayoutId(): Int {
        return R.layout.fragment_environments
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEnvironmentsBinding {
        return FragmentEnvironmentsBinding.inflate(inflater, container, false)
    }

    override fun initComponent() {
        // getMvpPresenter reads this lateinit field, so calling it before this method has run
        // throws UninitializedPropertyAccessException.
        envPresenter = EnvironmentsPresenterImpl(requireContext())
    }

    /**
     * The presenter is typed to IEnvironmentsView, but the base expects MvpPresenter<in MvpView>.
     * The cast is unchecked because generic types are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getMvpPresenter(): MvpPresenter<in MvpView> = envPresenter as MvpPresenter<in MvpView>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The preset buttons only copy URLs into the fields as a starting point. They leave the
        // spinner selection unchanged, so apply still acts on the custom entry.
        binding.buttonRc.setOnClickListener {
            setEnvironmentUrlsFrom(EnvironmentConstants.rc)
        }
        binding.buttonTrunk.setOnClickListener {
            setEnvironmentUrlsFrom(EnvironmentConstants.trunk)
        }
        binding.buttonProd.setOnClickListener {
            setEnvironmentUrlsFrom(EnvironmentConstants.prod)
        }
        initApplyButton()
    }

    private fun initApplyButton() {
        // Relies on the spinner having a selection, which setupCurrentEnvironment provides when
        // the screen is created.
        binding.applyButton.setOnClickListener {
            // getting current selected env
            val selectedEnvName = binding.environmentsSpinner.selectedItem as String
            // if custom env is selected, we need to save it first
            if (EnvironmentConstants.Environment.CUSTOM.value.lowercase() == selectedEnvName.lowercase()) {
                // On invalid input a toast names the first bad field and nothing is saved or
                // applied.
                if (enteredDataIsValid()) {
                    val customEnvironment = generateCustomEnvFromEnteredValues()
                    envPresenter.saveCustomEnvironment(customEnvironment)
                } else {
                    return@setOnClickListener
                }
            }

            // For a custom selection this runs only after the entered URLs have been saved, so the
            // manager applies the new values.
            envPresenter.applyNewEnvironment(selectedEnvName)
        }
    }

    /**
     * Checks only five URL fields, in a fixed order, and stops at the first failure, so at most
     * one toast appears. For example, if backHost is "abc def" and webView is empty, only the
     * backHost toast is shown. Protocol and version fields are not checked.
     */
    private fun enteredDataIsValid(): Boolean {
        var result = true

        if (!isValidWebUrl(binding.backHostEditText.text.toString().trim())) {
            requireContext().toast("Please enter a valid url for the backHost ")
            result = false
        } else if (!isValidWebUrl(binding.webViewEditText.text.toString().trim())) {
            requireContext().toast("Please enter a valid url for the webView ")
            result = false
        } else if (!isValidWebUrl(binding.peronalAccountEditText.text.toString().trim())) {
            requireContext().toast("Please enter a valid url for the peronalAccount ")
            result = false
        } else if (!isValidWebUrl(binding.mobStatHostEditText.text.toString().trim())) {
            requireContext().toast("Please enter a valid url for the mobStatHost ")
            result = false
        } else if (!isValidWebUrl(binding.notifyApiUrlEditText.text.toString().trim())) {
            requireContext().toast("Please enter a valid url for the notifyApiUrl ")
            result = false
        }

        return result
    }

    /**
     * matches() requires the whole string to fit Patterns.WEB_URL. A scheme is optional, so a bare
     * host passes, and an empty string fails.
     */
    private fun isValidWebUrl(url: String) = Patterns.WEB_URL.matcher(url).matches()

    override fun setupEnvironmentSpinner(spinnerItems: List<String>) {
        // spinner adapter
        val spinnerAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, spinnerItems)
        binding.environmentsSpinner.adapter = spinnerAdapter

        // setSelection from setupCurrentEnvironment triggers this listener, which is how the
        // fields are first filled.
        binding.environmentsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // getItem returns null for a position outside the adapter, and the fields are then
                // left untouched.
                val selectedItem = spinnerAdapter.getItem(position) ?: return

                // The display string is mapped back to its enum by exact value. If no enum
                // matches, or the map has no URLs for it, the method returns and leaves the fields
                // as they were.
                val environment =
                    EnvironmentConstants.Environment.values().firstOrNull { env -> env.value == selectedItem }
                val urls = EnvironmentConstants.environments[environment] ?: return
                // Both branches fill the fields. They differ only in whether the fields can be
                // edited and whether the preset buttons are visible.
                if (environment == EnvironmentConstants.Environment.CUSTOM) {
                    enableEditFields(true)
                    binding.layoutEnvButtons.visibility = View.VISIBLE
                    setEnvironmentUrlsFrom(urls)
                } else {
                    enableEditFields(false)
                    binding.layoutEnvButtons.visibility = View.GONE
                    setEnvironmentUrlsFrom(urls)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * A key missing from the map yields null, which clears that field. Keep the set of fields the
     * same as in enableEditFields and generateCustomEnvFromEnteredValues.
     */
    internal fun setEnvironmentUrlsFrom(urls: Map<EnvironmentUrl, String>) {
        binding.webViewEditText.setText(urls[EnvironmentUrl.WEB_VIEW_URL])
        binding.peronalAccountEditText.setText(urls[EnvironmentUrl.PERSONAL_ACCOUNT_URL])
        binding.mobStatProtocolEditText.setText(urls[EnvironmentUrl.MOB_STAT_PROTOCOL])
        binding.mobStatHostEditText.setText(urls[EnvironmentUrl.MOB_STAT_HOST])
        binding.mobStatVersionEditText.setText(urls[EnvironmentUrl.MOB_STAT_VERSION])
        binding.backProtocolEditText.setText(urls[EnvironmentUrl.BACK_PROTOCOL])
        binding.backHostEditText.setText(urls[EnvironmentUrl.BACK_HOST])
        binding.backApiVersionEditText.setText(urls[EnvironmentUrl.BACK_API_VERSION])
        binding.notifyApiUrlEditText.setText(urls[EnvironmentUrl.NOTIFY_API_URL])
        binding.notifyApiVersionEditText.setText(urls[EnvironmentUrl.NOTIFY_API_VERSION])
    }

    internal fun enableEditFields(isEnabled: Boolean) {
        binding.webViewEditText.isEnabled = isEnabled
        binding.peronalAccountEditText.isEnabled = isEnabled
        binding.mobStatProtocolEditText.isEnabled = isEnabled
        binding.mobStatHostEditText.isEnabled = isEnabled
        binding.mobStatVersionEditText.isEnabled = isEnabled
        binding.backProtocolEditText.isEnabled = isEnabled
        binding.backHostEditText.isEnabled = isEnabled
        binding.backApiVersionEditText.isEnabled = isEnabled
        binding.notifyApiUrlEditText.isEnabled = isEnabled
        binding.notifyApiVersionEditText.isEnabled = isEnabled
    }

    /**
     * The arguments are positional, so their order must match CustomEnvironment's constructor.
     * Values are trimmed the same way as in enteredDataIsValid.
     */
    private fun generateCustomEnvFromEnteredValues() = CustomEnvironment(
        binding.webViewEditText.text.toString().trim(),
        binding.peronalAccountEditText.text.toString().trim(),
        binding.mobStatProtocolEditText.text.toString().trim(),
        binding.mobStatHostEditText.text.toString().trim(),
        binding.mobStatVersionEditText.text.toString().trim(),
        binding.backProtocolEditText.text.toString().trim(),
        binding.backHostEditText.text.toString().trim(),
        binding.backApiVersionEditText.text.toString().trim(),
        binding.notifyApiUrlEditText.text.toString().trim(),
        binding.notifyApiVersionEditText.text.toString().trim()
    )

    /**
     * Selecting the position fires onItemSelected, which fills the fields and sets their enabled
     * state.
     */
    override fun setupCurrentEnvironment(spinnerPosition: Int) {
        // set spinner selected item
        binding.environmentsSpinner.setSelection(spinnerPosition, true)
    }

    override fun restartApp() {
        // Restarts the application process so that the new environment is used from a fresh start.
        ProcessPhoenix.triggerRebirth(context)
    }
}
