/*
 * Turns a list of form-field descriptions into Epoxy models, one per field, each bound to its
 * props and to the callbacks its kind of field uses. A caller sets the listener properties, then
 * passes a list to setData. Epoxy then runs buildModels and diffs the result against the previous
 * build by model id. User events from the built views go back out through those listeners, and the
 * controller keeps no field state beyond them.
 */
package ru.alrevo.money_transaction_form.ui.field.filling

import com.airbnb.epoxy.TypedEpoxyController

import ru.alrevo.money_transaction_form.ui.field.view.AmountFieldViewModel_
import ru.alrevo.money_transaction_form.ui.field.view.CardExpireDateFieldViewModel_
import ru.alrevo.money_transaction_form.ui.field.view.CheckBoxFieldViewModel_
import ru.alrevo.money_transaction_form.ui.field.view.DateFieldViewModel_
import ru.alrevo.money_transaction_form.ui.field.view.ExpandableListFieldViewModel_
import ru.alrevo.money_transaction_form.ui.field.view.ExpandableSearchListViewModel_
import ru.alrevo.money_transaction_form.ui.field.view.InputFieldViewModel_
import ru.alrevo.money_transaction_form.ui.field.view.TextAreaFieldViewModel_
import ru.alrevo.money_transaction_form.ui.field.view.TextFieldViewModel_
import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps

class FieldFillingEpoxyController : TypedEpoxyController<List<FieldProps>>() {

    /**
     * Shared by the input, amount, text area, card expiry and date fields. Each passes the field's
     * props and the new text.
     */
    var textChangeListener: ((FieldProps, value: String) -> Unit)? = null

    /**
     * List and search-list fields use separate listeners because their selected item types differ.
     */
    var selectClickListener: ((FieldProps, item: FieldProps.ExpandableListField.Item) -> Unit)? = null

    var selectSearchClickListener: ((FieldProps, item: FieldProps.ExpandableSearchListField.Item) -> Unit)? = null

    /**
     * Receives only the field's props, with no value. The date itself is chosen outside this
     * controller.
     */
    var onDateSelectionClickListener: ((FieldProps) -> Unit)? = null

    var onCheckBoxFieldClickListener: ((FieldProps, isChecked: Boolean) -> Unit)? = null

    /**
     * Listener properties are read here, at build time, so a listener changed after setData only
     * reaches the models on the next build. Each field's id becomes its model id, so ids must be
     * unique within one list. A field that keeps its id across lists is updated in place rather
     * than replaced. Models are added in list order.
     */
    override fun buildModels(items: List<FieldProps>) {
        items.forEach { field ->
            when (field) {
                is FieldProps.Amount -> buildAmountField(field)
                is FieldProps.Input -> buildInputField(field)
                is FieldProps.TextArea -> buildTextAreaField(field)
                is FieldProps.ExpandableListField -> buildExpandableListField(field)
                is FieldProps.ExpandableSearchListField -> buildExpandableSearchListField(field)
                is FieldProps.CardExpireDate -> buildCardExpireDateField(field)
                is FieldProps.Date -> buildDateField(field)
                is FieldProps.CheckBox -> buildCheckBoxField(field)
                is FieldProps.TextField -> buildTextField(field)
            }
        }
    }

    private fun buildInputField(props: FieldProps.Input) {
        InputFieldViewModel_()
            .id(props.id)
            .props(props)
            .valueChangeListener(textChangeListener)
            .addTo(this)
    }

    private fun buildAmountField(props: FieldProps.Amount) {
        AmountFieldViewModel_()
            .id(props.id)
            .props(props)
            .valueChangeListener(textChangeListener)
            .addTo(this)
    }

    private fun buildTextAreaField(props: FieldProps.TextArea) {
        TextAreaFieldViewModel_()
            .id(props.id)
            .props(props)
            .valueChangeListener(textChangeListener)
            .addTo(this)
    }

    private fun buildExpandableListField(props: FieldProps.ExpandableListField) {
        ExpandableListFieldViewModel_()
            .id(props.id)
            .props(props)
            .selectClickListener(selectClickListener)
            .addTo(this)
    }

    private fun buildExpandableSearchListField(props: FieldProps.ExpandableSearchListField) {
        ExpandableSearchListViewModel_()
            .id(props.id)
            .props(props)
            .selectSearchClickListener(selectSearchClickListener)
            .addTo(this)
    }

    private fun buildCardExpireDateField(props: FieldProps.CardExpireDate) {
        CardExpireDateFieldViewModel_()
            .id(props.id)
            .props(props)
            .valueChangeListener(textChangeListener)
            .addTo(this)
    }

    /**
     * Only field kind that gets two listeners: one for text changes and one for a selection click.
     */
    private fun buildDateField(props: FieldProps.Date) {
        DateFieldViewModel_()
            .id(props.id)
            .props(props)
            .valueChangeListener(textChangeListener)
            .onDateSelectionClickListener(onDateSelectionClickListener)
            .addTo(this)
    }

    /**
     * Check changes go out as the field plus its new checked state, not through the text listener.
     */
    private fun buildCheckBoxField(props: FieldProps.CheckBox) {
        CheckBoxFieldViewModel_()
            .id(props.id)
            .props(props)
            .onCheckClickListener(onCheckBoxFieldClickListener)
            .addTo(this)
    }

    /**
     * Display-only: no listener is attached, so this field raises no events.
     */
    private fun buildTextField(props: FieldProps.TextField) {
        TextFieldViewModel_()
            .id(props.id)
            .props(props)
            .addTo(this)
    }
}
