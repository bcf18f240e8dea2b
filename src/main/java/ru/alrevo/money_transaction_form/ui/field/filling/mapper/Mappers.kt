/*
 * Turns each storage Field variant into the FieldProps model the form UI renders, starting from
 * the toUiModel dispatcher. Nested children are converted by calling back into that dispatcher.
 * Selector options convert both ways, so a UI choice can be written back as a storage value. Date
 * values are formatted and have their slashes stripped, falling back to the raw unformatted text
 * when no date is held.
 */
package ru.alrevo.money_transaction_form.ui.field.filling.mapper

import ru.alrevo.money_transaction_form.repository.field.entity.Field
import ru.alrevo.money_transaction_form.ui.field.date.CARD_EXPIRE_DATE_FORMAT
import ru.alrevo.money_transaction_form.ui.field.date.DATE_FORMAT_EN
import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps

/**
 * The when has no else branch, so it compiles only while it covers every Field subtype; a new
 * subtype must get a branch here. Both selector branches call functions with the same name, picked
 * by receiver type.
 */
fun Field.toUiModel(): FieldProps = when (this) {
    is Field.Amount -> toAmountFieldUiModel()
    is Field.CheckBox -> toCheckBoxFieldUiModel()
    is Field.Date -> toDateUiFieldModel()
    is Field.ExpireDate -> toCardExpireDateFieldUiModel()
    is Field.Input -> toInputFieldUiModel()
    is Field.Selector -> toExpandableListFieldUiModel()
    is Field.SelectorSearch -> toExpandableListFieldUiModel()
    is Field.TextArea -> toTextAreaFieldUiModel()
    is Field.Text -> toTextFieldUiModel()
}

fun Field.Amount.toAmountFieldUiModel() =
    FieldProps.Amount(
        id = this.id,
        label = this.name,
        value = this.value,
        hint = this.hint,
        description = this.description,
        error = this.validationError
    )
fun Field.Input.toInputFieldUiModel() =
    FieldProps.Input(
        id = this.id,
        label = this.name,
        value = this.value,
        hint = this.hint,
        description = this.description,
        error = this.validationError,
        helperText = this.helperText,
        toUpperCase = this.toUpperCase
    )

fun Field.TextArea.toTextAreaFieldUiModel() =
    FieldProps.TextArea(
        id = this.id,
        label = this.name,
        value = this.value
    )

fun Field.Text.toTextFieldUiModel() =
    FieldProps.TextField(
        id = this.id,
        value = this.value,
        help = this.help
    )

/**
 * Children recurse through Field.toUiModel; null children and a null selectedValue stay null
 * rather than becoming empty.
 */
fun Field.Selector.toExpandableListFieldUiModel() =
    FieldProps.ExpandableListField(
        id = id,
        selectedValue = selectedValue?.toUiModel(),
        values = availableValues.map { it.toUiModel() },
        children = children?.map { it.toUiModel() },
        valueToShowChildren = valueToShowChildren
    )

fun Field.SelectorSearch.toExpandableListFieldUiModel() =
    FieldProps.ExpandableSearchListField(
        id = id,
        selectedValue = selectedValue?.toUiModel(),
        values = availableValues.map { it.toUiModel() },
        children = children?.map { it.toUiModel() },
        valueToShowChildren = valueToShowChildren,
        label = this.label,
        placeholder = this.placeholder,
        error = this.validationError
    )

/**
 * A present value is formatted and every "/" is removed, so a formatted "12/25" becomes "1225".
 * With no value, the unparsed valueWithoutFormat is shown instead.
 */
fun Field.ExpireDate.toCardExpireDateFieldUiModel() =
    FieldProps.CardExpireDate(
        id = id,
        value = value?.let { CARD_EXPIRE_DATE_FORMAT.get()!!.format(value).replace("/", "") } ?: valueWithoutFormat,
        error = validationError
    )

fun Field.Date.toDateUiFieldModel() =
    FieldProps.Date(
        id = id,
        label = name,
        value = value?.let {
            // The !! throws if the formatter holder returns null; the slash stripping matches the
            // expiry-date field above.
            DATE_FORMAT_EN.get()!!.format(value).replace("/", "")
        } ?: valueWithoutFormat,
        defaultValue = defaultValue,
        description = this.description,
        error = validationError
    )

/**
 * Each child is converted through the dispatcher, so checkbox children can be of any Field type.
 */
fun Field.CheckBox.toCheckBoxFieldUiModel() =
    FieldProps.CheckBox(
        id = id,
        label = label,
        value = value,
        description = description,
        error = validationError,
        children = children?.map { it.toUiModel() }
    )


/**
 * Item and Value carry the same three fields, so Value(id, label="A", value="B") survives a round
 * trip through toStorageModel unchanged.
 */
fun Field.Selector.Value.toUiModel() =
    FieldProps.ExpandableListField.Item(
        id = this.id,
        label = this.label,
        value = this.value
    )

/**
 * Mirrors the Selector value mapping above, copying the same three fields.
 */
fun Field.SelectorSearch.Value.toUiModel() =
    FieldProps.ExpandableSearchListField.Item(
        id = this.id,
        label = this.label,
        value = this.value
    )

/**
 * Reverses Field.Selector.Value.toUiModel.
 */
fun FieldProps.ExpandableListField.Item.toStorageModel() =
    Field.Selector.Value(
        id = this.id,
        label = this.label,
        value = this.value
    )

/**
 * Reverses Field.SelectorSearch.Value.toUiModel; the three fields pass through unchanged both
 * ways.
 */
fun FieldProps.ExpandableSearchListField.Item.toStorageModel() =
    Field.SelectorSearch.Value(
        id = this.id,
        label = this.label,
        value = this.value
    )
