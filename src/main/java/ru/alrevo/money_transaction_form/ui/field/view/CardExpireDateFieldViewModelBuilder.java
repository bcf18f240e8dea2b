/*
 * Mirrors the amount builder for the card expiry field: each call returns the builder, so props, a
 * text-change callback, an id and the Epoxy lifecycle and layout callbacks can be chained.
 */
package ru.alrevo.money_transaction_form.ui.field.view;

/**
 * A convenience interface for generating chained method calls on {@link CardExpireDateFieldViewModel_}.
 */
public interface CardExpireDateFieldViewModelBuilder {
    /**
     * Only the CardExpireDate variant of FieldProps is accepted here.
     */
    CardExpireDateFieldViewModelBuilder props(ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps.CardExpireDate props);

    CardExpireDateFieldViewModelBuilder valueChangeListener(kotlin.jvm.functions.Function2<? super ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps,? super java.lang.String,kotlin.Unit> valueChangeListener);

    /**
     * Epoxy tells models apart by id when diffing, so each expiry field in a list needs an id
     * distinct from its siblings.
     */
    CardExpireDateFieldViewModelBuilder id(long id);

    CardExpireDateFieldViewModelBuilder id(long id1, long id2);

    CardExpireDateFieldViewModelBuilder id(java.lang.CharSequence key);

    CardExpireDateFieldViewModelBuilder id(java.lang.CharSequence key, long id);

    CardExpireDateFieldViewModelBuilder id(java.lang.CharSequence key, java.lang.CharSequence... otherKeys);

    CardExpireDateFieldViewModelBuilder id(java.lang.Number... ids);

    /**
     * Listeners are typed to the concrete model and CardExpireDateFieldView, so they receive the
     * expiry view without casting.
     */
    CardExpireDateFieldViewModelBuilder onBind(com.airbnb.epoxy.OnModelBoundListener<CardExpireDateFieldViewModel_, CardExpireDateFieldView> listener);

    CardExpireDateFieldViewModelBuilder onUnbind(com.airbnb.epoxy.OnModelUnboundListener<CardExpireDateFieldViewModel_, CardExpireDateFieldView> listener);

    CardExpireDateFieldViewModelBuilder onVisibilityChanged(com.airbnb.epoxy.OnModelVisibilityChangedListener<CardExpireDateFieldViewModel_, CardExpireDateFieldView> listener);

    CardExpireDateFieldViewModelBuilder onVisibilityStateChanged(com.airbnb.epoxy.OnModelVisibilityStateChangedListener<CardExpireDateFieldViewModel_, CardExpireDateFieldView> listener);

    /**
     * Lets the model pick how many columns it spans in a grid layout.
     */
    CardExpireDateFieldViewModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
