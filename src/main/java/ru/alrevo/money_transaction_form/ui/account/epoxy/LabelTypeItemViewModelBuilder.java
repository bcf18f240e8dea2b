package ru.alrevo.money_transaction_form.ui.account.epoxy;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set attributes of a {@link LabelTypeItemViewModel_}.
 */
public interface LabelTypeItemViewModelBuilder {
    /**
     * Set a stable id for this model
     */
    LabelTypeItemViewModelBuilder id(long id);

    /**
     * Set a stable id for this model
     */
    LabelTypeItemViewModelBuilder id(long id1, long id2);

    /**
     * Set a stable id for this model
     */
    LabelTypeItemViewModelBuilder id(CharSequence key);

    /**
     * Set a stable id for this model
     */
    LabelTypeItemViewModelBuilder id(CharSequence key, long id);

    /**
     * Set a stable id for this model
     */
    LabelTypeItemViewModelBuilder id(CharSequence key, CharSequence... keys);

    /**
     * Set a stable id for this model
     */
    LabelTypeItemViewModelBuilder id(Number... _epoxyIdHashCodeSet);

    /**
     * Sets type from a quantity string resource. arg0 chooses the plural form, and args are the
     * format arguments.
     */
    LabelTypeItemViewModelBuilder typeQuantityRes(int type, int arg0, Object... args);

    /**
     * Sets type from a string resource id.
     */
    LabelTypeItemViewModelBuilder type(int type);

    /**
     * Same as type(int), with format arguments applied to the resource string.
     */
    LabelTypeItemViewModelBuilder type(int type, Object... args);

    /**
     * Sets type directly from text.
     */
    LabelTypeItemViewModelBuilder type(CharSequence type);

    /**
     * The listener receives the model and the view after binding.
     */
    LabelTypeItemViewModelBuilder onBind(
            OnModelBoundListener<LabelTypeItemViewModel_, LabelTypeItemView> onModelBoundListener);

    /**
     * The listener receives the model and the view when unbinding.
     */
    LabelTypeItemViewModelBuilder onUnbind(
            OnModelUnboundListener<LabelTypeItemViewModel_, LabelTypeItemView> onModelUnboundListener);

    LabelTypeItemViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<LabelTypeItemViewModel_, LabelTypeItemView> onModelVisibilityStateChangedListener);

    LabelTypeItemViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<LabelTypeItemViewModel_, LabelTypeItemView> onModelVisibilityChangedListener);

    /**
     * The callback decides the span size in place of the model's default.
     */
    LabelTypeItemViewModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
