/*
 * Manages an optional partner id input on the registration form, which a button shows or hides. A
 * PartnerIdModel held by the widget mirrors both the text and the visibility. Each text change or
 * toggle copies that model and saves it through saveModel. restore reads it back under the same
 * preference key to refill the text and the visibility. The validator reads textInputVisible, so a
 * hidden field always passes, and getData publishes the whole model rather than just the string.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.partner_id

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.SdkVRegPartnerIdBinding
import ru.alrevo.common.injection.layout.setupSdkBackground
import ru.alrevo.common.injection.views.animatedVisibility
import ru.alrevo.common.preference.Key
import ru.alrevo.personal_account.components.authorization.analytics.registration.FieldName
import ru.alrevo.personal_account.components.registration.common.validable_fields.EditTextValidableField
import ru.alrevo.personal_account.components.registration.common.validator.Validator
import ru.alrevo.personal_account.components.registration.common.validator.result.ValidationResult
import ru.alrevo.personal_account.components.registration.widget.user_credential.AbstractCredentialWidget

class PartnerIdWidget(parent: ViewGroup) :
    AbstractCredentialWidget(parent) {
    override val textFieldPreferenceKey: String
        get() = Key.REG_PARTNER_ID
    private val binding = SdkVRegPartnerIdBinding.bind(parent)
    private var model: PartnerIdModel = PartnerIdModel()
    /**
     * The button toggles this flag; the validator reads it, and each save copies it into the
     * model.
     */
    private var textInputVisible: Boolean = false

    override fun initComponent() {
        ComponentHolder.accountComponent.inject(this)
    }

    override fun initWidget() {
        val tilPartnerId = binding.tilPartnerId
        val field = EditTextValidableField(
            view = tilPartnerId,
            key = textFieldPreferenceKey,
            validator = object : Validator<String> {
                override fun validate(dataValue: String): ValidationResult {
                    // Only checked while the field is shown; an empty value is allowed
                    if (textInputVisible) {
                        // The length counts characters of any kind, so "abcd" passes as well as
                        // "1234", while "123" yields the failure.
                        val valid: Boolean = dataValue.length in 4..10
                        return if (valid || dataValue.isEmpty()) {
                            ValidationResult.Success
                        } else {
                            ValidationResult.Failure(R.string.auth_field_min4_max10_digits)
                        }
                    }
                    return ValidationResult.Success
                }
            }
        )
        binding.etPartnerId.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(s: Editable?) {
                    checkFirstWidgetInteraction("partner_id")
                }
            }
        )
        binding.btnShowPartnerId.setOnClickListener {
            // Flipping the flag and saving at once keeps the visibility in the saved model even if
            // the text never changes.
            textInputVisible = !textInputVisible
            model = model.copy(isVisible = textInputVisible)
            saveModel(model)
            binding.tilPartnerId.animatedVisibility(textInputVisible)
        }
        initEditText(binding.etPartnerId, { value ->
            if (model.partnerId == value) return@initEditText
            // isVisible is taken from the current flag, so a text save keeps whatever the toggle
            // last set.
            model = model.copy(partnerId = value, isVisible = textInputVisible)
            saveModel(model)
        }, field)
        setOnFocusChangedListener(
            til = tilPartnerId,
            et = binding.etPartnerId,
            field = field,
            eventName = FieldName.EMAIL
        )
        addValidableFields(field)
        tilPartnerId.setupSdkBackground()
    }

    override fun getData(): Map<String, Any> {
        // Puts the model object under the key, so consumers get both partnerId and isVisible.
        widgetValues[textFieldPreferenceKey] = model
        return widgetValues
    }

    override fun restore() {
        // Falls back to an empty, hidden model when nothing is restored.
        model = prefRepository.restore(
            textFieldPreferenceKey,
            PartnerIdModel::class.java,
            PartnerIdModel()
        )
            ?: PartnerIdModel()
        // An empty saved id is not written back, and the field keeps its current text.
        if (model.partnerId.isNotEmpty()) {
            binding.etPartnerId.setText(model.partnerId)
        }
        // Syncs the flag with the saved model, so the validator and the next toggle start from the
        // restored state; for example, isVisible=true means the next click hides the field.
        textInputVisible = model.isVisible
        binding.tilPartnerId.animatedVisibility(textInputVisible)
    }
}
