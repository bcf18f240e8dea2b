/*
 * Shows the first-name and last-name inputs of the registration form, validates both with one
 * shared FLOnValidator and keeps their text in an FLOnModel saved under Key.REG_FIELD_FLON. In
 * Russian, Chinese or Ukrainian locales, as reported by localeIsRuCh and localeIsUa, typed text
 * goes to the model's original name fields; otherwise it goes to firstName and lastName. restore
 * fills the inputs from the stored model, and getData reports all four name fields through
 * widgetValues. Each field also reports its first edit once through wasInteractedListener.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.flon

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.SdkVRegFlonBinding
import ru.alrevo.common.injection.components.weakReference
import ru.alrevo.common.injection.components_sdk.localeIsRuCh
import ru.alrevo.common.injection.components_sdk.localeIsUa
import ru.alrevo.common.injection.layout.setupSdkBackground
import ru.alrevo.common.log.Log
import ru.alrevo.common.preference.Key
import ru.alrevo.personal_account.components.authorization.analytics.registration.FieldName
import ru.alrevo.personal_account.components.registration.common.validable_fields.EditTextValidableField
import ru.alrevo.personal_account.components.registration.widget.user_credential.AbstractCredentialWidget
import ru.alrevo.registration.widget.user_credential.full_name.FLOnModel
import kotlinx.android.extensions.LayoutContainer

class FLOnWidget(parent: ViewGroup) :
    AbstractCredentialWidget(parent),
    LayoutContainer {

    private val binding: SdkVRegFlonBinding = SdkVRegFlonBinding.bind(parent)
    /**
     * Current values of both fields, replaced by copies on each change rather than mutated.
     */
    private var flon: FLOnModel = FLOnModel()
    /**
     * Set once a field's first edit has been reported, so later edits do not report it again.
     */
    private var nameWasInteracted: Boolean = false
    private var surnameWasInteracted: Boolean = false

    /**
     * lazy, so appConfig is read on first use and not while the widget is constructed.
     */
    private val isRuCn: Boolean by lazy { appConfig.localeIsRuCh() }
    private val isUa: Boolean by lazy { appConfig.localeIsUa() }

    override fun initComponent() {
        ComponentHolder.accountComponent.inject(this)
    }

    override fun initWidget() {
        Log.d(this, "initWidget")
        // One validator serves both fields, because its result depends only on the value and
        // appConfig.
        val validator = FLOnValidator(appConfig, parent.context.weakReference())
        val firstName =
            EditTextValidableField(binding.tilOrFirstName, "first_name", validator)
        val lastName =
            EditTextValidableField(binding.tilOrLastName, "last_name", validator)

        binding.etOrFirstName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // With no listener set the flag stays false, so a later edit tries to report
                // again.
                if (nameWasInteracted) return
                wasInteractedListener?.let {
                    it.invoke("first_name")
                    nameWasInteracted = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.etOrLastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (surnameWasInteracted) return
                wasInteractedListener?.let {
                    it.invoke("last_name")
                    surnameWasInteracted = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        initEditText(
            binding.etOrFirstName,
            { string ->
                when {
                    // Example: in a Ukrainian locale typing "Олена" sets originalFirstName and
                    // leaves firstName as it was.
                    isRuCn || isUa -> {
                        // Skips saving when the model already holds this exact text.
                        if (flon.originalFirstName == string) return@initEditText
                        flon = flon.copy(originalFirstName = string)
                    }
                    else -> {
                        if (flon.firstName == string) return@initEditText
                        flon = flon.copy(firstName = string)
                    }
                }
                // Saves the whole model, so both names are stored together.
                saveModel(flon)
            }, firstName
        )
        initEditText(
            binding.etOrLastName,
            { string ->
                when {
                    isRuCn || isUa -> {
                        if (flon.originalLastName == string) return@initEditText
                        flon = flon.copy(originalLastName = string)
                    }
                    else -> {
                        if (flon.lastName == string) return@initEditText
                        flon = flon.copy(lastName = string)
                    }
                }
                saveModel(flon)
            }, lastName
        )

        with(binding) {
            tilOrFirstName.helperText = context
                .getString(R.string.auth_module_registration_name_helper_field_input_text)
            tilOrLastName.helperText = context
                .getString(R.string.auth_module_registration_surname_helper_field_input_text)
        }
        // Focus handling for each field is tied to its analytics name, NAME or LAST_NAME.
        setOnFocusChangedListener(
            binding.tilOrFirstName,
            binding.etOrFirstName,
            firstName,
            FieldName.NAME
        )
        setOnFocusChangedListener(
            binding.tilOrLastName,
            binding.etOrLastName,
            lastName,
            FieldName.LAST_NAME
        )

        binding.tilOrFirstName.setupSdkBackground()
        binding.tilOrLastName.setupSdkBackground()
        addValidableFields(firstName, lastName)
    }

    override val textFieldPreferenceKey: String = Key.REG_FIELD_FLON

    override fun restore() {
        // An empty FLOnModel is passed as the default for the restore.
        flon = prefRepository
            .restore(textFieldPreferenceKey, FLOnModel::class.java, FLOnModel())!!
        // Reads the same pair of fields that the edit callbacks write in the current locale, and
        // leaves an input untouched when its stored value is empty.
        when {
            isRuCn || isUa -> {
                if (flon.originalFirstName.isNotEmpty()) {
                    // setText goes through the field's text watchers as typing does, so if they
                    // are attached it can mark the field as interacted.
                    binding.etOrFirstName.setText(flon.originalFirstName)
                }
                if (flon.originalLastName.isNotEmpty()) {
                    binding.etOrLastName.setText(flon.originalLastName)
                }
            }
            else -> {
                if (flon.firstName.isNotEmpty()) {
                    binding.etOrFirstName.setText(flon.firstName)
                }
                if (flon.lastName.isNotEmpty()) {
                    binding.etOrLastName.setText(flon.lastName)
                }
            }
        }
    }

    override fun getData(): Map<String, Any> {
        // In these locales the edit callbacks only set the original fields, so the model is
        // re-read from storage, with the current one as default, to report whatever firstName and
        // lastName hold there.
        if (isRuCn || isUa) flon =
            prefRepository.restore(textFieldPreferenceKey, FLOnModel::class.java, flon)!!
        // All four keys are written on every call, whichever locale is active.
        widgetValues["first_name"] = flon.firstName
        widgetValues["last_name"] = flon.lastName
        widgetValues["first_name_original"] = flon.originalFirstName
        widgetValues["last_name_original"] = flon.originalLastName
        return widgetValues
    }
}
