/*
 * Holds, as immutable data, the state of each kind of form field in one sealed hierarchy, where
 * every subclass carries an id plus the texts, value and error it needs. Because the class is
 * sealed, a `when` over FieldProps can cover every kind without an else branch. CheckBox and both
 * expandable lists hold further FieldProps as children, so a form can form a tree.
 */
package ru.alrevo.money_transaction_form.ui.field.view.entity

sealed class FieldProps {

    /**
     * Every subclass has this, so code can find any field by id without knowing its kind.
     */
    abstract val id: String

    data class Input(
        override val id: String,
        val label: String?,
        val value: String?,
        val hint: String?,
        val description: String?,
        val error: String?,
        val helperText: String?,
        val toUpperCase: Boolean
    ) : FieldProps()

    data class Date(
        override val id: String,
        val label: String?,
        val value: String?,
        val defaultValue: String?,
        val description: String?,
        val error: String?
    ) : FieldProps()


    data class CheckBox(
        override val id: String,
        val label: String?,
        val value: Boolean,
        val description: String?,
        val error: String?,
        val children: List<FieldProps>?
    ) : FieldProps()


    data class TextArea(
        override val id: String,
        val label: String?,
        val value: String?
    ) : FieldProps()

    data class TextField(
        override val id: String,
        val value: String?,
        val help: String?
    ) : FieldProps()

    data class ExpandableListField(
        override val id: String,
        val selectedValue: Item?,
        val values: List<Item>,
        val children: List<FieldProps>?,
        val valueToShowChildren: String?
    ) : FieldProps() {
        /**
         * Being nested, this Item is a separate type from ExpandableSearchListField.Item, though
         * both have the same fields.
         */
        data class Item(
            val id: String,
            val label: String,
            val value: String
        )
    }

    /**
     * Unlike ExpandableListField, valueToShowChildren holds several strings, and label,
     * placeholder and error are added.
     */
    data class ExpandableSearchListField(
        override val id: String,
        val selectedValue: Item?,
        val values: List<Item>,
        val children: List<FieldProps>?,
        val valueToShowChildren: List<String>?,
        val label: String?,
        val placeholder: String?,
        val error: String?
    ) : FieldProps() {
        data class Item(
            val id: String,
            val label: String,
            val value: String
        )
    }

    data class CardExpireDate(
        override val id: String,
        val value: String?,
        val error: String?
    ) : FieldProps()

    data class Amount(
        override val id: String,
        val label: String?,
        val value: String?,
        val hint: String?,
        val description: String?,
        val error: String?
    ) : FieldProps()

}
