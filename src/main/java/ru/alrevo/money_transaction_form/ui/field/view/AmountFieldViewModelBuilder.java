/*
 * Lets callers set up the amount field's Epoxy model in one chained expression, because every
 * method returns this builder. Props and a value-change callback describe the field, an id
 * overload identifies the model, and the remaining callbacks hook into binding, visibility and
 * span layout.
 */
package ru.alrevo.money_transaction_form.ui.field.view;

/**
 * A convenience interface for generating chained method calls on {@link AmountFieldViewModel_}.
 */
public interface AmountFieldViewModelBuilder {
    /**
     * Accepts only the Amount variant of FieldProps, so passing props for another field kind fails
     * at compile time.
     */
    AmountFieldViewModelBuilder props(ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps.Amount props);

    /**
     * The callback takes any FieldProps plus the new text, so one handler can serve every field
     * type, and a Kotlin lambda returning Unit fits directly.
     */
    AmountFieldViewModelBuilder valueChangeListener(kotlin.jvm.functions.Function2<? super ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps,? super java.lang.String,kotlin.Unit> valueChangeListener);

    AmountFieldViewModelBuilder id(long id);

    AmountFieldViewModelBuilder id(long id1, long id2);

    AmountFieldViewModelBuilder id(java.lang.CharSequence key);

    AmountFieldViewModelBuilder id(java.lang.CharSequence key, long id);

    AmountFieldViewModelBuilder id(java.lang.CharSequence key, java.lang.CharSequence... otherKeys);

    AmountFieldViewModelBuilder id(java.lang.Number... ids);

    AmountFieldViewModelBuilder onBind(com.airbnb.epoxy.OnModelBoundListener<AmountFieldViewModel_, AmountFieldView> listener);

    AmountFieldViewModelBuilder onUnbind(com.airbnb.epoxy.OnModelUnboundListener<AmountFieldViewModel_, AmountFieldView> listener);

    AmountFieldViewModelBuilder onVisibilityChanged(com.airbnb.epoxy.OnModelVisibilityChangedListener<AmountFieldViewModel_, AmountFieldView> listener);

    AmountFieldViewModelBuilder onVisibilityStateChanged(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<AmountFieldViewModel_, AmountFieldView> listener);

    AmountFieldViewModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
