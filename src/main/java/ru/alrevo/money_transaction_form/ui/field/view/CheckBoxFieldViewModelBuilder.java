/*
 * Declares the chainable setup calls for a checkbox field list item, each returning the builder so
 * calls can be joined in one expression. The listener generics tie the lifecycle and visibility
 * callbacks to CheckBoxFieldViewModel_ and CheckBoxFieldView. Unlike a card expiry field, the item
 * takes props plus a check-click callback rather than a text value listener.
 */
package ru.alrevo.money_transaction_form.ui.field.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps;

/**
 * Интерфейс, объявляющий метод построения для CheckBoxFieldView view.
 */
public interface CheckBoxFieldViewModelBuilder {
    CheckBoxFieldViewModelBuilder onBind(
            OnModelBoundListener<CheckBoxFieldViewModel_, CheckBoxFieldView> listener
    );

    CheckBoxFieldViewModelBuilder onUnbind(
            OnModelUnboundListener<CheckBoxFieldViewModel_, CheckBoxFieldView> listener
    );

    CheckBoxFieldViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CheckBoxFieldViewModel_, CheckBoxFieldView> listener
    );

    CheckBoxFieldViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CheckBoxFieldViewModel_, CheckBoxFieldView> listener
    );

    /**
     * Supplies the checkbox's data as FieldProps.CheckBox.
     */
    CheckBoxFieldViewModelBuilder props(FieldProps.CheckBox props);

    /**
     * The callback receives the checkbox props and a Boolean, so a handler can tell which field
     * changed.
     */
    CheckBoxFieldViewModelBuilder onCheckClickListener(Function2<? super FieldProps.CheckBox, ? super Boolean, Unit> onCheckClickListener);

    /**
     * The id overloads accept numbers or character sequences to give the item its identity in the
     * list.
     */
    CheckBoxFieldViewModelBuilder id(long id);

    CheckBoxFieldViewModelBuilder id(Number... ids);

    CheckBoxFieldViewModelBuilder id(long id1, long id2);

    CheckBoxFieldViewModelBuilder id(CharSequence key);

    CheckBoxFieldViewModelBuilder id(CharSequence key1, CharSequence... keys);

    CheckBoxFieldViewModelBuilder id(CharSequence key, long id);

    CheckBoxFieldViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
