/*
 * Manages the password input of the registration form. A PasswordModel held by the widget mirrors
 * the text. Each change updates it, saves it through saveModel and revalidates it right away, so
 * errors appear while the user types. The validable field checks the model rather than the view
 * text, and on failure it shows the full requirements text as the error. restore reads the model
 * back under the same preference key and refills the field, and getData publishes the plain
 * password string.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.password

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.SdkVRegPasswordBinding
import ru.alrevo.common.injection.layout.setupSdkBackground
import ru.alrevo.common.preference.Key
import ru.alrevo.personal_account.components.authorization.analytics.registration.FieldName
import ru.alrevo.personal_account.components.registration.common.validable_fields.ValidableFieldOf
import ru.alrevo.personal_account.components.registration.common.validator.result.ValidationResult
import ru.alrevo.personal_account.components.registration.widget.user_credential.AbstractCredentialWidget

class PasswordWidget(parent: ViewGroup) :
    AbstractCredentialWidget(parent) {
    override val textFieldPreferenceKey: String
        get() = Key.REG_PASSWORD
    private val binding = SdkVRegPasswordBinding.bind(parent)
    private var model: PasswordModel = PasswordModel()


    override fun initComponent() {
        ComponentHolder.accountComponent.inject(this)
    }

    override fun initWidget() {
        val field = object : ValidableFieldOf<String>(
            fieldKey = textFieldPreferenceKey,
            validator = PasswordValidator()
        ) {
            override fun validate(): ValidationResult {
                // Validates the stored model, so the result reflects the last value the text
                // callback accepted.
                return validator.validate(model.password)
            }

            override fun markValidationResult(result: ValidationResult) {
                super.markValidationResult(result)
                with(binding.tilPassword) {
                    // On failure the error shows the requirements text; on success the error is
                    // cleared with null.
                    error = if (result is ValidationResult.Failure) {
                        this@PasswordWidget.context.getString(R.string.personal_cabinet_password_requirements_text)
                    } else null
                }
            }
        }
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                checkFirstWidgetInteraction("reg_password")
            }
        })
        initEditText(binding.etPassword, { value ->
            if (model.password == value) return@initEditText
            model = model.copy(password = value)
            saveModel(model)
            // Validating on every change gives live feedback; the model must be updated first,
            // because validate reads model.password.
            field.markValidationResult(field.validateAndRemark())
        }, field)
        // The requirements show as helper text before any input, the same text the error uses on
        // failure.
        binding.tilPassword.helperText =
            context.getString(R.string.personal_cabinet_password_requirements_text)
        with(binding.tilPassword) {
            setOnFocusChangedListener(
                til = this,
                et = binding.etPassword,
                field = field,
                eventName = FieldName.PASSWORD
            )
        }
        addValidableFields(field)
        binding.tilPassword.setupSdkBackground()
    }

    override fun getData(): Map<String, Any> {
        // Only the string is published here, whereas the partner id widget publishes its whole
        // model.
        widgetValues[textFieldPreferenceKey] = model.password
        return widgetValues
    }

    override fun restore() {
        model = prefRepository.restore(
            textFieldPreferenceKey,
            PasswordModel::class.java,
            PasswordModel()
        )!!
        // An empty saved password leaves the field untouched.
        if (model.password.isNotEmpty()) {
            binding.etPassword.setText(model.password)
        }
    }
}
