/*
 * Converts server field descriptions into typed storage fields, converts validation responses into
 * validation results, and turns filled-in fields back into a flat map of form parameters.
 * toStorageModel picks a private builder from the type string. All the builders read the server
 * data the same way: name goes through requireField, a missing position becomes 0, and flags are
 * true only when they equal 1. On the way out, toNetworkModel asks toNetworkValue for each field's
 * value. It keys those values either by index, with name/type/value/value_type entries, or by
 * field id, depending on the isFXTM check of the build flavor.
 */
package ru.alrevo.money_transaction_form.repository.field.mapper

import org.decimal4j.api.Decimal
import ru.alrevo.BuildConfig
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.core.error.requireField
import ru.alrevo.core.format
import ru.alrevo.money_transaction_form.network.response.FieldListResponse
import ru.alrevo.money_transaction_form.network.response.ValidateFieldsResponse
import ru.alrevo.money_transaction_form.network.response.ValidateFieldsWarningsResponse
import ru.alrevo.money_transaction_form.repository.field.entity.Field
import ru.alrevo.money_transaction_form.repository.field.entity.FieldValidationResult
import ru.alrevo.money_transaction_form.repository.field.entity.HiddenField
import ru.alrevo.money_transaction_form.repository.field.entity.ReadOnlyField
import ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy.WarningInfoItemView
import ru.alrevo.money_transaction_form.ui.field.date.DATE_FORMAT_DOTS

/**
 * Several server types (select, client_card, extandable_card_list, bank_code,
 * evolut_money_bank_name) share the Selector builder. Hidden returns null, and the child mappings
 * below use mapNotNull, so hidden children are dropped. Any unlisted type throws
 * IllegalStateException, which fails the whole mapping.
 */
fun FieldListResponse.Field.toStorageModel(): Field? {
    return when (type.requireField("type")) {
        "amount" -> this.toAmountField()
        "date" -> this.toDateField()
        "expire_date" -> this.toExpireDateField()
        "input" -> toInputField()
        "select" -> toSelectorField()
        "client_card" -> toSelectorField()
        "extandable_card_list" -> toSelectorField()
        "bank_code" -> toSelectorField()
        "checkbox" -> toCheckBoxField()
        "select_search" -> toSelectSearchField()
        "read" -> this.toTextField()
        "textarea" -> this.toTextAreaField()
        // hidden fields are not mapped to a storage field
        "hidden" -> null
        "evolut_money_bank_name" -> this.toSelectorField()
        else -> throw IllegalStateException("no supported field type $type")
    }
}

/**
 * Keeps the label as name and the raw server value; a missing position becomes 0.
 */
fun FieldListResponse.Field.toReadOnlyFieldStorageModel(): ReadOnlyField {
    return ReadOnlyField(
        id = name.requireField("name"),
        name = label,
        description = description,
        position = position?.toInt() ?: 0,
        isRequired = isRequired.toBoolean(),
        isShowInSummary = isShowInSummary.toBoolean(),
        value = value
    )
}

/**
 * Keeps only id, value and help; labels, position and flags are not read.
 */
fun FieldListResponse.Field.toHiddenFieldStorageModel(): HiddenField {
    return HiddenField(
        id = name.requireField("name"),
        value = value,
        help = help
    )
}

/**
 * Produces a Text that is not required, not shown in summary and has position 0. Its type and
 * valueType are null, so the indexed network form sends "" for both.
 */
fun HiddenField.toTextField(): Field.Text {
    return Field.Text(
        id = id,
        name = null,
        description = null,
        position = 0,
        isRequired = false,
        isShowInSummary = false,
        type = null,
        valueType = null,
        value = value,
        help = help
    )
}

/**
 * A missing constraint list gives no regex patterns. Here placeholder becomes the hint and help
 * becomes helperText, whereas the Amount and TextArea builders use help as the hint.
 */
private fun FieldListResponse.Field.toInputField(): Field.Input {
    return Field.Input(
        id = name.requireField("name"),
        name = label,
        description = description,
        position = position?.toInt() ?: 0,
        isRequired = isRequired.toBoolean(),
        isShowInSummary = isShowInSummary.toBoolean(),
        type = type ?: "",
        valueType = valueType,
        value = value,
        errorLabel = error,
        regexPatterns = constraint.orEmpty(),
        hint = placeholder,
        helperText = help,
        toUpperCase = toUpperCase.toBoolean()
    )
}

/**
 * The checkbox always starts unchecked, whatever value the server sent. Children are mapped
 * recursively through toStorageModel.
 */
private fun FieldListResponse.Field.toCheckBoxField(): Field.CheckBox {
    return Field.CheckBox(
        id = name.requireField("name"),
        name = label,
        description = description,
        position = position?.toInt() ?: 0,
        isRequired = isRequired.toBoolean(),
        isShowInSummary = isShowInSummary.toBoolean(),
        type = type ?: "",
        label = label,
        value = false,
        children = children?.values?.toList()?.mapNotNull { it.toStorageModel() },
        valueType = valueType
    )
}

/**
 * Nothing is selected initially. Only the first of valuesToShowChildren is kept, while
 * SelectorSearch keeps the whole list.
 */
private fun FieldListResponse.Field.toSelectorField(): Field.Selector {
    return Field.Selector(
        id = name.requireField("name"),
        name = label,
        description = description,
        position = position?.toInt() ?: 0,
        isRequired = isRequired.toBoolean(),
        isShowInSummary = isShowInSummary.toBoolean(),
        type = type ?: "",
        availableValues = possibleValues.orEmpty().map { it.toSelectorValue() },
        selectedValue = null,
        children = children?.values?.toList()?.mapNotNull { it.toStorageModel() },
        valueToShowChildren = valuesToShowChildren?.firstOrNull(),
        valueType = valueType
    )
}

/**
 * Both id and value come from the server value, and a missing one becomes "". Because
 * toNetworkValue sends the selected id, the server gets back its own value string.
 */
private fun FieldListResponse.Value.toSelectorValue(): Field.Selector.Value {
    return Field.Selector.Value(
        id = value.orEmpty(),
        label = label.orEmpty(),
        value = value.orEmpty()
    )
}

private fun FieldListResponse.Field.toTextAreaField(): Field.TextArea {
    return Field.TextArea(
        id = name.requireField("name"),
        name = label,
        description = description,
        position = position?.toInt() ?: 0,
        isRequired = isRequired.toBoolean(),
        isShowInSummary = isShowInSummary.toBoolean(),
        type = type ?: "",
        value = value,
        hint = help,
        valueType = valueType
    )
}

private fun FieldListResponse.Field.toAmountField(): Field.Amount {
    return Field.Amount(
        id = name.requireField("name"),
        name = label,
        description = description,
        position = position?.toInt() ?: 0,
        isRequired = isRequired.toBoolean(),
        isShowInSummary = isShowInSummary.toBoolean(),
        type = type ?: "",
        value = value,
        errorLabel = error,
        hint = help,
        valueType = valueType
    )
}

/**
 * The server value becomes defaultValue and value starts null. toNetworkValue formats value with
 * DATE_FORMAT_DOTS and falls back to defaultValue when that yields null.
 */
private fun FieldListResponse.Field.toDateField(): Field.Date {
    return Field.Date(
        id = name.requireField("name"),
        name = label,
        description = description,
        position = position?.toInt() ?: 0,
        isRequired = isRequired.toBoolean(),
        isShowInSummary = isShowInSummary.toBoolean(),
        type = type ?: "",
        value = null,
        defaultValue = value,
        valueType = valueType
    )
}

/**
 * Unlike Date, there is no default; value starts null.
 */
private fun FieldListResponse.Field.toExpireDateField(): Field.ExpireDate {
    return Field.ExpireDate(
        id = name.requireField("name"),
        name = label,
        description = description,
        position = position?.toInt() ?: 0,
        isRequired = isRequired.toBoolean(),
        isShowInSummary = isShowInSummary.toBoolean(),
        type = type ?: "",
        value = null,
        valueType = valueType
    )
}

/**
 * Name falls back to the raw name when label is absent. Value falls back to description when value
 * is null or empty; for example, value "" with description "Fee 1%" gives value "Fee 1%".
 */
private fun FieldListResponse.Field.toTextField(): Field.Text {
    return Field.Text(
        id = name.requireField("name"),
        name = label ?: name,
        description = description,
        position = position?.toInt() ?: 0,
        isRequired = isRequired.toBoolean(),
        isShowInSummary = isShowInSummary.toBoolean(),
        type = type ?: "",
        value = if (value.isNullOrEmpty()) description else value,
        help = help,
        valueType = valueType
    )
}

/**
 * Uses label both as name and as label, and keeps the full valuesToShowChildren list.
 */
private fun FieldListResponse.Field.toSelectSearchField(): Field.SelectorSearch {
    return Field.SelectorSearch(
        id = name.requireField("name"),
        name = label,
        description = description,
        position = position?.toInt() ?: 0,
        isRequired = isRequired.toBoolean(),
        isShowInSummary = isShowInSummary.toBoolean(),
        type = type ?: "",
        label = label,
        availableValues = possibleValues.orEmpty().map { it.toSelectorSearchValue() },
        selectedValue = null,
        children = children?.values?.toList()?.mapNotNull { it.toStorageModel() },
        valueToShowChildren = valuesToShowChildren,
        placeholder = placeholder,
        valueType = valueType
    )
}

private fun FieldListResponse.Value.toSelectorSearchValue(): Field.SelectorSearch.Value {
    return Field.SelectorSearch.Value(
        id = value.orEmpty(),
        label = label.orEmpty(),
        value = value.orEmpty()
    )
}

/**
 * Warnings are always empty here, and missing errors give an empty error list.
 */
fun ValidateFieldsResponse.toStorageModel(): FieldValidationResult {
    return FieldValidationResult(
        errors = ArrayList<FieldValidationResult.Error>().apply {
            // Each check_transfer message becomes its own Error keyed "check_transfer" and is
            // added before the per-field errors.
            errors?.checkTransfer?.forEach {
                add(FieldValidationResult.Error("check_transfer", it))
            }
            // Per-field errors are keyed by the map key of the server response.
            errors?.fields?.forEach {
                add(FieldValidationResult.Error(it.key, it.value))
            }
        },
        warnings = emptyList()
    )
}

/**
 * Carries only warnings; null warnings become an empty list.
 */
fun ValidateFieldsWarningsResponse.toStorageModel(): FieldValidationResult {
    return FieldValidationResult(
        errors = emptyList(),
        warnings = warnings.orEmpty()
    )
}

/**
 * Returns null for an empty list, otherwise the warning count and the first warning; for example,
 * ["a", "b"] gives Props(2, "a").
 */
fun List<String>.toWarningInfoProps() = takeIf { it.isNotEmpty() }?.let {
    WarningInfoItemView.Props(it.size, firstOrNull() ?: "")
}

fun List<Field>.toNetworkModel(
    srcAmount: Decimal<*>?,
    dstAmount: Decimal<*>?,
    transferType: String
): Map<String, String> {
    // LinkedHashMap keeps entries in insertion order, so amounts come before field entries.
    val fieldMap = LinkedHashMap<String, String>()

    // Amounts are sent only for "transfer" and "withdraw"; any other transferType skips this
    // block.
    if (transferType == "transfer" || transferType ==
            "withdraw") {
        if (isFXTM(BuildConfig.FLAVOR)) {
            // Writes the same indexed keys as the block below, which later puts identical values
            // under them.
            this.forEachIndexed { i, it ->
                val value = it.toNetworkValue().toString()

                fieldMap["fields[$i][name]"] = it.id
                fieldMap["fields[$i][type]"] = it.type ?: ""
                fieldMap["fields[$i][value]"] = value
                fieldMap["fields[$i][value_type]"] = it.valueType ?: ""
            }
        } else {
            // Null amounts are left out instead of being sent empty.
            srcAmount?.let { fieldMap["fields[src_amount]"] = it.format() }
            dstAmount?.let { fieldMap["fields[dst_amount]"] = it.format() }
        }
    }

    // In the indexed form, index 0 with id "acc", type "input", value "123" and null valueType
    // gives fields[0][name]=acc, fields[0][type]=input, fields[0][value]=123 and
    // fields[0][value_type]="".
    if (isFXTM(BuildConfig.FLAVOR)) {
        this.forEachIndexed { i, it ->
            val value = it.toNetworkValue().toString()

            fieldMap["fields[$i][name]"] = it.id
            fieldMap["fields[$i][type]"] = it.type ?: ""
            fieldMap["fields[$i][value]"] = value
            fieldMap["fields[$i][value_type]"] = it.valueType ?: ""
        }
    } else {
        // In the id-keyed form, an Input with id "acc" and value "123" gives fields[acc]=123. A
        // later field with the same id overwrites an earlier one. A null value becomes the string
        // "null" through toString.
        this.forEach {
            fieldMap["fields[${it.id}]"] = it.toNetworkValue().toString()
        }
    }

    return fieldMap
}

/**
 * The when has no else branch, so every Field subtype must be handled here. Selectors send the id
 * of their selection, or null when nothing is chosen.
 */
fun Field.toNetworkValue(): Any? {
    return when (this) {
        is Field.Amount -> this.value
        is Field.CheckBox -> value.toCheckBoxRemoteValue()
        is Field.Date -> DATE_FORMAT_DOTS.get()?.format(value) ?: defaultValue
        is Field.ExpireDate -> value
        is Field.Input -> value
        is Field.Selector -> selectedValue?.id
        is Field.SelectorSearch -> selectedValue?.id
        is Field.TextArea -> value
        is Field.Text -> value
    }
}

/**
 * Only 1 counts as true; null and any other number give false.
 */
private fun Int?.toBoolean(): Boolean {
    return this?.let { it == 1 } ?: false
}

/**
 * Only the exact string "1" counts as true; "true", "" and null all give false.
 */
private fun String?.toBoolean(): Boolean {
    return this?.let { it == "1" } ?: false
}

/**
 * The server expects "on" for a checked box and "off" otherwise.
 */
private fun Boolean.toCheckBoxRemoteValue(): String {
    return if (this) "on" else "off"
}
