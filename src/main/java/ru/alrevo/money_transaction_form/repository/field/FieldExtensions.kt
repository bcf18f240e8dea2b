/*
 * Helpers that tell whether a form field holds a value and which fields sit beneath it, both
 * deciding by Field subtype.
 */
package ru.alrevo.money_transaction_form.repository.field

import ru.alrevo.money_transaction_form.repository.field.entity.Field

/**
 * Text-like fields count as filled only when non-blank, dates and selectors when non-null, a
 * CheckBox only when checked, and Text always.
 */
internal fun Field.isFilled(): Boolean {
    return when (this) {
        is Field.Amount -> !value.isNullOrBlank()
        is Field.Input -> !value.isNullOrBlank()
        is Field.Date -> value != null
        is Field.ExpireDate -> value != null
        is Field.Selector -> selectedValue != null
        is Field.SelectorSearch -> selectedValue != null
        is Field.TextArea -> !value.isNullOrBlank()
        is Field.CheckBox -> value
        is Field.Text -> true// TODO дата типа такой хранит инфу, но можно ли так?
    }
}

/**
 * Only CheckBox, Selector and SelectorSearch carry children; any other field yields null, not an
 * empty list.
 */
internal fun Field.getChildFields(): List<Field>? {
    return when (this) {
        is Field.CheckBox -> this.children
        is Field.Selector -> this.children
        is Field.SelectorSearch -> this.children
        else -> null
    }
}
