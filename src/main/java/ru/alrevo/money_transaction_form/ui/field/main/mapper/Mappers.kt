/*
 * Converts repository field models into row props for the list view. Editable fields get a display
 * string chosen per subtype, plus an error taken from the passed message or, if there is none,
 * from the field's own validation error. Read-only fields carry their value and never an error.
 */
package ru.alrevo.money_transaction_form.ui.field.main.mapper

import android.content.Context
import ru.alrevo.accountComponent.R
import ru.alrevo.money_transaction_form.repository.field.entity.Field
import ru.alrevo.money_transaction_form.repository.field.entity.ReadOnlyField
import ru.alrevo.money_transaction_form.ui.field.date.CARD_EXPIRE_DATE_FORMAT
import ru.alrevo.money_transaction_form.ui.field.date.DATE_FORMAT_EN
import ru.alrevo.money_transaction_form.ui.field.main.view.AdditionalFieldView

internal fun Field.toUiModel(context: Context, error: String?): AdditionalFieldView.Props {
    // Selectors show their label. Dates use the shared formatters or fall back to the unformatted
    // text. Check boxes become "true" or "false", which the row view treats specially.
    val value = when (this) {
        is Field.Input -> value
        is Field.Amount -> value
        is Field.Selector -> selectedValue?.label
        // An empty label falls back to the raw value; a missing label yields no value
        is Field.SelectorSearch -> selectedValue?.label?.let { label ->
            if (label.isEmpty()) selectedValue?.value else label
        }
        is Field.Date -> value?.let { DATE_FORMAT_EN.get()!!.format(it) } ?: valueWithoutFormat
        is Field.ExpireDate -> value?.let { CARD_EXPIRE_DATE_FORMAT.get()!!.format(it) } ?: valueWithoutFormat
        is Field.CheckBox -> value.toString()
        is Field.TextArea -> value
        is Field.Text -> value
    }
    // A null argument defers to the field's own error, an empty string becomes a generic
    // incorrect-field message, and any other text is used as is.
    val initialError = when (error) {
        null -> validationErrorValue
        "" -> context.getString(R.string.additional_field_field_is_incorrect)
        else -> error
    }
    return AdditionalFieldView.Props(
        id,
        position,
        isReadOnly = false,
        name,
        value,
        initialError
    )
}

/**
 * Only these six subtypes carry a validation error; Selector, TextArea and Text always give null.
 */
private val Field.validationErrorValue
    get() = when (this) {
        is Field.Amount -> validationError
        is Field.CheckBox -> validationError
        is Field.Date -> validationError
        is Field.ExpireDate -> validationError
        is Field.Input -> validationError
        is Field.SelectorSearch -> validationError
        else -> null
    }

internal fun ReadOnlyField.toUiModel(context: Context): AdditionalFieldView.Props {
    return AdditionalFieldView.Props(id, position, isReadOnly = true, label = name, value = value, error = null)
}
