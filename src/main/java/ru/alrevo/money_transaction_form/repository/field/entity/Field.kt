/*
 * Models the fields of a form as a closed set of immutable data classes under one sealed base.
 * Every variant carries the shared id, name, description, position, type, valueType, required flag
 * and summary flag, then adds its own value and display data. Selector, SelectorSearch and
 * CheckBox can hold child fields, so a form can be a tree of fields. Since every variant is a data
 * class, changing a field means calling copy with new values.
 */
package ru.alrevo.money_transaction_form.repository.field.entity

/**
 * All subclasses are declared inside this class, so a when over Field that covers every variant
 * needs no else branch.
 */
sealed class Field {
    abstract val id: String
    abstract val name: String?
    abstract val description: String?
    abstract val position: Int
    /**
     * Nullable here because Text overrides it as String?, while every other variant narrows it to
     * a non-null String.
     */
    abstract val type: String?
    abstract val valueType: String?
    abstract val isRequired: Boolean
    abstract val isShowInSummary: Boolean

    /**
     * validationError defaults to null, so an Input is built without an error and copy can add one
     * later. toUpperCase has no default and must always be passed.
     */
    data class Input(
        override val id: String,
        override val name: String?,
        override val description: String?,
        override val position: Int,
        override val isRequired: Boolean,
        override val isShowInSummary: Boolean,
        override val type: String,
        override val valueType: String?,
        val value: String?,
        val errorLabel: String?,
        val regexPatterns: List<String>,
        val hint: String?,
        val helperText: String?,
        val validationError: String? = null,
        val toUpperCase: Boolean
    ) : Field()

    /**
     * Holds only a value and a hint, with no error label, patterns or validation error, unlike
     * Input.
     */
    data class TextArea(
        override val id: String,
        override val name: String?,
        override val description: String?,
        override val position: Int,
        override val isRequired: Boolean,
        override val isShowInSummary: Boolean,
        override val type: String,
        override val valueType: String?,
        val value: String?,
        val hint: String?
    ) : Field()

    /**
     * The amount is kept as a nullable String, not a number, so any parsing happens outside this
     * class.
     */
    data class Amount(
        override val id: String,
        override val name: String?,
        override val description: String?,
        override val position: Int,
        override val isRequired: Boolean,
        override val isShowInSummary: Boolean,
        override val type: String,
        override val valueType: String?,
        val value: String?,
        val errorLabel: String?,
        val hint: String?,
        val validationError: String? = null
    ) : Field()

    /**
     * Here valueToShowChildren is a single String, while SelectorSearch takes a list of them.
     * Children may themselves be selectors, so the nesting can go any depth.
     */
    data class Selector(
        override val id: String,
        override val name: String?,
        override val description: String?,
        override val position: Int,
        override val isRequired: Boolean,
        override val isShowInSummary: Boolean,
        override val type: String,
        override val valueType: String?,
        val availableValues: List<Value>,
        val selectedValue: Value?,
        val children: List<Field>?,
        val valueToShowChildren: String?
    ) : Field() {

        // Selector.Value and SelectorSearch.Value have the same shape but are distinct types, so
        // one cannot be passed where the other is expected. Equality compares id, label and value.
        data class Value(
            val id: String,
            val label: String,
            val value: String
        )
    }

    /**
     * Adds a label, a placeholder and a validation error that defaults to null to what Selector
     * has.
     */
    data class SelectorSearch(
        override val id: String,
        override val name: String?,
        override val description: String?,
        override val position: Int,
        override val isRequired: Boolean,
        override val isShowInSummary: Boolean,
        override val type: String,
        override val valueType: String?,
        val label: String?,
        val availableValues: List<Value>,
        val selectedValue: Value?,
        val children: List<Field>?,
        val valueToShowChildren: List<String>?,
        val placeholder: String?,
        val validationError: String? = null
    ) : Field() {

        data class Value(
            val id: String,
            val label: String,
            val value: String
        )
    }

    /**
     * value is a non-null Boolean, so an unchecked box is false rather than absent. Children have
     * no trigger value here.
     */
    data class CheckBox(
        override val id: String,
        override val name: String?,
        override val description: String?,
        override val position: Int,
        override val isRequired: Boolean,
        override val isShowInSummary: Boolean,
        override val type: String,
        override val valueType: String?,
        val label: String?,
        val value: Boolean,
        val children: List<Field>?,
        val validationError: String? = null,
    ) : Field()

    /**
     * The only variant whose type may be null.
     */
    data class Text(
        override val id: String,
        override val name: String?,
        override val description: String?,
        override val position: Int,
        override val isRequired: Boolean,
        override val isShowInSummary: Boolean,
        override val type: String?,
        override val valueType: String?,
        val value: String?,
        val help: String?
    ) : Field()

    /**
     * The value is held as a java.util.Date, and valueWithoutFormat holds a separate optional
     * string. Nothing here keeps the two in step. Because copy is shallow, a copy refers to the
     * same Date object.
     */
    data class Date(
        override val id: String,
        override val name: String?,
        override val description: String?,
        override val position: Int,
        override val isRequired: Boolean,
        override val isShowInSummary: Boolean,
        override val type: String,
        override val valueType: String?,
        val value: java.util.Date?,
        val defaultValue: String?,
        val validationError: String? = null,
        val valueWithoutFormat: String? = null,
    ) : Field()

    /**
     * Same as Date except that it has no defaultValue.
     */
    data class ExpireDate(
        override val id: String,
        override val name: String?,
        override val description: String?,
        override val position: Int,
        override val isRequired: Boolean,
        override val isShowInSummary: Boolean,
        override val type: String,
        override val valueType: String?,
        val value: java.util.Date?,
        val validationError: String? = null,
        val valueWithoutFormat: String? = null
    ) : Field()
}
