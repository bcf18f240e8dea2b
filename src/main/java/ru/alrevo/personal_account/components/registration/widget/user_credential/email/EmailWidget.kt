/*
 * Builds the email field of the registration form. It wires the EditText to a validable field that
 * uses EmailValidator, and it keeps the last entered value in an EmailModel saved under the email
 * preference key. restore puts the saved value back into the field, and getData adds it to the
 * form data under the "email" key.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.email

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.SdkVRegPhoneEmailBinding
import ru.alrevo.common.injection.components.weakReference
import ru.alrevo.common.injection.layout.setupSdkBackground
import ru.alrevo.common.preference.Key
import ru.alrevo.personal_account.components.authorization.analytics.registration.FieldName
import ru.alrevo.personal_account.components.registration.common.validable_fields.EditTextValidableField
import ru.alrevo.personal_account.components.registration.widget.user_credential.AbstractCredentialWidget

/**
 * Виджет для поля "Email"
 */
class EmailWidget(parent: ViewGroup) : AbstractCredentialWidget(parent) {

    private val binding = SdkVRegPhoneEmailBinding.bind(parent)

    private var model = EmailModel()

    override val textFieldPreferenceKey: String
        get() = Key.REG_FIELD_EMAIL

    override fun initComponent() {
        ComponentHolder.accountComponent.inject(this)
    }

    override fun initWidget() {
        val emailField = EditTextValidableField(
                binding.tilEmail,
                "email",
                EmailValidator(parent.context.weakReference())
        )
        // Every finished edit reports a first interaction under the name "field_email", whether or
        // not the value changed.
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkFirstWidgetInteraction("field_email")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        initEditText(binding.etEmail, {

            // значение поменялось
            if (model.email != it) {
                model = model.copy(email = it)
                // The model is saved only on a real change, so the preference is not rewritten
                // when the same text comes in again.
                saveModel(model)
            }
        }, emailField)
        setOnFocusChangedListener(binding.tilEmail, binding.etEmail, emailField, FieldName.EMAIL)
        addValidableFields(emailField)
        binding.tilEmail.helperText = context.getString(R.string.auth_module_registration_email_helper_field_input_text)

        binding.tilEmail.setupSdkBackground()
    }

    override fun restore() {
        // Because of the default EmailModel, a missing preference gives an empty email. In that
        // case the field text is left untouched.
        model = prefRepository.restore(textFieldPreferenceKey, EmailModel::class.java, EmailModel())!!
        if (model.email.isNotEmpty())
            binding.etEmail.setText(model.email)
    }

    override fun getData(): Map<String, Any> {

        // Writes into the shared widgetValues map and returns that same map, so each later call
        // overwrites the "email" entry.
        widgetValues["email"] = model.email
        return widgetValues
    }
}
