/*
 * Lets Epoxy field models be added to a ModelCollector, such as an EpoxyController building its
 * list, in a builder style. Each function creates a new generated model instance, runs the
 * caller's lambda on it through its builder interface, and then adds the configured model. Models
 * therefore land in the collector in the order these functions are called. All configuration
 * happens inside the lambda, before add.
 */
package ru.alrevo.money_transaction_form.ui.field.view

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.textFieldView(modelInitializer: TextFieldViewModelBuilder.() -> Unit) {
    // apply accepts the builder lambda only because the generated model class implements that
    // builder interface, so the lambda can reach only the builder's setters.
    add(TextFieldViewModel_().apply(modelInitializer))
}

fun ModelCollector.expandableListFieldView(modelInitializer: ExpandableListFieldViewModelBuilder.() -> Unit) {
    add(ExpandableListFieldViewModel_().apply(modelInitializer))
}

fun ModelCollector.inputFieldView(modelInitializer: InputFieldViewModelBuilder.() -> Unit) {
    add(InputFieldViewModel_().apply(modelInitializer))
}

fun ModelCollector.amountFieldView(modelInitializer: AmountFieldViewModelBuilder.() -> Unit) {
    add(AmountFieldViewModel_().apply(modelInitializer))
}

fun ModelCollector.fillProgressView(modelInitializer: FillProgressViewModelBuilder.() -> Unit) {
    add(FillProgressViewModel_().apply(modelInitializer))
}

fun ModelCollector.checkBoxFieldView(modelInitializer: CheckBoxFieldViewModelBuilder.() -> Unit) {
    add(CheckBoxFieldViewModel_().apply(modelInitializer))
}

fun ModelCollector.expandableSearchListView(modelInitializer: ExpandableSearchListViewModelBuilder.() -> Unit) {
    add(ExpandableSearchListViewModel_().apply(modelInitializer))
}

fun ModelCollector.textAreaFieldView(modelInitializer: TextAreaFieldViewModelBuilder.() -> Unit) {
    add(TextAreaFieldViewModel_().apply(modelInitializer))
}

fun ModelCollector.cardExpireDateFieldView(modelInitializer: CardExpireDateFieldViewModelBuilder.() -> Unit) {
    add(CardExpireDateFieldViewModel_().apply(modelInitializer))
}

fun ModelCollector.dateFieldView(modelInitializer: DateFieldViewModelBuilder.() -> Unit) {
    add(DateFieldViewModel_().apply(modelInitializer))
}
